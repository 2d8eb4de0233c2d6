/*
 * Carries one String value, named isConnected, through the constructor and a getter/setter pair;
 * its format is up to the sender.
 */
package com.app.rqd.eventbus;

public class NetworkChangeEvent {
    String isConnected;

    public NetworkChangeEvent(String isConnected) {

        this.isConnected = isConnected;
    }

    public String getIsConnected() {
        return isConnected;
    }

    public void setIsConnected(String isConnected) {
        this.isConnected = isConnected;
    }
}
