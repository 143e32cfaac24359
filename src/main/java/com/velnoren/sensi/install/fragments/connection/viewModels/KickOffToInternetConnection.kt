/*
 * View state for starting the internet connection, id defaulting to 1.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

data class KickOffToInternetConnection(val id: Int = 1) : ConfigurationFragmentViewData()
