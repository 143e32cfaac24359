/*
 * Holds a Storage and a Context supplied at construction and offers a setup method taking a
 * ViewGroup.
 */
package com.velnoren.sensi

import android.content.Context
import android.view.ViewGroup

import com.common.Storage

class EnvironmentSpinner(private val storage: Storage, val context: Context) {

    fun setupEnvironmentSpinner(viewGroup: ViewGroup) {
    }

}
