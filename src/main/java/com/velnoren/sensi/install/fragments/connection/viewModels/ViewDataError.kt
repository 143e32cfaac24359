/*
 * Sealed error view state that exposes a nullable message.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

sealed class ViewDataError(val message: String?) : ConfigurationFragmentViewData()
