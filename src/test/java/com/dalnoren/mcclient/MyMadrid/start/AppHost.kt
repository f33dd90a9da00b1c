package com.dalnoren.mcclient.MyMadrid.start

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.testutil.ScreenshotUtil
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionId
import com.google.gson.Gson
import java.io.File
import java.time.Duration
import java.time.Instant
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import org.robolectric.Robolectric
import com.lorneza.sdk.core.ui.navigation.NavController
import com.lorneza.sdk.core.ui.navigation.NavDestination
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.server.StandInServer

/**
 * The host's part of a start, as Android does it: the intent the launcher (or a link, or a push)
 * sends is resolved through the installed manifest, the activity it names is started, and the
 * main looper runs for a while. What is on screen is then read back (texts and a PNG).
 */
object AppHost {

    /**
     * ConfigUtils' isRunningTest is true whenever JUnit is on the class path. A start through
     * this host is a device run, not a test of the app, so the flag is set false before the app
     * reads it.
     */
    fun runAsDevice() {
        runCatching {
            val holder = Class.forName("com.dalnoren.mcclient.MyMadrid.ui.util.ConfigUtilsKt")
            // The lazy behind the flag, whatever name the declaration gives it.
            val field = holder.declaredFields.first { it.name.contains("unningTest") && it.name.endsWith("\$delegate") }
            val delegate = field.apply { isAccessible = true }.get(null)
            delegate.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(delegate, false)
            runCatching {
                delegate.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(delegate, null)
            }
        }.onFailure { println("[start] isRunningTest left as is: $it") }
    }

    private var server: StandInServer? = null

    /** Exceptions no thread of the app caught, oldest first. */
    val crashes: MutableList<Throwable> = java.util.Collections.synchronizedList(mutableListOf())

    /**
     * What the device has before the app's process starts, so a start calls it from @BeforeClass
     * (Robolectric creates the Application before each test) and [stopServer] from @AfterClass:
     * - the app's remote hosts on this machine: a stand-in server answering from the data files in
     *   the test resources' standin-server folder (the Hilt graph reads its address when it builds
     *   its Retrofits);
     * - the process's handler of uncaught exceptions, which the crash reporter hands each crash on
     *   to (with none it ends the JVM): the crash is kept in [crashes] and fails the start.
     * With [overlays] (other folders of the test resources) the server answers from a copy of the
     * standin-server folder with their files over it (a run's own remote configuration).
     * The served diary's first match kicks off at [kickOff] (see [diaryOfTheRun]).
     */
    fun boot(vararg overlays: String, kickOff: Instant = firstKickOff()) {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val served = if (overlays.isEmpty()) resource("/standin-server") else
            kotlin.io.path.createTempDirectory("standin-server").toFile().also { copy ->
                (listOf("/standin-server") + overlays).forEach { resource(it).copyRecursively(copy, overwrite = true) }
                overlaid = copy
            }
        diaryOfTheRun(served, kickOff)
        if (server == null) server = StandInServer(served).start()
    }

    /**
     * Twenty minutes on; in a month's last half hour, twenty minutes into the next month, so the
     * diary's first two matches (ten minutes apart) fall in one month.
     */
    private fun firstKickOff(): Instant {
        val now = ZonedDateTime.now()
        val later = now.plusMinutes(30)
        val from = if (later.month == now.month) now else later.withDayOfMonth(1).truncatedTo(ChronoUnit.DAYS)
        return from.plusMinutes(20).toInstant()
    }

    /** When the served diary's first match kicks off. */
    var kickOff: Instant = Instant.EPOCH
        private set

    /**
     * Moves the served diary's matches to the run, as the app tells a match to come from one
     * played by the clock: the first two kick off at [kickOff] and ten minutes later, any later one
     * forty days on (in a later month).
     */
    private fun diaryOfTheRun(served: File, kickOff: Instant) {
        this.kickOff = kickOff.truncatedTo(ChronoUnit.SECONDS)
        val diary = File(served, "graphql/execute.json/realmadridmastersite/diary")
        var index = 0L
        diary.writeText(Regex(""""dateTime":"[^"]+"""").replace(diary.readText()) {
            val time = if (index < 2) this.kickOff.plus(10 * index, ChronoUnit.MINUTES) else this.kickOff.plus(40, ChronoUnit.DAYS)
            index++
            """"dateTime":"$time""""
        })
    }

    private fun resource(name: String) = File(AppHost::class.java.getResource(name)!!.toURI())

    /** The copy a server booted with overlays answers from. */
    private var overlaid: File? = null

    /**
     * Lays [overlay] over the files of the running server (booted with overlays), so one test
     * class can serve each test its own remote configuration while the app's Retrofits, built
     * with the Application, keep the server's address.
     */
    fun serve(overlay: String) {
        resource(overlay).copyRecursively(overlaid ?: error("boot with overlays first"), overwrite = true)
    }

    fun stopServer() {
        server?.shutdown()
        server = null
    }

    /** A device where the onboarding was done before (both its flags saved off), so no sheet covers the screens. */
    fun onboardingDone() {
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("rm_core_sdk_preferences", Context.MODE_PRIVATE)
            .edit().putBoolean("show_onboarding", false).putBoolean("show_onboarding_10.1.7", false).commit()
    }

    /** A device where the first squad was chosen at onboarding: its step saves the choice under these keys. */
    fun firstSquadChosen() {
        val choice = Gson().toJson(mapOf(SectionId.Squad(Squad.FIRST).value to true))
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("rm_core_sdk_preferences", Context.MODE_PRIVATE).edit()
            .apply { listOf("experience_filter_data", "calendar_filter_data", "onboarding_filter_data").forEach { putString(it, choice) } }
            .commit()
    }

    /** The paths the app asked the stand-in server for so far. */
    fun requests(): List<String> = server?.requests?.toList().orEmpty()

    /** The launcher intent; with [deepLink] a VIEW intent for that link instead. */
    fun intent(deepLink: String? = null, pushJson: String? = null): Intent {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = if (deepLink != null) {
            Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).setPackage(context.packageName)
        } else {
            context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: error("the manifest names no launcher activity")
        }
        val resolved = context.packageManager.resolveActivity(intent, 0)
            ?: error("no activity of the manifest takes $intent")
        intent.setClassName(context.packageName, resolved.activityInfo.name)
        pushJson?.let { intent.putExtra("com.oblazo.android.EXTRA_PUSH", it) }
        return intent
    }

    /**
     * A device on a working network, as the app sees one: the active network is Wi-Fi, validated
     * for the internet (Robolectric's default network is not validated and has no transport, so the
     * app would take itself for offline and read only its local store, and Lava would send
     * nothing). [start] calls it first.
     */
    fun connectDevice() {
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        listOf(NET_CAPABILITY_INTERNET, NET_CAPABILITY_VALIDATED, NET_CAPABILITY_NOT_SUSPENDED)
            .forEach { shadowOf(capabilities).addCapability(it) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private val services = mutableListOf<ServiceController<out Service>>()

    /**
     * Android binds a service by creating it and handing its onBind binder to the caller; under
     * Robolectric the host does that part. Each service the manifest declares is created and its
     * binder served for a bind by its name and, for the services that take one of [actions], by
     * that action (the media session service the app's MediaController connects to). A service
     * whose class is not there is not served.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun serveBoundServices(actions: List<String> = listOf("androidx.media3.session.MediaSessionService")) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services.orEmpty()
        declared.forEach { info ->
            val name = ComponentName(app.packageName, info.name)
            val byAction = actions.filter { action ->
                app.packageManager.queryIntentServices(Intent(action).setPackage(app.packageName), 0)
                    .any { it.serviceInfo.name == info.name }
            }.map { Intent(it).setComponent(name) }
            val intents = listOf(Intent().setComponent(name)) + byAction
            val controller = runCatching {
                Robolectric.buildService(Class.forName(info.name) as Class<Service>, intents.last()).create()
            }.getOrNull() ?: return@forEach
            services += controller
            intents.forEach { shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(it, name, controller.get().onBind(it)) }
        }
    }

    private val activities = mutableListOf<ActivityController<Activity>>()

    /**
     * Destroys the activities [start] started and the services [serveBoundServices] created, as
     * Android does when the app's process ends (a composition left running would go on drawing
     * into the next start's navigation).
     */
    fun stop() {
        activities.forEach { it.close() }
        activities.clear()
        services.forEach { it.destroy() }
        services.clear()
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent, settleSeconds: Long = 8): ActivityController<Activity> {
        crashes.clear()
        connectDevice()
        serveBoundServices()
        // A display draws frames as its clock moves on (one each 16 ms), not all at once: an
        // animation that runs for ever (a loading indicator) would keep the looper from ever idling.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(activityClass, intent).setup().also { activities += it }
        settle(settleSeconds, controller.get())
        return controller
    }

    /**
     * Lets the app run for [seconds]: the main looper's clock moves on in steps of 100 ms while as
     * much real time passes, so the app's background threads (network, disk) get their work done
     * and post it back; with [activity], its window is drawn after each step, as a display does.
     */
    fun settle(seconds: Long, activity: Activity? = null) = settle(seconds) { activity?.let(::render) }

    /** [settle], drawing with [draw] after each step. */
    private fun settle(seconds: Long, draw: () -> Unit) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(seconds.toInt() * 10) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
            draw()
        }
        looper.idle()
        crashes.firstOrNull()?.let { throw AssertionError("the app crashed", it) }
    }

    /**
     * Draws the window once, as the device's display does for each frame: Compose lays out what it
     * composed when it draws (a window under Robolectric has no surface that would draw it), so
     * the semantics and lazily composed items follow only then.
     */
    fun render(activity: Activity): Bitmap {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(decor.width, 1), maxOf(decor.height, 1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Navigates the app's NavController to [destination], lets the app settle and reads the
     * screen's texts; with [until], it settles on until that text shows (the screen's data comes
     * from the network), at most 20 s more.
     */
    fun open(activity: Activity, destination: NavDestination, settleSeconds: Long = 3, until: String? = null): List<String> {
        activity.runOnUiThread { NavController.instance.navigateTo(destination, false, null, null) }
        settle(settleSeconds, activity)
        repeat(20) {
            val shown = texts(activity)
            if (until == null || until in shown) return shown
            settle(1, activity)
        }
        return texts(activity)
    }

    fun texts(activity: Activity): List<String> {
        val found = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { found += it.text }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { found += it }
            node.children.forEach(::walk)
        }
        render(activity)
        composeRoot(activity.window.decorView)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return found
    }

    /**
     * Clicks what shows [label] (as its text or content description) or is tagged with it: the node
     * itself or the nearest clickable around it, as a tap there does; then lets the app settle. The
     * first such node, or with [last] the last one (a sheet drawn over the screen repeats a label
     * of the screen beneath it).
     */
    fun click(activity: Activity, label: String, last: Boolean = false) {
        fun find(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { label in labels(it) }) + node.children.flatMap(::find)
        render(activity)
        val found = find(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        var node = if (last) found.lastOrNull() else found.firstOrNull()
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        val onClick = node?.config?.get(SemanticsActions.OnClick)?.action
            ?: throw AssertionError("nothing clickable shows \"$label\"; texts: ${texts(activity)}")
        activity.runOnUiThread { onClick() }
        settle(3, activity)
    }

    /** The windows on the display, bottom first: activities' windows, then the dialogs and popups over them. */
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.toList().filter { it.isAttachedToWindow && it.visibility == View.VISIBLE && it.width > 0 && it.height > 0 }
    }

    /** Where [view] is on the display. */
    fun onScreen(view: View): Rect {
        val at = IntArray(2).also(view::getLocationOnScreen)
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /**
     * What shows [label] (as its text or content description, or is tagged with it) on the display,
     * topmost window first: its bounds on the display. Compose nodes and Android views alike; with
     * [last], the last of that label in the topmost window that has one.
     */
    fun find(label: String, last: Boolean = false): Rect? {
        windows().reversed().forEach { window ->
            val origin = onScreen(window)
            val found = mutableListOf<Rect>()
            fun views(v: View) {
                if (!v.isShown) return
                if (v is ViewRootForTest) {
                    fun walk(node: SemanticsNode) {
                        if (label in labels(node)) node.boundsInWindow.let {
                            // boundsInWindow is in the window's coordinates.
                            found += Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt())
                                .apply { offset(origin.left, origin.top) }
                        }
                        node.children.forEach(::walk)
                    }
                    walk(v.semanticsOwner.unmergedRootSemanticsNode)
                } else if ((v as? android.widget.TextView)?.text?.toString() == label || v.contentDescription?.toString() == label) {
                    found += onScreen(v)
                }
                if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i))
            }
            views(window)
            (if (last) found.lastOrNull() else found.firstOrNull())?.let { return it }
        }
        return null
    }

    /** Draws every window, as the display does for each frame (Compose lays out a window when it is drawn). */
    fun renderAll() = windows().forEach { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }

    /** The display as a finger sees it: each window drawn at its place, topmost last. */
    fun display(): Bitmap {
        val metrics = ApplicationProvider.getApplicationContext<Context>().resources.displayMetrics
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows().forEach { w ->
            val at = onScreen(w)
            canvas.save(); canvas.translate(at.left.toFloat(), at.top.toFloat()); w.draw(canvas); canvas.restore()
        }
        return bitmap
    }

    /**
     * Touches the middle of what shows [label], as a finger does: DOWN and UP at that point of the
     * display go to the topmost window there (a control covered by another window is not reached).
     * Fails if the control is 0 px or not wholly on the display, out of the system bars; then lets
     * the app settle. Returns the control's bounds on the display.
     */
    fun tap(activity: Activity, label: String, last: Boolean = false, settleSeconds: Long = 3): Rect {
        renderAll()
        val bounds = find(label, last) ?: throw AssertionError("nothing shows \"$label\"; texts: ${texts(activity)}")
        val metrics = activity.resources.displayMetrics
        val bars = activity.window.decorView.rootWindowInsets
            ?.let { WindowInsetsCompat.toWindowInsetsCompat(it).getInsets(WindowInsetsCompat.Type.systemBars()) }
            ?: Insets.NONE
        val usable = Rect(bars.left, bars.top, metrics.widthPixels - bars.right, metrics.heightPixels - bars.bottom)
        if (bounds.width() <= 0 || bounds.height() <= 0) throw AssertionError("\"$label\" is 0 px: $bounds")
        if (!usable.contains(bounds)) throw AssertionError("\"$label\" at $bounds is not within the display's $usable")
        val x = bounds.exactCenterX()
        val y = bounds.exactCenterY()
        val window = windows().last { onScreen(it).contains(x.toInt(), y.toInt()) }
        val origin = onScreen(window)
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            val event = MotionEvent.obtain(time, time + if (it == MotionEvent.ACTION_UP) 50 else 0, it, x - origin.left, y - origin.top, 0)
            window.dispatchTouchEvent(event)
            event.recycle()
        }
        settle(settleSeconds, ::renderAll)
        return bounds
    }

    /** What a node shows or is tagged with: its texts, content descriptions and test tag. */
    private fun labels(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.TestTag))

    fun composeRoot(v: View): ViewRootForTest? {
        if (v is ViewRootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) composeRoot(v.getChildAt(i))?.let { return it }
        return null
    }

    fun screenshot(activity: Activity, name: String): File = ScreenshotUtil.save(render(activity), name)
}
