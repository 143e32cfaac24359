/*
 * Four thin wrappers that NavHost transition lambdas can call. Each passes one fixed
 * SlideDirection to the scope's slideIntoContainer or slideOutOfContainer. The scope supplies the
 * container size and the animation spec.
 */
package com.velnoren.sensi.util.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

/** Navigation transitions: screens slide in and out horizontally. */
fun AnimatedContentTransitionScope<NavBackStackEntry>.slideIntoContainerLeft(): EnterTransition =
    slideIntoContainer(SlideDirection.Left)

fun AnimatedContentTransitionScope<NavBackStackEntry>.slideOutOfContainerLeft(): ExitTransition =
    slideOutOfContainer(SlideDirection.Left)

/**
 * Right moves content toward the right edge; Left, above, moves it toward the left.
 */
fun AnimatedContentTransitionScope<NavBackStackEntry>.slideIntoContainerRight(): EnterTransition =
    slideIntoContainer(SlideDirection.Right)

fun AnimatedContentTransitionScope<NavBackStackEntry>.slideOutOfContainerRight(): ExitTransition =
    slideOutOfContainer(SlideDirection.Right)
