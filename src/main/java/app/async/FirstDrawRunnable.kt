/*
 * Branch zero reports drawing finished through the listener's callback; any other branch detaches
 * the listener from its view's tree observer while that observer is alive.
 */
package app.async

import com.dalnoren.mcclient.MyMadrid.ui.util.FirstDrawListener

class FirstDrawRunnable(private val listener: FirstDrawListener, private val branch: Int) : Runnable {
    override fun run() {
        when (branch) {
            0 -> listener.callback.onDrawingFinish()
            else -> if (listener.view.viewTreeObserver.isAlive) listener.view.viewTreeObserver.removeOnDrawListener(listener)
        }
    }
}
