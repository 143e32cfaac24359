/*
 * Builds SendingConfigurationBluetoothViewModel from the given install path model, with injected
 * defaults for all other dependencies. It is returned for any requested class through an unchecked
 * cast.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velnoren.sensi.install.models.InstallPathNavigationModel

class SendingConfigurationBluetoothViewModelProviderFactory(private val installPathModel: InstallPathNavigationModel) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SendingConfigurationBluetoothViewModel(installPathModel) as T
}
