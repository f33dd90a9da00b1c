/*
 * Hosts the Madridistas sign-up flow in a screen started for a result, with
 * MadridistasSignUpFragment as its root. It passes activity results on to the current fragment and
 * asks for confirmation before leaving. When the fragment reports completion, it returns the
 * success flag, name and ID as extras and finishes.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridBaseActivity
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.navigation.toolbar.NavigationIconListener
import com.dalnoren.mcclient.MyMadrid.utils.Utils

@Trackable(name = "NewMadridistaView")
class MadridistasSignUpActivity : RealMadridBaseActivity(), MadridistasSignUpFragment.EventListener {
    companion object {
        const val EXTRA_IS_SUCCESS = "extra:is_success"
        const val EXTRA_MADRIDISTA_NAME = "extra:madridista_name"
        const val EXTRA_MADRIDISTA_ID = "extra:madridista_id"

        /**
         * startForResult uses this code, and the result comes back with it to the launching
         * activity's onActivityResult.
         */
        const val REQUEST_CODE = 65324

        fun startForResult(activity: Activity) {
            activity.startActivityForResult(Intent(activity, MadridistasSignUpActivity::class.java), REQUEST_CODE)
        }
    }


    override fun getRootFragment(): Fragment = MadridistasSignUpFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViewTitle(getString(R.string.SignInMadridistasTitle))
        // The navigation icon goes through onBackPressed, so it shows the same discard-changes
        // dialog as the back button.
        headerBar.setNavigationListener(object: NavigationIconListener {
            override fun onNavigationIconClicked() {
                onBackPressed()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passed on by hand so the visible fragment sees results of activities started through
        // this activity; a null fragment is skipped.
        val fragment = navigationHandler.getCurrentFragment()
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Only the OK listener calls super.onBackPressed and leaves; No has no listener, so the
        // screen stays open.
        Utils.showDialog(this, getString(R.string.SignInMadridistasLooseChanges), getString(R.string.OK),
                DialogInterface.OnClickListener { _,_ ->
                    super.onBackPressed()
                }, getString(R.string.No), null, true)
    }

   override fun onSignUpCompleted(success: Boolean, name: String?, madridistaID: String?) {
        // RESULT_OK is set even when success is false, so the caller reads the outcome from
        // EXTRA_IS_SUCCESS.
        setResult(Activity.RESULT_OK, Intent()
                .putExtra(EXTRA_IS_SUCCESS, success)
                .putExtra(EXTRA_MADRIDISTA_NAME, name)
                .putExtra(EXTRA_MADRIDISTA_ID, madridistaID))
        setFinishingFromUserInteraction(true)
        finish()
    }
}
