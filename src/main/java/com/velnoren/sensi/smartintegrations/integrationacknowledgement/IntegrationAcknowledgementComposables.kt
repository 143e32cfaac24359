package com.velnoren.sensi.smartintegrations.integrationacknowledgement

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shown when the activity starts without a payload. The bars are empty, and the scaffold insets
 * are applied only as top and bottom padding.
 */
@Composable
fun MissingPayloadScreen() {
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        topBar = {},
        bottomBar = {}
    ) { paddingValues ->
        PayloadErrorScreen(
            Modifier
                .fillMaxSize()
                .padding(
                    top = paddingValues.calculateTopPadding(),
                    bottom = paddingValues.calculateBottomPadding()
                )
        )
    }
}
