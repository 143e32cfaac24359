/*
 * Copies the warning's texts, dismiss flag and links into fixed values when the model is built. It
 * parses both link strings into Uris. Dismissing tells the generator to mark the warning as
 * displayed.
 */
package com.velnoren.sensi.killswitch

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.util.AppUnsupportedWarningGenerator
import com.velnoren.sensi.util.wrappers.AppUnsupportedWarning
import org.kodein.di.instance
import unnamed.kodeinOf

class KillSwitchViewModel(
        private val generator: AppUnsupportedWarningGenerator = kodeinOf(SensiApplication).instance(),
        warning: AppUnsupportedWarning
) : ViewModel() {

    /**
     * This is a function, so it reads the field only when called, after construction has set it.
     */
    fun isDismissible(): Boolean = showDismissButton

    private val showDismissButton = warning.showDismissButton

    val header: String = warning.header

    val body: String = warning.body

    /**
     * Parsing happens once here, and each button press reuses the same Uri.
     */
    val playStoreUri: Uri = Uri.parse(warning.appStoreUrl)

    val upgradeUri: Uri = Uri.parse(warning.upgradeUrl)

    val upgradeText: String = warning.upgradeText

    fun confirmWarning() {
        generator.markAsDisplayed()
    }
}
