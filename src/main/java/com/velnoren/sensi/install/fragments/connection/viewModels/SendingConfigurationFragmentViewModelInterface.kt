/*
 * Contract that lets a screen observe configuration states and start sending the configuration.
 */
package com.velnoren.sensi.install.fragments.connection.viewModels

import io.reactivex.Observable

interface SendingConfigurationFragmentViewModelInterface {
    val viewDataObservable: Observable<ConfigurationFragmentViewData>
    fun sendHvacConfiguration()
}
