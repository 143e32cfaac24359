/*
 * Base for error screen states that carry an optional message.
 */
package com.velnoren.sensi.install.fragments.connection

sealed class ViewDataError(val message: String?) :
    ConfigurationFragmentViewData()
