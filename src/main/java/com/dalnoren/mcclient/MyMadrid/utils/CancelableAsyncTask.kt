/*
 * Adapts an AsyncTask to Cancelable; cancel lets the task's running thread be interrupted.
 */
package com.dalnoren.mcclient.MyMadrid.utils

import android.os.AsyncTask

import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable

class CancelableAsyncTask(private val asyncTask: AsyncTask<*, *, *>) : Cancelable {

    override fun cancel() {
        asyncTask.cancel(true)
    }

}
