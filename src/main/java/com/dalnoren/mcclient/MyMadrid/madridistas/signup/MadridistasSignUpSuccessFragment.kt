/*
 * Shows the confirmation screen after a Madridistas sign-up, tracked under the name
 * MadridistaConfirmation. The name and id come from the arguments Bundle built by newInstance.
 * initViews fills the texts from string resources, loads the image from the app configuration and
 * wires the single button. That button records a navigation event and restarts the app through
 * SplashActivity.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment
import com.dalnoren.mcclient.MyMadrid.activities.SplashActivity
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage

@Trackable(name = "MadridistaConfirmation")
class MadridistasSignUpSuccessFragment : RealMadridFragment() {

    private val tvTitle1: TextView by findView(R.id.tvTitle1)

    private val tvTitle2: TextView by findView(R.id.tvTitle2)

    private val tvDescription1: TextView by findView(R.id.tvDescription1)

    private val tvDescription2: TextView by findView(R.id.tvDescription2)

    private val tvDescription3: TextView by findView(R.id.tvDescription3)

    private val tvDescription4: TextView by findView(R.id.tvDescription4)

    private val btGoToMadridistasArea: Button by findView(R.id.btGoToMadridistasArea)

    private val imgSuccess: ImageView by findView(R.id.imgSuccess)

    /**
     * Null when the argument is missing or is not a String.
     */
    private val madridistaName by lazy {
        arguments?.get(ARG_MADRIDISTA_NAME) as? String
    }

    private val madridistaID by lazy {
        arguments?.get(ARG_MADRIDISTA_ID) as? String
    }

    override fun getLayout(): Int {
        return R.layout.activity_madridistas_sign_up_success
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        tvTitle1.text = getString(R.string.RegisterSuccessTitle)
        tvTitle2.text = getString(R.string.RegisterSuccessSecondaryTitle)
        tvDescription2.text = getString(R.string.RegisterSuccessText1)
        tvDescription3.text = getString(R.string.RegisterSuccessText2)
        tvDescription4.text = getString(R.string.RegisterSuccessText3)
        btGoToMadridistasArea.text = getString(R.string.RegisterSuccessGoToArea)

        // The image URL is read from the configuration singleton each time the views are set up.
        imgSuccess.loadImage(AppConfigurationHandler.getInstance().madridistasSuccessImageUrl)
        // Builds the greeting prefix: a name N is shown as "N,", and a null name gives empty text.
        tvDescription1.text = madridistaName?.let { "$it," }.orEmpty()
        btGoToMadridistasArea.setOnClickListener {
            BITracker.trackBusinessNavigationAtOnceSimple(
                "MadridistaArea_Button",
                "MadridistaConfirmation",
                "System"
            )
            // Guest users restart with a login request that carries the new member id. Signed-in
            // users restart flagged as a new member.
            if(AuthDataStore.isGuestUser(context)) {
                SplashActivity.start(
                    context,
                    bundleOf(
                        "extra:from_login_request" to true,
                        "extra:madridista_id" to madridistaID
                    )
                )
            } else {
                SplashActivity.start(context, bundleOf("extra:from_new_madridista" to true))
            }
        }
    }

    /**
     * There is nothing to fetch, because all content is set in initViews.
     */
    override fun loadData() {

    }

    companion object {
        /**
         * These keys hold the same string values as the activity's keys, but they are only read
         * from the Bundle made in newInstance.
         */
        private const val ARG_MADRIDISTA_NAME = "arg:madridista_name"
        private const val ARG_MADRIDISTA_ID = "arg:madridista_id"

        fun newInstance(madridistaName: String?, madridistaID: String?) =
            MadridistasSignUpSuccessFragment().apply {
                arguments = bundleOf(
                    ARG_MADRIDISTA_NAME to madridistaName,
                    ARG_MADRIDISTA_ID to madridistaID
                )
            }
    }
}
