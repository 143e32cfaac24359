/*
 * Function1 callbacks that work on one Network instance, with the kind chosen at construction
 * selecting the callback. Kind 0 reacts to authentication state changes, and kind 1 starts a token
 * refresh with kinds 4 and 5 as its success and failure loggers. Kind 2 attaches event channels to
 * thermostats from a Notification, kind 3 debounces a grouped stream, kind 6 emits an event over
 * the socket delegate, and any other kind maps the connection status stream. Kind 3 and the
 * default return an Observable; the others return Unit.
 */
package unnamed;

// Fields: kind, network
// Methods: invoke
public final class NetworkCallbacks implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final com.velnoren.sensi.api.Network network;

    public NetworkCallbacks(com.velnoren.sensi.api.Network network, int kind) {
        this.kind = kind;
        this.network = network;
    }

    @Override
    public final Object invoke(Object arg) {
        int k = this.kind;
        com.velnoren.sensi.api.Network net = this.network;
        switch (k) {
            case 0: {
                com.velnoren.sensi.api.AuthenticationState state = (com.velnoren.sensi.api.AuthenticationState) arg;
                org.slf4j.Logger logger = net.logger;
                com.velnoren.sensi.api.SocketIoDelegate socketIo = net.socketIoDelegate;
                logger.debug("Network.networkLoginModel.loginStateObservable:" + state);
                // The token is read before the state is inspected, so it is fetched even for
                // states that take neither branch.
                String accessToken = net.storage.getStringValue("access_token");
                if (state instanceof com.velnoren.sensi.api.AuthenticationState.Successful) {
                    logger.debug("Network.networkLoginModel.loginStateObservable.successful");
                    // On success the socket is dropped and reopened with the stored access token;
                    // states other than Successful and LoginRequired change nothing.
                    socketIo.disconnect();
                    socketIo.connect(accessToken);
                } else if (state instanceof com.velnoren.sensi.api.AuthenticationState.LoginRequired) {
                    // LoginRequired only signals reauthentication by pushing Unit; the socket is
                    // left as it is.
                    net.reauthenticateSubject.onNext(kotlin.Unit.INSTANCE);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                kotlin.Unit u = (kotlin.Unit) arg;
                kotlin.reflect.KProperty[] props = com.velnoren.sensi.api.Network.delegatedProperties;
                io.reactivex.Single refreshSingle = net.refresh();
                unnamed.CompletionAction completionAction = new unnamed.CompletionAction(net, 9);
                // The CompletionAction runs after the refresh Single succeeds, fails or is
                // disposed.
                io.reactivex.Single doFinally = refreshSingle.doFinally(completionAction);
                unnamed.NetworkCallbacks successFn = new unnamed.NetworkCallbacks(net, 4);
                unnamed.IndexedConsumer successConsumer = new unnamed.IndexedConsumer(successFn, 22);
                unnamed.NetworkCallbacks errorFn = new unnamed.NetworkCallbacks(net, 5);
                unnamed.IndexedConsumer errorConsumer = new unnamed.IndexedConsumer(errorFn, 23);
                // The new subscription replaces whatever the disposable field held; kinds 4 and 5
                // only log the outcome.
                net.disposable = doFinally.subscribe(successConsumer, errorConsumer);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                io.reactivex.Notification notif = (io.reactivex.Notification) arg;
                kotlin.reflect.KProperty[] props = com.velnoren.sensi.api.Network.delegatedProperties;
                // getValue is null for error and completion notifications, which then skip the
                // loop and return Unit.
                java.util.List items = (java.util.List) notif.getValue();
                if (items != null) {
                    java.util.Iterator iter = items.iterator();
                    while (iter.hasNext()) {
                        com.velnoren.sensi.api.SocketThermostat item = (com.velnoren.sensi.api.SocketThermostat) iter.next();
                        java.util.LinkedHashMap pending = net.pendingRequests;
                        String icdId = item.getIcdId();
                        // Channels are keyed by icdId in pendingRequests, so a thermostat seen
                        // again reuses its channel and this code subscribes eventSubscriber only
                        // once per id.
                        Object channelObj = pending.get(icdId);
                        if (channelObj == null) {
                            com.velnoren.sensi.api.Channel newChannel = new com.velnoren.sensi.api.Channel();
                            channelObj = newChannel;
                            newChannel.getEventObservable().subscribe(net.eventSubscriber);
                            pending.put(icdId, channelObj);
                        }
                        com.velnoren.sensi.api.Channel channel2 = (com.velnoren.sensi.api.Channel) channelObj;
                        item.setChannel(channel2);
                        java.util.Map cacheMap = net.sessionCache;
                        String itemIcdId = item.getIcdId();
                        java.util.Map inner = (java.util.Map) cacheMap.get(itemIcdId);
                        // Cache entries for this icdId are pruned with a predicate built from the
                        // thermostat; an absent entry skips pruning.
                        if (inner != null) {
                            java.util.Collection values = inner.values();
                            if (values != null) {
                                unnamed.DispatchFunction1 pred = new unnamed.DispatchFunction1(item, 1);
                                unnamed.CollectionUtils2.removeAll((Iterable) values, (kotlin.jvm.functions.Function1) pred);
                            }
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                io.reactivex.Observable group = (io.reactivex.observables.GroupedObservable) arg;
                kotlin.reflect.KProperty[] props = com.velnoren.sensi.api.Network.delegatedProperties;
                group.getClass();
                // Each group gets its own debounce, using the current value of debounceObservable
                // as milliseconds; with 300, an item followed within 300 ms by another in the same
                // group is dropped.
                return group.debounce(((Number) net.debounceObservable.getValue()).intValue(), java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            case 4: {
                com.velnoren.sensi.api.AuthenticationState state2 = (com.velnoren.sensi.api.AuthenticationState) arg;
                org.slf4j.Logger logger = net.logger;
                logger.debug("Network.refresh Received authentication state " + state2);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                Throwable error = (Throwable) arg;
                org.slf4j.Logger logger = net.logger;
                logger.debug("Network.refresh Failed to refresh token " + error);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                com.velnoren.sensi.api.events.IIntendedEvent event = (com.velnoren.sensi.api.events.IIntendedEvent) arg;
                com.velnoren.sensi.api.SocketIoDelegate socketIo6 = net.socketIoDelegate;
                // A null event throws NullPointerException here before anything is emitted.
                event.getClass();
                socketIo6.emit(event);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Boolean connected = (Boolean) arg;
                connected.getClass();
                io.reactivex.Observable sourceObs = net.getConnectionStatusObservable();
                unnamed.DispatchFunction1 transform = new unnamed.DispatchFunction1(connected, 5);
                unnamed.DispatchingFunction mapFn = new unnamed.DispatchingFunction(transform, 8);
                // The map function is built from the Boolean received, so each call yields a new
                // Observable over the connection status stream.
                io.reactivex.Observable mapped = sourceObs.map(mapFn);
                return mapped;
            }
        }
    }
}
