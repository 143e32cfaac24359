/*
 * Throwable carrying no message or cause; only its type tells callers anything.
 */
package com.velnoren.sensi.environmentalcontrols

class CancelProjectionHoldTimeout
  : Throwable() {
}
