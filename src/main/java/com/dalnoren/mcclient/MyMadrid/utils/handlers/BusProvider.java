package com.dalnoren.mcclient.MyMadrid.utils.handlers;

import com.dalnoren.mcclient.MyMadrid.logger.Logger;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * Clase que encapsula el método de envío de eventos.
 * Usaremos el Bus otto para envío de eventos.
 */
public class BusProvider {
    /**
     * ThreadEnforcer.ANY lets events be posted and subscribers be registered from any thread.
     * Handlers run on the thread that posts.
     */
    private final static Bus BUS = new Bus(ThreadEnforcer.ANY);

    private BusProvider() {
    }

    /**
     * Registration failures are only logged, so callers never see an exception from here.
     */
    public static void register(Object object) {
        try {
            BUS.register(object);
        } catch (Exception ex) {
            Logger.getInstance().e(ex.getMessage());
        }
    }

    /**
     * Unregistering an object that was never registered is logged instead of thrown.
     */
    public static void unregister(Object object) {
        try {
            BUS.unregister(object);
        } catch (Exception ex) {
            Logger.getInstance().e(ex.getMessage());
        }
    }

    public static void post(Object object) {
        BUS.post(object);
    }
}
