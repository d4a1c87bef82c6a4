/*
 * Lists four network connection kinds, each with the capitalized display name that
 * getConnectionName returns, such as "Wifi" for WIFI.
 */
package com.zenbelor.core.util;

public enum ConnectionType {
    WIFI("Wifi"),
    CELLULAR("Cellular"),
    ETHERNET("Ethernet"),
    UNKNOWN("Unknown");
    
    private final String connectionName;

    ConnectionType(String connectionName) {
        this.connectionName = connectionName;
    }

    public final String getConnectionName() {
        return this.connectionName;
    }
}
