/*
 * Data class with private id 1, which decides equality between default instances.
 */
package com.velnoren.sensi.install.fragments.connection

data class KickOffToInternetConnection (private val id : Int = 1 ) :ConfigurationFragmentViewData()
