/*
 * Cancelable task that hands a result of type T to its callback.
 */
package com.dalnoren.mcclient.MyMadrid.utils.tasks

import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable

interface ParametrizedTask<T>: Cancelable {

    fun execute(callback: (T) -> Unit)
}
