// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.service;

import android.content.Context;
import android.os.AsyncTask;

/**
 * A service call run off the main thread. Subclasses do the call in doInBackground and return
 * either the parsed result or the exception it failed with; the base call does nothing.
 */
public abstract class BaseServiceAsyncTask<T> extends AsyncTask<Void, Void, Object> {

    protected final Context context;

    public BaseServiceAsyncTask(Context context) {
        this.context = context;
    }

    @Override
    protected Object doInBackground(Void... params) {
        return null;
    }
}
