package com.dalnoren.mcclient.MyMadrid.ui.view.store

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.start.AppHost
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * From the program's start: the Shop tab loads the page StoreHelper builds for the account the
 * app holds (a guest here: the shop's own address with the store UTM parameters; a signed-in
 * user's single sign-on address is StoreHelperTest's).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoreTabTest {
    @get:Rule
    val resetDispatcher = ComposeDispatcherResetRule()

    /** A device where the onboarding was done before, so no sheet covers the tabs. */
    @Before
    fun device() {
        AppHost.runAsDevice()
        AppHost.onboardingDone()
    }

    @After
    fun stop() = AppHost.stop()

    companion object {
        @JvmStatic @BeforeClass
        fun boot() = AppHost.boot()

        @JvmStatic @AfterClass
        fun stopServer() = AppHost.stopServer()
    }

    private fun webViews(v: View): List<WebView> = when (v) {
        is WebView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun shopTabLoadsTheStorePage() {
        val activity = AppHost.start(AppHost.intent()).get()
        val shop = activity.getString(R.string.bottomnav_shop)
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf {
                it.config.getOrNull(SemanticsActions.OnClick) != null &&
                    it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { d -> d.contains(shop) }
            } ?: node.children.firstNotNullOfOrNull(::find)
        AppHost.render(activity)
        find(AppHost.composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.settle(3, activity)

        val web = webViews(activity.window.decorView)
        assertTrue("no web view; texts: ${AppHost.texts(activity)}", web.isNotEmpty())
        val loaded = Uri.parse(shadowOf(web.last()).lastLoadedUrl)
        assertTrue("$loaded", loaded.host.orEmpty().endsWith("shop.example"))
        assertTrue("$loaded", loaded.getQueryParameter("utm_campaign").orEmpty().startsWith("shop_app_perm_"))
    }
}
