/*
 * Connected view state, carrying a numeric id that defaults to 4.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

data class Connected(val id: Int = 4) : ConfigurationFragmentViewData()
