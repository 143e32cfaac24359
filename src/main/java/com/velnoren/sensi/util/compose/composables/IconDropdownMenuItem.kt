package com.velnoren.sensi.util.compose.composables

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/**
 * DropDownMenuItem with icon in front of label amd onClick lambda.
 *
 * @param label User visible string label for dropdown menu item
 * @param icon R.drawable object pointing to the icon
 * @param onClick Lambda for what to run on drop down item click
 */
@Composable
fun IconDropDownMenuItem(label: String, icon: Int, onClick: () -> Unit) {
    // The icon is decorative next to the label, hence the null contentDescription; icon must be a
    // valid drawable id or painterResource throws.
    DropdownMenuItem(
        text = { Text(text = label) },
        onClick = onClick,
        leadingIcon = {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null
            )
        }
    )
}
