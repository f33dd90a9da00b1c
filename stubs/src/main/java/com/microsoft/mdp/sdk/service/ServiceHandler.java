// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.service;

import com.microsoft.mdp.sdk.base.Cancelable;

import java.util.HashMap;
import java.util.Map;

/** Keeps the pending calls by id so that a caller can cancel one. */
public final class ServiceHandler {
    private static final Map<String, Cancelable> TASKS = new HashMap<>();

    private ServiceHandler() {
    }

    public static synchronized void addTask(String id, Cancelable task) {
        TASKS.put(id, task);
    }

    public static void cancelTask(String id) {
        Cancelable task;
        synchronized (ServiceHandler.class) {
            task = id == null ? null : TASKS.remove(id);
        }
        if (task != null) {
            task.cancel();
        }
    }

    public static synchronized void removeTask(String id) {
        if (id != null) {
            TASKS.remove(id);
        }
    }

    /** Forgets a finished task, whatever id it was kept under. */
    public static synchronized void removeTask(android.os.AsyncTask<?, ?, ?> task) {
        TASKS.values().removeIf(pending -> pending == task);
    }
}
