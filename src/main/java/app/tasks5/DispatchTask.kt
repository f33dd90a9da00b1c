/*
 * Runs one of several deferred actions chosen by kind, casting the three captured arguments to the
 * types that branch expects. The branches cover event-history deletion, an HTTPS request with
 * device-derived headers, chaining and completing Play services tasks, and wrapping Firebase
 * Performance metrics. They also cover delivery to a Remote Config consumer and Retrofit callback
 * delivery with a cancellation check. Nothing is shared between runs beyond the four fields set at
 * construction. Because the casts are unchecked, a kind paired with mismatched arguments only
 * fails when run executes.
 */
package app.tasks5

import android.content.Context
import android.content.Intent
import calls.ExecutorBoundCall
import calls.ExecutorCallback
import com.adobe.marketing.mobile.EventHistoryRequest
import com.adobe.marketing.mobile.EventHistoryResultHandler
import com.adobe.marketing.mobile.internal.eventhub.history.AndroidEventHistory
import com.adobe.marketing.mobile.internal.eventhub.history.getAdjustedToDate
import com.adobe.marketing.mobile.services.Log
import com.adobe.marketing.mobile.services.NetworkCallback
import com.adobe.marketing.mobile.services.NetworkRequest
import com.adobe.marketing.mobile.services.ServiceProvider
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.oblazo.android.commons.utils.AsyncTaskUtils
import com.melrarex.lavasdk.internal.core.ExecutionContext
import com.melrarex.lavasdk.internal.inapppass.InAppPassActivity
import network.HttpClient
import network.HttpResult
import network.HttpUrlConnector
import tasks.TaskCompletionListener
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import retrofit2.Callback
import retrofit2.Response

/**
 * Runnable that dispatches one of several deferred actions, selected by [kind],
 * using the three captured arguments.
 */
class DispatchTask(val kind: Int, val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?) : Runnable {

    /**
     * No cast below is checked at construction, so wrong argument types for a kind surface as an
     * exception from run. A cast of null to a non-null type also throws there.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val deleteEventsKey = firstArg as Array<EventHistoryRequest>
                val historyVal = secondArg as AndroidEventHistory
                val callbackKey = thirdArg as EventHistoryResultHandler<Int>?
                var count = 0
                // Each request adds the number returned by its delete call. For example, requests
                // returning 2 and 3 give a count of 5, which is reported through
                // AndroidEventHistory.a together with the possibly null handler.
                for (it in deleteEventsKey) {
                    count += historyVal.a.delete(
                        it.maskAsDecimalHash,
                        it.fromDate,
                        getAdjustedToDate(it)
                    )
                }
                AndroidEventHistory.a(
                    callbackKey,
                    count
                )
            }
            1 -> {
                val thisVal = firstArg as HttpClient
                val requestKey = secondArg as NetworkRequest
                val handlerKey = thirdArg as NetworkCallback?
                var connection: HttpResult? = null
                if (requestKey.url == null || !requestKey.url.contains("https")) {
                    Log.warning(
                        "Services",
                        "d",
                        "Invalid URL (" + requestKey.url + "), only HTTPS protocol is supported"
                    )
                } else {
                    // Device defaults go in first so that any request header with the same name,
                    // added by putAll below, overrides them.
                    val headersMap: MutableMap<String, String> = HashMap()
                    val deviceInfoService = ServiceProvider.getInstance().deviceInfoService
                    if (deviceInfoService != null) {
                        val defaultUA = deviceInfoService.defaultUserAgent
                        // Values that are empty after trimming whitespace and control characters
                        // are skipped, so no blank header is sent.
                        if (defaultUA != null && !defaultUA.trim { it <= ' ' }.isEmpty()) {
                            headersMap["User-Agent"] = defaultUA
                        }
                        val acceptLanguage = deviceInfoService.localeString
                        if (acceptLanguage != null && !acceptLanguage.trim { it <= ' ' }.isEmpty()) {
                            headersMap["Accept-Language"] = acceptLanguage
                        }
                    }
                    if (requestKey.headers != null) {
                        headersMap.putAll(requestKey.headers)
                    }
                    try {
                        val urlKey = URL(requestKey.url)
                        val protocolKey = urlKey.protocol

                        // Anything other than HTTPS is silently skipped here
                        if (protocolKey != null && "https".equals(
                                protocolKey,
                                ignoreCase = true
                            )
                        ) {
                            try {
                                val connectInst = HttpUrlConnector(urlKey)
                                // If the method is not accepted, no properties are set and
                                // connection stays null, so the handler is still called, with
                                // null.
                                if (connectInst.setRequestMethod(requestKey.method)) {
                                    connectInst.setRequestProperties(headersMap)
                                    // Both timeouts are scaled by 1000, so a request timeout of 5
                                    // is passed on as 5000.
                                    connectInst.setConnectTimeout(requestKey.connectTimeout * 1000)
                                    connectInst.setReadTimeout(requestKey.readTimeout * 1000)
                                    // An IOException or SecurityException thrown while building or
                                    // connecting is logged and leaves connection null.
                                    connection = connectInst.connect(requestKey.body)
                                }
                            } catch (e: IOException) {
                                Log.warning(
                                    "Services",
                                    "d",
                                    "Could not create a connection to URL (" + requestKey.url + ") [" + (e.localizedMessage
                                        ?: e.message) + "]"
                                )
                            } catch (e: SecurityException) {
                                Log.warning(
                                    "Services",
                                    "d",
                                    "Could not create a connection to URL (" + requestKey.url + ") [" + (e.localizedMessage
                                        ?: e.message) + "]"
                                )
                            }
                        }
                    } catch (e: MalformedURLException) {
                        Log.warning(
                            "Services",
                            "d",
                            String.format("Could not connect, invalid URL (%s) [%s]!!", requestKey.url, e)
                        )
                    }
                }

                // The result passes to the handler, which receives null on every failure path.
                // Without a handler, the connection is closed here so it is not left open.
                if (handlerKey != null) {
                    handlerKey.call(connection)
                } else {
                    connection?.close()
                }
            }
            2 -> {
                val taskObtainer = firstArg as Callable<Task<Any?>>
                val executor = secondArg as Executor
                val taskSource = thirdArg as TaskCompletionSource<Any?>
                try {
                    // The continuation runs on the given executor and is built with
                    // TaskCompletionListener(2, taskSource). An exception from obtaining the task
                    // or attaching the continuation completes taskSource with that exception
                    // instead.
                    taskObtainer.call().continueWith(executor, TaskCompletionListener(2, taskSource))
                } catch (e: Exception) {
                    taskSource.setException(e)
                }
            }
            3 -> {
                val intentHandler = firstArg as EnhancedIntentService
                val intent = secondArg as Intent?
                val taskSource = thirdArg as TaskCompletionSource<Any?>
                // The finally block completes taskSource with null even when handleIntent throws,
                // so waiters are released. The exception still propagates out of run.
                try {
                    intentHandler.handleIntent(intent)
                } finally {
                    taskSource.setResult(null)
                }
            }
            4 -> {
                SessionManager.a(firstArg as SessionManager?, secondArg as Context?, thirdArg as PerfSession?)
            }
            5 -> {
                // Kinds 5 to 7 differ only in which field of a fresh PerfMetric builder is set
                // before the builder is passed, with the possibly null process state, to the
                // manager.
                val manager = firstArg as TransportManager
                val gaugeMetric = secondArg as GaugeMetric
                val state = thirdArg as ApplicationProcessState?
                manager.c(PerfMetric.newBuilder().setGaugeMetric(gaugeMetric), state)
            }
            6 -> {
                val manager = firstArg as TransportManager
                val traceMetric = secondArg as TraceMetric
                val state = thirdArg as ApplicationProcessState?
                manager.c(PerfMetric.newBuilder().setTraceMetric(traceMetric), state)
            }
            7 -> {
                val manager = firstArg as TransportManager
                val requestMetric = secondArg as NetworkRequestMetric
                val state = thirdArg as ApplicationProcessState?
                manager.c(PerfMetric.newBuilder().setNetworkRequestMetric(requestMetric), state)
            }
            8 -> {
                // The possibly null string and container are delivered to the consumer on the
                // running thread, unchanged.
                val consumer = firstArg as BiConsumer<String?, ConfigContainer?>
                val value = secondArg as String?
                val container = thirdArg as ConfigContainer?
                consumer.accept(value, container)
            }

            9 -> {
                val taskObtainer = firstArg as Callable<*>?
                val executor = secondArg as AsyncTaskUtils?
                val callback = thirdArg as AsyncTaskUtils.Callback?
                AsyncTaskUtils.a(taskObtainer, executor, callback)
            }
            10 -> {
                val activity = firstArg as InAppPassActivity?
                val hash = secondArg as String?
                val passConfiguration = thirdArg as ExecutionContext?
                InAppPassActivity.k(activity, hash, passConfiguration)
            }
            11 -> {
                val call = firstArg as ExecutorCallback<Any?>
                val callback = secondArg as Callback<Any?>
                val response = thirdArg as Response<Any?>?
                val executorCall = call.call as ExecutorBoundCall<Any?>
                // If the underlying call was canceled, the callback gets a failure with
                // IOException("Canceled") even though a response was passed in. In either case the
                // callback sees the ExecutorBoundCall wrapper, not its delegate.
                if (executorCall.delegate.isCanceled) {
                    callback.onFailure(executorCall, IOException("Canceled"))
                } else {
                    callback.onResponse(executorCall, response)
                }
            }
            else -> {
                // Every kind not matched above, including negatives and values from 12 up, is
                // treated as a failure delivery. The possibly null throwable in thirdArg goes to
                // onFailure along with the wrapped call.
                val call = firstArg as ExecutorCallback<Any?>
                val callback = secondArg as Callback<Any?>
                val t = thirdArg as Throwable?
                callback.onFailure(call.call as ExecutorBoundCall<Any?>, t)
            }
        }
    }

}
