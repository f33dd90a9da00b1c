/*
 * Opens the sign-up success screen with the name and id extras, but only when the given intent
 * carries extra:is_success set to true. A null intent or a missing flag does nothing.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import android.content.Context
import android.content.Intent

class MadridistasSignUpResponseResolverTask(private val context: Context, private val intent: Intent?) : Runnable {

    override fun run() {
        if (intent?.getBooleanExtra("extra:is_success", false) == true) {
            MadridistasSignUpSuccessActivity.start(
                context,
                intent?.getStringExtra("extra:madridista_name"),
                intent?.getStringExtra("extra:madridista_id")
            )
        }
    }

}
