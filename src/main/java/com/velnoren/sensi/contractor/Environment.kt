package com.velnoren.sensi.contractor

import com.velnoren.sensi.R
import com.velnoren.sensi.SensiApplication

/**
 * Web pages that the contractor mode landing screen opens (res/values/strings_urls.xml).
 */
object Environment {
    val customerSupportUrl: String
        get() = SensiApplication.applicationInstance.getString(R.string.contractor_support_url)

    val compatibilityCheckerUrl: String
        get() = SensiApplication.applicationInstance.getString(R.string.compatibility_checker_url)
}
