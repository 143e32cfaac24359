/*
 * Draws the centre-aligned top app bar from a TopAppBarState's slots, and offers a back icon
 * button that calls onBack.
 */
package com.velnoren.sensi.util.compose.appbar

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.velnoren.sensi.R

/**
 * CenterAlignedTopAppBar is experimental in Material 3, so calling it needs this opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SensiTopAppBar(state: TopAppBarState) {
    CenterAlignedTopAppBar(
        title = state.title,
        navigationIcon = state.navigationIcon,
        actions = state.actions,
    )
}

@Composable
fun DefaultBackButton(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        Icon(painterResource(R.drawable.ic_back_arrow_white), "Back Button")
    }
}
