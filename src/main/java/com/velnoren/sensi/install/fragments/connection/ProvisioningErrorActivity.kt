package com.velnoren.sensi.install.fragments.connection

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.velnoren.sensi.R
import com.velnoren.sensi.util.setNavigationBarPadding
import com.velnoren.sensi.util.setStatusBarPadding
import com.google.android.material.button.MaterialButton

class ProvisioningErrorActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.provisioning_error_support)

        // The toolbar is padded clear of the status bar and the scroll view clear of the
        // navigation bar.
        findViewById<View>(R.id.provisioning_error_toolbar).setStatusBarPadding()
        findViewById<View>(R.id.provisioning_error_scroll_view).setNavigationBarPadding()
        findViewById<MaterialButton>(R.id.cancel_button).setOnClickListener { finish() }
    }
}
