/*
 * Covers the whole screen with a dimmed layer that takes every tap and centers a looping 120 dp
 * Lottie animation. The clickable modifier with no indication absorbs touches, so controls
 * underneath cannot be reached, and it draws no ripple. The overlay stays until the caller removes
 * it from composition.
 */
package com.velnoren.sensi.util.compose.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.velnoren.sensi.R

/**
 * A completely blocking progress view that prevents user interaction.
 * Use it with care.  Only use while blocking operations are occurring, remove when complete.
 */
@Composable
fun BlockingProgressView() {
        // Remembered so the same source is kept across recompositions.
        val noRippleInteractionSource = remember { MutableInteractionSource() } //removes ripple effect outline
        Box(
            modifier = Modifier
                .testTag("blocking_progress")
                .fillMaxSize()
                .clickable(
                    interactionSource = noRippleInteractionSource,
                    indication = null,
                ) { /* ignore clicks */ }
                .background(colorResource(R.color.gray_five_fifty_alpha)),
            contentAlignment = Alignment.Center
        ) {
            // The factory runs only when the view is first created, so later recompositions do not
            // reload or restart the animation.
            AndroidView(factory = { ctx ->
                LottieAnimationView(ctx).apply {
                    setAnimation(R.raw.wait_animation) //raw folder
                    playAnimation()
                    // INFINITE keeps the animation looping for as long as the view stays in
                    // composition.
                    repeatCount = LottieDrawable.INFINITE
                    speed = 2.5F
                }
            }, modifier = Modifier
                .width(120.dp)
                .height(120.dp)
            )
    }
}
