/*
 * Two Android screens for the connection step: a contract that opens this app's system details
 * page, and an error activity that shows support content with a cancel button.
 */
package com.velnoren.sensi.install.fragments.connection

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract
import timber.log.Timber

class ApplicationSettingContract : ActivityResultContract<Unit, Unit>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        val intent = Intent()
        val uri =
            Uri.fromParts("package", context.packageName, null)
        // The package URI picks this app's details page in system settings.
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = uri
        return intent
    }

    /**
     * The result code is only logged and nothing is returned.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) {
        Timber.d("ApplicationSettingContract: Result code $resultCode")
    }
}
