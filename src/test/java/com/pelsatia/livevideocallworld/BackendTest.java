package com.pelsatia.livevideocallworld;

import com.pelsatia.livevideocallworld.backend.Backend;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdConfig;
import unnamed.SocketManager;

/** Screens run against one backend stand-in per test class (closing it takes a few seconds). */
public abstract class BackendTest {
    /**
     * One backend is shared by every test of a subclass. It starts once per class because closing
     * it is slow.
     */
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = new Backend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    /** A new app socket to the backend: a closing screen of an earlier test may have made one. */
    protected static void connectSocket() {
        new AdConfig(RuntimeEnvironment.getApplication()).setServerUrl(backend.url());
        // Both cached clients are cleared so that the next getInstance starts from nothing instead
        // of reusing an earlier test's socket.
        AppController.apiService = null;
        SocketManager.instance = null;
        SocketManager.getInstance().init();
    }

    /** Closes the app's socket with no screen hearing it. */
    protected static void closeSocket() {
        // The listeners are removed first so the disconnect reaches no screen that is still
        // registered.
        SocketManager.instance.listeners.clear();
        AppController.apiService.disconnect();
    }
}
