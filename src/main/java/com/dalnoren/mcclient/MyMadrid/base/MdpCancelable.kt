/*
 * Adapts the SDK's Cancelable to the app's Cancelable interface by forwarding cancel to it.
 */
package com.dalnoren.mcclient.MyMadrid.base

import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable

class MdpCancelable(private val cancelable: com.microsoft.mdp.sdk.base.Cancelable): Cancelable {
    override fun cancel() {
        return this.cancelable.cancel()
    }
}
