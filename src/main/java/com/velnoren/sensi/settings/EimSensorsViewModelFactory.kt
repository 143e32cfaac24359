/*
 * A ViewModel factory that always builds an EimSensorsViewModel for the given icdId, wrapping the
 * API in a new ConnectedAccessoriesModel. The requested class is ignored and the result is cast
 * unchecked.
 */
package com.velnoren.sensi.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velnoren.shared.connectedaccessories.ConnectedAccessoriesModel
import com.velnoren.shared.connectedaccessories.EimSensorsViewModel
import com.velnoren.shared.restclient.apis.ConnectedAccessoriesApi

class EimSensorsViewModelFactory(private val icdId: String, private val accessoriesApi: ConnectedAccessoriesApi): ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T = EimSensorsViewModel(icdId, ConnectedAccessoriesModel(accessoriesApi)) as T
}
