/*
 * Handles socket traffic about smart integration link status. It listens to one shared
 * linked-status event stream and sends two kinds of request: statuses for several clients, and an
 * unlink for one client. Both requests are sent without a reply, so results come back only through
 * the event stream.
 */
package com.velnoren.sensi.smartintegrations

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel

import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.api.SocketIo
import com.velnoren.sensi.api.data.GetSmartIntegrationsLinkStatuses
import com.velnoren.sensi.api.data.IntegrationLinkedStatus
import com.velnoren.sensi.api.data.SmartIntegrationLinkedStatus
import com.velnoren.sensi.api.data.SmartIntegrationLinkedStatusPayload
import com.velnoren.sensi.api.data.UnlinkSmartIntegration

import io.reactivex.Observable
import io.reactivex.Single

import org.kodein.di.direct
import org.kodein.di.instance

import timber.log.Timber

@StabilityInferred(parameters = 0)
class SmartIntegrationsLinkedStatusViewModel(private val socketIo: SocketIo = SensiApplication.rootDiModule.direct.instance<SocketIo>()) :
    ViewModel() {

    /**
     * Created once per view model and shared by every observeLinkedStatus call.
     */
    private val linkedStatusObservable =
        socketIo.onEvent(IntegrationLinkedStatus, SmartIntegrationLinkedStatusPayload.serializer())

    /**
     * Converts each payload from the shared stream using the given client id.
     */
    fun observeLinkedStatus(clientId: String): Observable<SmartIntegrationLinkedStatus> =
        linkedStatusObservable.map { payload -> payload.toSmartIntegrationLinkedStatus(clientId) }

    fun requestLinkedStatuses(clientIds: List<String>): Single<Unit> {
        Timber.d("SmartIntegrationsLinkedStatusViewModel: Requesting integration link status for $clientIds")
        // The Single only signals that the emit finished; statuses arrive later as events.
        return socketIo.emitNoResponse(GetSmartIntegrationsLinkStatuses(clientIds))
    }

    fun requestUnlinkIntegration(clientId: String): Single<Unit> {
        Timber.d("SmartIntegrationsLinkedStatusViewModel: Requesting integration unlink for $clientId")
        return socketIo.emitNoResponse(UnlinkSmartIntegration(clientId))
    }

}
