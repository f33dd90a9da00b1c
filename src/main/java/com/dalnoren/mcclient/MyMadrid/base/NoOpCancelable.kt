/*
 * A Cancelable whose cancel does nothing, for cases with nothing to cancel.
 */
package com.dalnoren.mcclient.MyMadrid.base

import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable

class NoOpCancelable : Cancelable {
    override fun cancel() {

    }
}
