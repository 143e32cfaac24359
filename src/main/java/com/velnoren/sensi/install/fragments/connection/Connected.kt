/*
 * Data class with private id 4, which still feeds equals, hashCode and toString.
 */
package com.velnoren.sensi.install.fragments.connection

data class Connected (private val id : Int = 4 ) :ConfigurationFragmentViewData()
