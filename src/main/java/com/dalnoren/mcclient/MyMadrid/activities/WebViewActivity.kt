package com.dalnoren.mcclient.MyMadrid.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.browser.WebViewFragment

/**
 * Shows a web page (the "URL" extra, with the optional "headers") in a [WebViewFragment]. With
 * the "portrait" extra false the page is shown in landscape.
 */
class WebViewActivity : RealMadridBaseActivity() {

    /**
     * A fragment that handles back itself returns true.
     */
    interface IOnBackPressed {
        fun onBackPressed(): Boolean
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (!intent.getBooleanExtra("portrait", true)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
        super.onCreate(savedInstanceState)
    }

    override fun getRootFragment(): Fragment = WebViewFragment.newInstance(intent.extras)

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.content)
        if ((fragment as? IOnBackPressed)?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, bundle: Bundle) {
            val intent = Intent(context, WebViewActivity::class.java).putExtras(bundle)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
