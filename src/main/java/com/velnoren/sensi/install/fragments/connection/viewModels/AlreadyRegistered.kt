/*
 * Configuration view state carrying an id that defaults to 2.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

data class AlreadyRegistered(val id: Int = 2) : ConfigurationFragmentViewData()
