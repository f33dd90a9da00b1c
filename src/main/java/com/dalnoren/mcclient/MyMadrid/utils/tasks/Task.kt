/*
 * Cancelable task that reports completion through a callback with no arguments.
 */
package com.dalnoren.mcclient.MyMadrid.utils.tasks

import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable

interface Task: Cancelable {

    fun execute(completion: () -> Unit)
}
