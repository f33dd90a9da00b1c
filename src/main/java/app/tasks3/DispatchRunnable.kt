/*
 * Runs one of 27 small deferred actions, picked by kind: kinds 0 to 25 each have their own branch,
 * and kind 26 or any other number falls to the last branch. The constructor only stores target,
 * argument and kind. Each run call casts target and argument to the types its branch expects, so
 * if the objects do not match the kind, the ClassCastException appears only when the runnable
 * executes, not when it is built. The branches share no state with each other. Whatever a branch
 * changes lives in the objects it was given, so one instance can be run again with the same
 * effect.
 */
package app.tasks3

import app.components.DeferredProvider
import app.components.PendingProviders
import app.crashlytics.reporting.RateLimitedReportSender
import app.eventbus.EventSubscriber
import app.perf.TransportEvent
import app.util.helpers.ResolvableTask
import app.util.helpers.SemaphoreReleaser
import app.util.helpers.ThreadPolicyConfig
import app.vector.DelegatingAdapter

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.os.StrictMode

import co.evrato.sdk.launcherkit.ExperienceView
import co.evrato.sdk.launcherkit.ExperienceViewState

import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.internal.configuration.ConfigurationExtension
import com.adobe.marketing.mobile.internal.eventhub.EventHub
import com.adobe.marketing.mobile.internal.eventhub.EventHubError
import com.adobe.marketing.mobile.internal.eventhub.ExtensionContainer
import com.adobe.marketing.mobile.internal.eventhub.ExtensionExtKt
import com.adobe.marketing.mobile.internal.eventhub.ResponseListenerContainer
import com.adobe.marketing.mobile.internal.eventhub.SharedStateManager
import com.adobe.marketing.mobile.internal.eventhub.SharedStateType
import com.adobe.marketing.mobile.services.Log
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.ForcedSender
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.R
import com.google.android.material.datepicker.H_2
import com.google.android.material.datepicker.h_2
import com.google.common.base.Preconditions
import com.google.common.base.Supplier
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalNotification
import com.google.common.collect.ImmutableCollection
import com.google.common.eventbus.EventBus
import com.google.common.eventbus.SubscriberExceptionContext
import com.google.common.util.concurrent.Callables
import com.google.common.util.concurrent.P_2
import com.google.firebase.events.EventHandler
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.ImageDownload
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.TraceMetric
import com.oblazo.android.commons.utils.AsyncTaskUtils
import com.melrarex.lavasdk.internal.notification.FullScreenActivity
import com.dalnoren.mcclient.MyMadrid.domain.model.consent.toEncodedConsent
import com.dalnoren.mcclient.MyMadrid.shared.extension.toLanguageString
import com.dalnoren.mcclient.MyMadrid.ui.handler.ExperienceViewHandlerImpl
import com.dalnoren.mcclient.MyMadrid.ui.handler.ExperienceViewMessage
import com.lorneza.sdk.auth.domain.model.auth.SdkToken
import com.lorneza.sdk.auth.domain.model.auth.isSocial
import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.ui.util.getLocalConfigurationStateStatic

import java.lang.reflect.InvocationTargetException
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.logging.Level

import kotlin.jvm.internal.Ref

import timber.log.Timber

/**
 * Runnable that performs one of several small deferred actions, selected by [kind],
 * on the given [target] and [argument].
 */
@Suppress("UNCHECKED_CAST")
class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Puts the view in target and the handler in argument, which is the reverse of the parameter
     * order. Kind 26 has no branch of its own, so run reaches the else branch, where the two
     * values are cast back in that swapped order.
     */
    constructor(
        handler: ExperienceViewHandlerImpl,
        experienceView: ExperienceView
    ) : this(experienceView, handler, 26)

    /**
     * Reads kind and never changes any field, so running the same instance again repeats the same
     * action.
     */
    override fun run() {
        when (kind) {
            0 -> ExperienceView.b(target as ExperienceView, argument as ExperienceViewState)
            1 -> {
                val extension = target as ConfigurationExtension
                val appId = argument as String
                val eventData = mutableMapOf<String, Any?>(
                    "config.appId" to appId,
                    "config.isinternalevent" to true
                )
                // Listeners match on the event type and source strings. The payload pairs the
                // given app id with the boolean flag, and the event goes out through the
                // extension's api, not the event hub directly.
                val event = Event.Builder(
                    "Configure with AppID Internal",
                    "com.adobe.eventType.configuration",
                    "com.adobe.eventSource.requestContent"
                ).setEventData(eventData).build()
                extension.api.dispatch(event)
            }
            2 -> (target as EventHub).b(argument as Event)
            3 -> {
                // The event is read from the ObjectRef inside the loop, so each container gets
                // whatever the ref holds when run executes, not when the runnable was created. An
                // empty collection notifies nothing.
                val listeners = target as Collection<ResponseListenerContainer>
                val processedEvent = argument as Ref.ObjectRef<*>
                for (container in listeners) {
                    container.notify(processedEvent.element as Event)
                }
            }
            4 -> {
                val container = target as ExtensionContainer
                val callback = argument as Function1<EventHubError, Unit>
                // A null result from initWith reports ExtensionInitializationFailure and leaves
                // every container field untouched.
                val extension = ExtensionExtKt.initWith(container.a, container)
                if (extension == null) {
                    callback.invoke(EventHubError.ExtensionInitializationFailure)
                } else {
                    val extensionName = ExtensionExtKt.getExtensionName(extension)
                    // A null or blank name, for example "  ", reports InvalidExtensionName and
                    // stores nothing on the container.
                    if (extensionName != null && !extensionName.isBlank()) {
                        container.g = extension
                        container.b_4 = extensionName
                        container.c = ExtensionExtKt.getExtensionFriendlyName(extension)
                        container.d = ExtensionExtKt.getExtensionVersion(extension)
                        container.e = ExtensionExtKt.getExtensionMetadata(extension)
                        // Builds two separate SharedStateManager instances, one for XDM and one
                        // for STANDARD, both keyed by the same extension name.
                        container.h = mapOf(
                            SharedStateType.XDM to SharedStateManager(extensionName),
                            SharedStateType.STANDARD to SharedStateManager(extensionName)
                        )
                        Log.debug("MobileCore", container.a(), "Extension registered")
                        // The container is fully filled in before the callback hears None, and
                        // onExtensionRegistered runs only after the callback returns.
                        callback.invoke(EventHubError.None)
                        ExtensionExtKt.onExtensionRegistered(extension)
                    } else {
                        callback.invoke(EventHubError.InvalidExtensionName)
                    }
                }
            }
            // Passing false for wantsReschedule tells the job scheduler the job is complete and
            // should not be retried.
            5 -> (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            6 -> {
                // Builds a three-line error: the invalid-format message, the expected format built
                // from text, and an example date formatted through watcher.c.
                val watcher = target as h_2
                val text = argument as String
                val textInputLayout = watcher.a
                val context: Context = textInputLayout.context
                val invalidFormat = context.getString(R.string.mtrl_picker_invalid_format)
                // Plain spaces become no-break spaces (U+00A0), so line wrapping cannot split the
                // pattern. For example, "MM dd yyyy" is shown as one unbroken token.
                val useFormat = String.format(
                    context.getString(R.string.mtrl_picker_invalid_format_use),
                    text.replace(' ', '\u00a0')
                )
                val exampleFormat = context.getString(R.string.mtrl_picker_invalid_format_example)
                val date = Date(H_2.f().timeInMillis)
                val example = String.format(exampleFormat, watcher.c.format(date).replace(' ', '\u00a0'))
                textInputLayout.setError(invalidFormat + "\n" + useFormat + "\n" + example)
                watcher.a()
            }
            7 -> (target as RemovalListener<Any?, Any?>).onRemoval(argument as RemovalNotification<Any?, Any?>)
            8 -> {
                // Only an InvocationTargetException from the reflective call is handled here. Any
                // other exception leaves run uncaught.
                val subscriber = target as EventSubscriber
                val event = argument
                try {
                    subscriber.invokeMethod(event)
                } catch (e: InvocationTargetException) {
                    val cause = e.cause
                    val bus: EventBus = subscriber.bus
                    // The context records the bus, the event, the subscriber object and the
                    // method, so the exception handler can tell which subscriber failed on which
                    // event.
                    val context = SubscriberExceptionContext(bus, event, subscriber.target, subscriber.method)
                    // checkNotNull throws NullPointerException if the wrapped exception has no
                    // cause, and in that case the handler is never called.
                    Preconditions.checkNotNull(cause)
                    Preconditions.checkNotNull(context)
                    try {
                        bus.c.handleException(cause, context)
                    } catch (e2: Throwable) {
                        // Locale.ROOT keeps the log text the same on every device locale. The
                        // handler's own exception is logged at SEVERE and not rethrown.
                        val message = String.format(
                            Locale.ROOT,
                            "Exception %s thrown while handling exception: %s",
                            e2,
                            cause
                        )
                        EventBus.f_2.log(Level.SEVERE, message, e2)
                    }
                }
            }
            9 -> (target as P_2<Any?, Any?>).l(argument as ImmutableCollection<Nothing>)
            10 -> {
                val nameSupplier = target as Supplier<*>
                val runnable = argument as Runnable
                // The old name is captured before renaming. trySetName reports whether the rename
                // took effect, and the finally block uses that to decide whether to restore. A
                // supplier that returns something other than a String fails the cast before the
                // runnable runs.
                val thread = Thread.currentThread()
                val oldName = thread.name
                val renamed = Callables.trySetName(nameSupplier.get() as String, thread)
                try {
                    runnable.run()
                } finally {
                    // Restore the original thread name if it was changed
                    if (renamed) {
                        Callables.trySetName(oldName, thread)
                    }
                }
            }
            11 -> {
                val holder = target as DeferredProvider<Any?>
                val provider = argument as Provider<Any?>
                // Each holder accepts one provider. A second call finds the delegate already
                // replaced and throws.
                if (holder.delegate !== DeferredProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Taking the pending handler and installing the delegate happen together under the
                // holder's lock. The handler is then invoked outside the lock, with the same
                // provider.
                val handler = synchronized(holder) {
                    val pending = holder.handler
                    holder.handler = null
                    holder.delegate = provider
                    pending
                }
                handler!!.handle(provider)
            }
            12 -> {
                val set = target as PendingProviders<Any?>
                val provider = argument as Provider<Any?>
                // Under the set's lock: while values is null, the provider is queued in providers.
                // Once values exists, provider.get() is resolved at once, while the lock is still
                // held, and the value is added.
                synchronized(set) {
                    if (set.values == null) {
                        set.providers.add(provider)
                    } else {
                        set.values!!.add(provider.get())
                    }
                }
            }
            13 -> {
                // The entry's key is the handler. Its value is not used here.
                val entry = target as Map.Entry<*, *>
                val event = argument as com.google.firebase.events.Event<Any?>
                (entry.key as EventHandler<Any?>).handle(event)
            }
            14 -> {
                val config = target as ThreadPolicyConfig
                val runnable = argument as Runnable
                // The priority and the optional StrictMode policy are applied to the current
                // thread before the runnable starts. A null policy keeps the thread's existing
                // policy. Neither setting is restored afterwards, so both stay on the thread.
                android.os.Process.setThreadPriority(config.threadPriority)
                val policy = config.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                runnable.run()
            }
            15 -> {
                val callable = target as Callable<*>
                val adapter = argument as DelegatingAdapter
                // Completes the future with the callable's result, or with the Exception it threw.
                // Only Exception is caught, so an Error leaves run and the future stays
                // unresolved.
                try {
                    val result = callable.call()
                    (adapter.future as ResolvableTask<Any?>).set(result)
                } catch (e: Exception) {
                    (adapter.future as ResolvableTask<Any?>).setException(e)
                }
            }
            16 -> {
                val releaser = target as SemaphoreReleaser
                val runnable = argument as Runnable
                val semaphore = releaser.semaphore
                // The finally block runs even if the runnable throws. The permit is returned to
                // the semaphore before runNext is called.
                try {
                    runnable.run()
                } finally {
                    semaphore.release()
                    releaser.runNext()
                }
            }
            17 -> {
                val sender = target as RateLimitedReportSender
                val latch = argument as CountDownLatch
                // countDown sits outside the try, so a waiter on the latch is released whether
                // sendBlocking returns or throws an Exception.
                try {
                    ForcedSender.sendBlocking(sender.transport, Priority.HIGHEST)
                } catch (e: Exception) {
                    // Sending is best effort; failures are ignored
                }
                latch.countDown()
            }
            18 -> com.google.firebase.messaging.b_2.a(argument as Intent)
            19 -> {
                val download = target as ImageDownload
                val source = argument as TaskCompletionSource<Any?>
                // The download blocks the current thread. Either its result or the Exception it
                // throws completes the task source, so whoever waits on that task is resolved
                // either way.
                try {
                    source.setResult(download.blockingDownload())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            20 -> {
                val cacheManager = target as DeviceCacheManager
                val context = argument as Context?
                if (cacheManager.a == null && context != null) {
                    cacheManager.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            21 -> {
                val trace = target as AppStartTrace
                val builder = argument as TraceMetric.Builder
                // The metric is built at run time from the builder's current contents and logged
                // with the FOREGROUND_BACKGROUND process state.
                val metric = builder.build()
                trace.b_4.log(metric, ApplicationProcessState.FOREGROUND_BACKGROUND)
            }
            22 -> {
                val manager = target as TransportManager
                val event = argument as TransportEvent
                // Unpacks the metric and the app state from the event and passes them on as two
                // separate arguments.
                manager.c(event.metric, event.appState)
            }
            23 -> AsyncTaskUtils.b(target as AsyncTaskUtils.Callback, argument)
            24 -> FullScreenActivity.i(target as FullScreenActivity, argument as Ref.ObjectRef<*>)
            25 -> {
                val experienceView = target as ExperienceView
                val sdkToken = argument as SdkToken
                // A social login with no id token sends an empty string, so the map always carries
                // a "token" key.
                val action = ExperienceViewMessage.USER_LOGGED_IN.value
                // Social logins send the id token, all others the access token
                val accessToken: String
                if (isSocial(sdkToken.getClaims().getOauthProvider())) {
                    val id = sdkToken.getOauthToken().getIdToken()
                    accessToken = if (id != null) id else ""
                } else {
                    accessToken = sdkToken.getOauthToken().getAccessToken()
                }
                experienceView.sendMessage(action, hashMapOf("token" to accessToken))
            }
            else -> {
                // Sends up to three messages to the view, in this order: login or logout, then the
                // language switch, then cookie consent.
                val handler = argument as ExperienceViewHandlerImpl
                val experienceView = target as ExperienceView
                // Unlike kind 25, this branch always sends the access token, even for social
                // logins. With no token it sends LOGOUT with an empty map instead.
                val token = handler.authRepository.getAuthState().getToken()
                if (token != null) {
                    Timber.tag(ExperienceViewHandlerImpl::class.simpleName!!)
                        .d("[ExperienceViewHandler] onReady -> Passing token to Evrato...")
                    experienceView.sendMessage(
                        ExperienceViewMessage.USER_LOGGED_IN.value,
                        hashMapOf("token" to token.getOauthToken().getAccessToken())
                    )
                } else {
                    Timber.tag(ExperienceViewHandlerImpl::class.simpleName!!)
                        .d("[ExperienceViewHandler] onReady -> No user token, sending logout message to SDK...")
                    experienceView.sendMessage(ExperienceViewMessage.LOGOUT.value, HashMap())
                }
                // Only Spanish is passed through; every other language falls back to English
                val current = getLocalConfigurationStateStatic().language.toLanguageString()
                val language = if (current == Language.SPANISH.toLanguageString()) {
                    Language.SPANISH.toLanguageString()
                } else {
                    Language.ENGLISH.toLanguageString()
                }
                Timber.tag(ExperienceViewHandlerImpl::class.simpleName!!)
                    .d("[ExperienceViewHandler] onReady -> Switching language to " + language)
                experienceView.sendMessage(ExperienceViewMessage.LANGUAGE_SWITCH.value, mapOf("lang" to language))
                // Consent is sent only when at least one group exists, encoded under the "groups"
                // key. With no groups, the language switch is the last message sent.
                val consentGroups = handler.consentRepository.getConsentGroups()
                if (!consentGroups.isEmpty()) {
                    val encodedConsent = consentGroups.toEncodedConsent("groups")
                    Timber.tag("RM_debug").d("[ExperienceViewHandler] Consent groups: " + encodedConsent)
                    experienceView.sendMessage(
                        ExperienceViewMessage.COOKIE_CONSENT.value,
                        mapOf("message" to encodedConsent)
                    )
                }
            }
        }
    }
}
