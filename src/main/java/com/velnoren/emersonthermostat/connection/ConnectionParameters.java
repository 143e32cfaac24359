/*
 * Holds a host name and port number together as one public, mutable pair.
 */
package com.velnoren.emersonthermostat.connection;

public class ConnectionParameters {
    public ConnectionParameters(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String host;
    public int port;
}
