/*
 * Looks up an app's store listing by id and publishes the first result's 512-pixel artwork URL.
 * fetchAppstoreIconUrl launches a coroutine in viewModelScope, awaits the retriever's result and
 * emits the URL into a shared flow that replays one value, so a screen that starts collecting
 * after the fetch still receives the latest URL.
 */
package com.velnoren.sensi.smartintegrations.integrationacknowledgement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velnoren.sensi.api.endpoints.AppstoreEndpoint
import com.velnoren.sensi.smartintegrations.AppstoreLogoRetriever
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber

class AppstoreIconViewModel(appstoreEndpoint: AppstoreEndpoint, scheduler: Scheduler = Schedulers.io()) : ViewModel() {

    private val appstoreLogoRetriever = AppstoreLogoRetriever(appstoreEndpoint, scheduler)
    private val iconUrlEvents = MutableSharedFlow<String>(1)
    /**
     * A collector skips a URL equal to the one it last received, so fetching the same id again
     * does not redeliver it.
     */
    private val distinctIconUrlFlow = iconUrlEvents.distinctUntilChanged()

    fun fetchAppstoreIconUrl(appstoreId: String) {
        Timber.d("AppstoreIconViewModel.fetchAppstoreIconUrl: Fetching icon url...")
        viewModelScope.launch {
            try {
                // An empty result list or a missing artwork URL emits nothing; any exception,
                // including one raised by await, is only logged, and the flow keeps its previous
                // value.
                with(appstoreLogoRetriever.getImageFromAppstore(appstoreId).await()) {
                    results.also {
                        Timber.d("AppstoreIconViewModel.fetchAppstoreIconUrl: Received icon payload")
                    }.firstOrNull()?.artworkUrl512?.also {
                        iconUrlEvents.emit(it)
                    }
                }
            } catch (exception: Exception) {
                Timber.e("Unexpected error fetching appstore icon $exception")
            }
        }
    }

    private fun logIconRetrievalFailure(errors: List<*>) {
        Timber.e("Failed to retrieve appstore icon $errors")
    }

    fun getAppstoreIconUrlFlow() = distinctIconUrlFlow
}
