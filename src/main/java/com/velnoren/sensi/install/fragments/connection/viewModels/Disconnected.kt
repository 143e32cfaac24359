/*
 * Disconnected view state, carrying a numeric id that defaults to 0.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

data class Disconnected(val id: Int = 0) : ConfigurationFragmentViewData()
