/*
 * Runs one of six tasks, chosen by taskType, on three untyped fields whose meaning depends on the
 * branch, and returns whatever that branch produces. Each branch casts the fields with as, so a
 * field of the wrong type throws ClassCastException. The branches read work tag and spec DAOs,
 * clear EventHub shared state, fail and remove listeners, reload a Guava CacheLoader entry, call a
 * method by reflection, or submit a task to an executor.
 */
package app.tasks

import app.predicates.ExtensionNamePredicate
import app.tasks3.DispatchRunnable
import app.util.helpers.ExecutorWrapper
import app.vector.DelegatingAdapter
import androidx.work.impl.Processor
import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.internal.eventhub.EventHub
import com.adobe.marketing.mobile.internal.eventhub.SharedStateType
import com.adobe.marketing.mobile.internal.eventhub.filterRemove
import com.adobe.marketing.mobile.services.Log
import com.google.common.cache.CacheLoader
import com.google.common.util.concurrent.SimpleTimeLimiter
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.Callable

class DispatchCallable(
    private val taskType: Int,
    private val target: Any?,
    private val argument: Any?,
    private val extra: Any?
) : Callable<Any?> {

    override fun call(): Any? = when (taskType) {
        // Branch 0 mutates argument in place by appending the tags stored for id, then returns the
        // spec looked up for the same id.
        0 -> run {
            val processor = target as Processor
            val tags = argument as ArrayList<String>
            val id = extra as String

            val db = processor.e
            tags.addAll(db.workTagDao().getTagsForWorkSpecId(id))
            val spec = db.workSpecDao().getWorkSpec(id)
            spec
        }
        1 -> run {
            val hub = target as EventHub
            val sharedStateType = argument as SharedStateType
            val owner = extra as String

            // Returns true when a manager was found and cleared, false otherwise, and logs a
            // warning in both cases.
            val manager = hub.g(sharedStateType, owner)
            if (manager != null) {
                manager.clear()
                Log.warning("MobileCore", "EventHub", "Cleared $sharedStateType shared state for extension \"$owner\"")
                true
            } else {
                Log.warning("MobileCore", "EventHub", "Clear $sharedStateType shared state for extension \"$owner\" failed - SharedStateManager is null")
                false
            }
        }
        2 -> run {
            val hub = target as EventHub
            val listener = argument as AdobeCallbackWithError<*>
            val owner = extra as String

            val expirePredicate = ExtensionNamePredicate(owner, 19)
            val list = hub.d
            // Listeners matching the owner predicate are removed before the listener is failed
            // with CALLBACK_TIMEOUT; an exception thrown by the listener is logged and swallowed,
            // not rethrown.
            filterRemove(list, expirePredicate)

            try { listener.fail(AdobeError.CALLBACK_TIMEOUT) }
            catch (ex: Exception) { Log.debug("MobileCore", "EventHub", "Exception thrown from ResponseListener - $ex") }
        }
        3 -> run {
            @Suppress("UNCHECKED_CAST")
            val reloader = target as CacheLoader<Any?, Any?>
            val key = argument
            val oldValue = extra
            val future = reloader.reload(key, oldValue)
            // Blocks the calling thread until the reload future completes and returns its value.
            future.get()
        }
        4 -> run {
            val method = target as Method
            val instance = argument
            val args = extra as Array<Any?>?
            try {
                // A null args array is spread as no arguments.
                method.invoke(instance, *(args ?: emptyArray()))
            } catch (ite: InvocationTargetException) {
                SimpleTimeLimiter.b(ite, false)
                throw NullPointerException()
            }
        }
        else -> run {
            val wrapper = target as ExecutorWrapper
            val task = argument as Callable<*>
            val adapter = extra as DelegatingAdapter

            // Wraps the callable and adapter, then returns the Future from submitting them without
            // waiting for it.
            val runnable = DispatchRunnable(task, adapter, 15)
            wrapper.executor.submit(runnable)
        }
    }
}
