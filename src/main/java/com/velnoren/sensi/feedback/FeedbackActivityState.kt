/*
 * Sealed root of the states FeedbackActivityViewModel emits to FeedbackActivity.
 */
package com.velnoren.sensi.feedback

sealed class FeedbackActivityState
