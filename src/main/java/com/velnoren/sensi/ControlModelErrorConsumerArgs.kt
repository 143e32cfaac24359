/*
 * Holds a Context and an icdid passed together as one value.
 */
package com.velnoren.sensi

import android.content.Context

data class ControlModelErrorConsumerArgs(val context: Context, val icdid: String)
