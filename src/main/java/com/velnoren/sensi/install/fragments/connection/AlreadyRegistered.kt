/*
 * Data class whose private id of 2 drives equals, so default instances match.
 */
package com.velnoren.sensi.install.fragments.connection

data class AlreadyRegistered (private val id : Int = 2 ) :ConfigurationFragmentViewData()
