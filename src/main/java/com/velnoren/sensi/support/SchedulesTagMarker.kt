/*
 * Marks schedule DSL builder types so nested lambdas can't implicitly call an outer builder's
 * receiver.
 */
package com.velnoren.sensi.support

@DslMarker
annotation class SchedulesTagMarker
