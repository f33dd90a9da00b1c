package com.dalnoren.mcclient.MyMadrid.testutil

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Robolectric reuses one sandbox (class loader) for all test classes with the same config, but gives
 * each test a fresh Choreographer. Compose's AndroidUiDispatcher.Main is a lazy singleton that keeps
 * the Choreographer of the first test that touched Compose, so in later tests its frames never run and
 * the Compose test rule reports "Compose did not get idle". This rule points it at the current one.
 * Robolectric also drops the main looper's messages at the end of each test: a task the dispatcher
 * queued then (GlobalSnapshotManager's apply of a state written late in a test, e.g. outside any
 * composition) would never run, no later state write would be applied, and every later Compose
 * test would wait for idle forever. The rule posts the dispatcher again, which runs that task.
 */
class ComposeDispatcherResetRule : TestRule {
    override fun apply(base: Statement, description: Description): Statement = object : Statement() {
        override fun evaluate() {
            reset()
            base.evaluate()
        }
    }

    private fun reset() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun set(name: String, value: Any) {
            val f = AndroidUiDispatcher::class.java.getDeclaredField(name)
            f.isAccessible = true
            f.set(main, value)
        }
        set("choreographer", Choreographer.getInstance())
        set("handler", Handler(Looper.getMainLooper()))
        set("scheduledFrameDispatch", false)
        set("scheduledTrampolineDispatch", false)
        main.dispatch(EmptyCoroutineContext, Runnable {})
    }
}
