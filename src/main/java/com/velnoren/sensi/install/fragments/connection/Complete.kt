/*
 * Data class with private id 3; any two default instances compare equal.
 */
package com.velnoren.sensi.install.fragments.connection

data class Complete (private val id : Int = 3 ) :ConfigurationFragmentViewData()
