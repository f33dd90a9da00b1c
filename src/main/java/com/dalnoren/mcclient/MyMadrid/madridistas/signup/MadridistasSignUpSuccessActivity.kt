/*
 * Hosts the sign-up success fragment and forwards the member name and id it was started with.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridBaseActivity

class MadridistasSignUpSuccessActivity : RealMadridBaseActivity() {

    companion object {

        const val ARG_MADRIDISTA_NAME = "arg:madridista_name"
        const val ARG_MADRIDISTA_ID = "arg:madridista_id"

        fun start(context: Context, madridistaName: String?, madridistaId: String?) {
            context.startActivity(
                Intent(context, MadridistasSignUpSuccessActivity::class.java)
                    .putExtra(ARG_MADRIDISTA_NAME, madridistaName)
                    .putExtra(ARG_MADRIDISTA_ID, madridistaId)
            )
        }
    }

    /**
     * Reads the extras written by start. Either value may be null.
     */
    override fun getRootFragment(): Fragment? {
        return MadridistasSignUpSuccessFragment.newInstance(
            intent.getStringExtra(ARG_MADRIDISTA_NAME),
            intent.getStringExtra(ARG_MADRIDISTA_ID),
        )
    }

    /**
     * Because super is not called, the back key is ignored on this screen.
     */
    override fun onBackPressed() {

    }
}
