/*
 * Internal configuration view state with an id that defaults to 3.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

internal data class Complete(val id: Int = 3) : ConfigurationFragmentViewData()
