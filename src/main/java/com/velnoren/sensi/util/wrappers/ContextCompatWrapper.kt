/*
 * Checks a runtime permission against the application instance through ContextCompat and returns
 * the resulting int.
 */
package com.velnoren.sensi.util.wrappers

import androidx.core.content.ContextCompat
import com.velnoren.sensi.SensiApplication

class ContextCompatWrapper {
    fun checkSelfPermission(permission: String): Int {
        return ContextCompat.checkSelfPermission(SensiApplication.applicationInstance, permission)
    }
}
