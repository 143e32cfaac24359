/*
 * Data class with private id 0; default instances compare equal through it.
 */
package com.velnoren.sensi.install.fragments.connection

data class Disconnected (private val id : Int = 0 ) :ConfigurationFragmentViewData()
