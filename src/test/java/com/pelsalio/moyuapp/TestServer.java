package com.pelsalio.moyuapp;

import com.pelsalio.moyuapp.server.ApiServer;

/** Starts the stand-in API server once per JVM and points the app at it (moyu.api.host). */
public final class TestServer {
    private static ApiServer server;

    private TestServer() {
    }

    public static synchronized ApiServer get() {
        if (server == null) {
            try {
                server = ApiServer.start(0, System.getProperty("moyu.api.data"));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("moyu.api.host", server.getHost());
        }
        return server;
    }
}
