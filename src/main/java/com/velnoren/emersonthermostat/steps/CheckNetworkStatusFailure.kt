/*
 * Failure reason whose nullable message and goTo3ButtonScreen flag are both set by the caller.
 */
package com.velnoren.emersonthermostat.steps

class CheckNetworkStatusFailure(override val message: String?,
                                override val goTo3ButtonScreen: Boolean) : FailureReason
