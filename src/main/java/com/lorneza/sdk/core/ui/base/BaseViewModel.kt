package com.lorneza.sdk.core.ui.base

import androidx.annotation.CallSuper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.viewmodel.coroutines.LanguageChangeCoroutine
import app.viewmodel.coroutines.ThemeChangeCoroutine
import com.lorneza.sdk.core.di.qualifiers.IODispatcher
import com.lorneza.sdk.core.di.qualifiers.MainDispatcher
import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.shared.model.UrlFactory
import com.lorneza.sdk.core.ui.action.intent.IntentActionDispatcher
import com.lorneza.sdk.core.ui.action.intent.IntentActionDispatcherProvider
import com.lorneza.sdk.core.ui.action.model.BrowserEventAction
import com.lorneza.sdk.core.ui.action.model.MailEventAction
import com.lorneza.sdk.core.ui.action.model.OpenAppEventAction
import com.lorneza.sdk.core.ui.action.model.PhoneEventAction
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayEventAction
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayType
import com.lorneza.sdk.core.ui.events.EventBus
import com.lorneza.sdk.core.ui.events.model.AppEvent
import com.lorneza.sdk.core.ui.events.model.LanguageChangedEvent
import com.lorneza.sdk.core.ui.events.model.OverlayEvent
import com.lorneza.sdk.core.ui.events.model.ThemeChangedEvent
import com.lorneza.sdk.core.ui.navigation.NavController
import com.lorneza.sdk.core.ui.navigation.NavControllerProvider
import dagger.Lazy
import dagger.internal.DoubleCheck
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import javax.inject.Inject
import timber.log.Timber

/**
 * Base view model with some basic functionality to handle jobs, events,
 * navigation and intent actions. As a default lifecycle observer it logs the lifecycle callbacks.
 */
abstract class BaseViewModel : ViewModel(), OverlayExecutor, DefaultLifecycleObserver {

    var initialized: Boolean = false

    @Inject
    @IODispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    @MainDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher

    @Inject
    lateinit var navController: Lazy<NavController>

    @Inject
    lateinit var intentActionDispatcher: Lazy<IntentActionDispatcher>

    val dataJobs: MutableList<Job> = arrayListOf()
    val dataKeyJobs: MutableMap<String, Job> = mutableMapOf()

    fun initialize() {
        // The flag is set before any callback runs, so a repeated or reentrant call returns here
        // and onInitialize runs at most once.
        if (initialized) return

        initialized = true
        // onConfigChanged runs once, synchronously, before onInitialize. The language and theme
        // changes dispatched later reach onLanguageChanged and onConfigChanged.
        observeEvent(mainDispatcher) { scope ->
            onConfigChanged()
            scope.launch { on(LanguageChangedEvent::class, handler = LanguageChangeCoroutine(this@BaseViewModel)) }
            scope.launch { on(ThemeChangedEvent::class, handler = ThemeChangeCoroutine(this@BaseViewModel)) }
        }

        onInitialize()
    }

    /**
     * This cancels every tracked job, so overrides must call super before starting new jobs, or
     * those jobs are cancelled too.
     */
    @CallSuper
    open fun getData(isRefresh: Boolean = false) = cancelAllJobs()

    /**
     * The fields are lateinit, so this must run before initialize or any event call when Dagger
     * injection is not used. Otherwise the first access throws.
     */
    fun injectManually(
        eventBus: EventBus,
        mainDispatcher: CoroutineDispatcher,
        ioDispatcher: CoroutineDispatcher,
        navController: NavController,
        intentActionDispatcher: IntentActionDispatcher
    ) {
        this.eventBus = eventBus
        this.mainDispatcher = mainDispatcher
        this.ioDispatcher = ioDispatcher
        // Wrapping the instance in a Lazy matches the injected field type, and get() returns that
        // same instance.
        this.navController =
            DoubleCheck.lazy(NavControllerProvider(navController))
        this.intentActionDispatcher =
            DoubleCheck.lazy(IntentActionDispatcherProvider(intentActionDispatcher))
    }

    /**
     * This job is not added to dataJobs, so cancelAllJobs never stops it. It ends only when
     * viewModelScope is cancelled.
     */
    fun launchOnIO(block: suspend CoroutineScope.() -> Unit) =
        viewModelScope.launch(ioDispatcher, block = block)

    /**
     * Execute a block of code with the [EventBus]. If [BaseViewModel] is cleared everything related
     * to this is cancelled automatically.
     *
     * @param dispatcher [CoroutineDispatcher] where the block should run, default: [ioDispatcher].
     * @param launch Block of code that will be executed with the [EventBus].
     */
    fun observeEvent(
        dispatcher: CoroutineDispatcher = ioDispatcher,
        launch: suspend EventBus.(CoroutineScope) -> Unit
    ): Job =
        viewModelScope.launch(dispatcher, CoroutineStart.UNDISPATCHED) {
            // CoroutineStart.UNDISPATCHED runs the block on the caller's thread up to its first
            // suspension, so that part finishes before observeEvent returns. It moves to the
            // dispatcher only after resuming.
            launch.invoke(eventBus, this)
        }

    /**
     * Dispatch new [AppEvent] through the EventBus system so everyone interested on it can
     * catch it and act accordingly.
     *
     * @param event Event to emit.
     */
    inline fun <reified E : AppEvent<T>, T> dispatchEvent(event: E): Job = launchOnIO {
        // The identifier is the simple name of the reified E, the static type at the call site,
        // not the runtime class of event. A null simpleName becomes an empty string.
        eventBus.events.emit(E::class.simpleName.orEmpty(), event, event.replay)
    }

    /**
     * Same like [observeEvent] but return a Flow object, that also can be collected.
     *
     * @param kEventClass Event class that want to listen
     *
     * @param replay Passed on to [EventBus.onEach].
     *
     * @return Flow of [T]
     */
    fun <E : AppEvent<T>, T> observeEventAsFlow(
        kEventClass: KClass<E>,
        replay: Boolean = false
    ): Flow<T> = eventBus.onEach(kEventClass, replay)

    /**
     * Cancel the active jobs kept in [dataJobs] and [dataKeyJobs] and clear both.
     */
    fun cancelAllJobs() {
        // filterNot iterates a copy, and clear() then drops all entries, including jobs that were
        // already cancelled.
        dataJobs.filterNot { it.isCancelled }.forEach { it.cancel() }.also { dataJobs.clear() }

        dataKeyJobs.filterValues { !it.isCancelled }.forEach { (_, v) ->
            v.cancel()
        }.also { dataKeyJobs.clear() }
    }

    @CallSuper
    override fun onCleared() {
        // The !! throws for a subclass whose simpleName is null, such as an anonymous object.
        Timber.d("[onCleared] ${this::class.simpleName!!}")
        // Tracked jobs are cancelled before super.onCleared.
        cancelAllJobs()
        super.onCleared()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        Timber.d("[onDestroy] ${this::class.simpleName!!}")
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        Timber.d("[onPause] ${this::class.simpleName!!}")
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        Timber.d("[onResume] ${this::class.simpleName!!}")
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Timber.d("[onStart] ${this::class.simpleName!!}")
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Timber.d("[onStop] ${this::class.simpleName!!}")
    }

    fun openApp(category: String): Boolean =
        intentActionDispatcher.get().dispatch(OpenAppEventAction(category))

    fun openBrowserWithUrl(urlFactory: UrlFactory): Boolean =
        intentActionDispatcher.get().dispatch(BrowserEventAction(url = urlFactory.create()))

    fun openPhoneDial(phoneNumber: String): Boolean =
        intentActionDispatcher.get().dispatch(PhoneEventAction(phoneNumber = phoneNumber))

    override fun removeOverlay(tag: String) =
        dispatchEvent(OverlayEvent(OverlayEventAction.Hide(tag)))

    fun sendMailTo(email: String, subject: String? = null, message: String? = null): Boolean =
        intentActionDispatcher.get()
            .dispatch(MailEventAction(email = email, message = message, subject = subject))

    override fun showOverlay(type: OverlayType) =
        dispatchEvent(OverlayEvent(OverlayEventAction.Show(type)))

    override fun updateOverlay(type: OverlayType) =
        dispatchEvent(OverlayEvent(OverlayEventAction.Update(type)))

    abstract fun onInitialize()

    open fun onConfigChanged() = Unit

    open fun onLanguageChanged(language: Language) = Unit
}
