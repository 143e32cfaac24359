/*
 * Opens a socket to a host and port on a background thread and reports the outcome on the main
 * thread. doInBackground wraps the socket provider and connects using the first
 * ConnectionParameters. On API 23 or later it routes the connection through
 * NetworkSpecificSocketManager so it goes over Wi-Fi. A failure is logged and yields null.
 * onPostExecute wraps the result in a ConnectionResult for the listener, and isConnected is false
 * when the socket is null.
 */
package com.velnoren.emersonthermostat.connection;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConnectionTask extends AsyncTask<ConnectionParameters, Void, SocketWrapper> {

    private static Logger logger = LoggerFactory.getLogger(ConnectionTask.class);

    private final Context context;
    private SocketProvider socketProvider;
    private ConnectionTaskListener listener;

    public ConnectionTask(Context context, SocketProvider socketProvider, ConnectionTaskListener listener) {
        this.context = context;
        this.socketProvider = socketProvider;
        this.listener = listener;
    }


    @Override
    protected SocketWrapper doInBackground(ConnectionParameters... connectionParameterses) {
        // open a socket
        SocketWrapper socket = new SocketWrapper(socketProvider);
        try {
            // Only the first parameters object is used; any extra ones are ignored.
            openWrapper(socket, connectionParameterses[0].host, connectionParameterses[0].port);
            return socket;
        } catch (IOException e) {
            logger.error("Failure opening the socket", e);
            // Returning null is how a failed open reaches onPostExecute and, from there, the
            // listener.
            return null;
        }
    }

    private void openWrapper(SocketWrapper socket, String host, int port) throws IOException {
        // Binding to a chosen network needs API 23, so older devices open the socket directly.
        if (Build.VERSION.SDK_INT >= 23) {
            new NetworkSpecificSocketManager(context).openSocketOnWifi(socket, host, port);
        } else {
            socket.open(host, port);
        }
    }

    @Override
    protected void onPostExecute(SocketWrapper socketWrapper) {
        // Runs on the main thread and calls the listener on failure too, with a null socket inside
        // the result.
        listener.socketConnectionComplete(new ConnectionResult(socketWrapper));
    }

    public static class ConnectionResult {
        public SocketWrapper socketWrapper;

        public ConnectionResult(SocketWrapper socketWrapper) {

            this.socketWrapper = socketWrapper;
        }

        public boolean isConnected() {
            return socketWrapper != null;
        }
    }

    public interface ConnectionTaskListener {
        public void socketConnectionComplete(ConnectionResult result);
    }
}
