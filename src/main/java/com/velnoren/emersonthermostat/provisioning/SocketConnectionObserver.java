/*
 * Reacts to each SocketConnection event it receives as an RxJava Consumer by changing the
 * SoftApConnectModel it was built with. An open socket starts provisioning: the socket and a new
 * MessageHandler are stored on the model, then the node list is requested. A lost socket
 * disconnects the model. A failed open disconnects and reports an error to every registered
 * listener.
 */
package com.velnoren.emersonthermostat.provisioning;

import com.velnoren.emersonthermostat.data.MessageHandler;
import com.velnoren.emersonthermostat.network.SocketConnection;
import com.velnoren.emersonthermostat.network.SocketFailedToOpen;
import com.velnoren.emersonthermostat.network.SocketLost;
import com.velnoren.emersonthermostat.network.SocketOpen;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class SocketConnectionObserver implements Consumer<SocketConnection> {

    /**
     * Shared with the code that created this observer; accept writes the model's flag, socket and
     * handler fields directly.
     */
    public final SoftApConnectModel model;

    public SocketConnectionObserver(SoftApConnectModel model){
        this.model = model;
    }

    @Override
    public final void accept(SocketConnection socketConnection) {

        Timber.d("SoftApConnectModel.socketObservable.onNext:%s", socketConnection.toString());
        // Later SocketOpen events are ignored while the flag stays true, so socket and handler are
        // replaced at most once until something clears it.
        if ((socketConnection instanceof SocketOpen) && !model.isProvisioningInProgress){
            model.isProvisioningInProgress = true;
            Timber.d("SoftApConnectModel.socketObservable.isProvisioningInProgress");
            model.socketWrapper = ((SocketOpen) socketConnection).getSocket();
            model.messageHandler = new MessageHandler(model.socketWrapper);

            // Called last, once the socket and handler are already stored on the model.
            model.requestNodeList();
        }

        if (socketConnection instanceof SocketLost) {
            Timber.e("SoftApConnectModel.socketObservable.SocketLost");
            model.disconnect();
        }

        if (socketConnection instanceof SocketFailedToOpen) {
            Timber.e("SoftApConnectModel.socketObservable.SocketFailedToOpen");
            model.disconnect();

            // Listeners are notified only after disconnect has been called.
            for (SoftApConnectModel.SoftApConnectModelListener listener : model.listeners) {
                listener.provisioningError("Failed to open socket with the thermostat.");
            }
        }
    }
}
