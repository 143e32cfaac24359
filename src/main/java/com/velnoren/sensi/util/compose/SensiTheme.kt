/*
 * Builds the Compose colour scheme and passes it, with the content, to MaterialTheme. darkTheme
 * follows the system setting unless a caller passes it.
 */
package com.velnoren.sensi.util.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.velnoren.sensi.R

/**
 * The app's Material 3 theme for Compose screens, coloured from the md_theme_* resources.
 */
@Composable
fun SensiTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // Only the light scheme reads the md_theme_* resources. In dark mode every role keeps
    // darkColorScheme's defaults. In light mode the roles not named here, such as secondary,
    // background and error, keep lightColorScheme's defaults.
    val colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(
        primary = colorResource(R.color.md_theme_primary),
        onPrimary = colorResource(R.color.md_theme_onPrimary),
        primaryContainer = colorResource(R.color.md_theme_primaryContainer),
        secondaryContainer = colorResource(R.color.md_theme_secondaryContainer),
        onSecondaryContainer = colorResource(R.color.md_theme_onSecondaryContainer),
        surface = colorResource(R.color.md_theme_surface),
        onSurface = colorResource(R.color.md_theme_onSurface),
        surfaceVariant = colorResource(R.color.md_theme_surfaceVariant),
        onSurfaceVariant = colorResource(R.color.md_theme_onSurfaceVariant),
        surfaceContainer = colorResource(R.color.md_theme_surfaceContainer),
    )
    // Content reads these colours through MaterialTheme.colorScheme.
    MaterialTheme(colorScheme = colorScheme, content = content)
}
