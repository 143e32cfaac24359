/*
 * Error sent to error subscribers; its message may be null.
 */
package com.velnoren.sensi.accountinformation.emailpreferences

data class PreferenceError(val message:String?)
