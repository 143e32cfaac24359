/*
 * Stateless signal that feedback was submitted with an empty message.
 */
package com.velnoren.sensi.feedback

object NoEmailMessage : FeedbackActivityState()
