/*
 * Shows a dialog asking a fan to link their account, using a Fan that newInstance stores in the
 * argument bundle. onDataViewCreated binds the views and fills them from string resources, an
 * image URL from app configuration, the fan's email and name, and a question line with its second
 * part in bold. The checkbox writes the do-not-show preference, and sendCloseEvent logs a cancel
 * event.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView
import com.microsoft.mdp.sdk.model.fan.Fan

class MadridistaRequestLinkDialog : RealMadridDialogContainerView() {

    companion object {

        private const val ARG_FAN = "arg:fan"

        /**
         * Keeps the fan in the arguments bundle instead of a field, so the lazy fan property reads
         * it back from there.
         */
        fun newInstance(fan: Fan): MadridistaRequestLinkDialog {
            return MadridistaRequestLinkDialog().apply {
                arguments = bundleOf(ARG_FAN to fan)
            }
        }
    }

    /**
     * Resolved on first access. It is null when arguments are missing or the stored value is not a
     * Fan. In that case the email text is set to null and the name falls back to the generic
     * title.
     */
    private val fan by lazy {
        arguments?.get(ARG_FAN) as? Fan
    }

    private lateinit var imgMadridistas: ImageView
    private lateinit var nameTitle: TextView
    private lateinit var emailTitle: TextView
    private lateinit var emailText: TextView
    private lateinit var linkText: TextView
    private lateinit var email: TextView
    private lateinit var name: TextView
    private lateinit var cbDoNotShowMore: CheckBox


    override fun onDataViewCreated(v: View) {
        imgMadridistas = v.findViewById(R.id.imgMadridistas)
        nameTitle = v.findViewById(R.id.nameTitle)
        emailTitle = v.findViewById(R.id.emailTitle)
        emailText = v.findViewById(R.id.emailText)
        linkText = v.findViewById(R.id.linkText)
        email = v.findViewById(R.id.email)
        name = v.findViewById(R.id.name)
        cbDoNotShowMore = v.findViewById(R.id.cbDoNotShowMore)

        nameTitle.text = getString(R.string.MadridistasLinkDialogTitle)
        emailTitle.text = getString(R.string.MadridistasLinkDialogEmail1)
        emailText.text = getString(R.string.MadridistasLinkDialogEmail2)

        linkText.text = buildQuestionText()

        cbDoNotShowMore.text = getString(R.string.DoNotShowMore)
        // Fires on every change in either direction and logs the same event both times. Checking
        // stores false for showing the link request, and unchecking stores true.
        cbDoNotShowMore.setOnCheckedChangeListener { _, isChecked ->
            BITracker.trackBusinessNavigationAtOnceSimple(
                "LinkMadridistaNoAskAgain",
                "LinkPossibleMadridista"
            )
            SettingsHandler.setShowMadridistasLinkRequest(context, !isChecked)
        }

        val madridListas = AppConfigurationHandler.getInstance().madridistasRequestDialogImageUrl
        imgMadridistas.loadImage(madridListas)
        email.text = fan?.defaultEmail
        // A blank or missing name counts as no name. For a name such as Ana, the name view shows
        // Ana followed by the second title string. Otherwise the name view is left untouched, and
        // nameTitle is overwritten with the first and second title strings joined.
        val madridista = fan?.name?.takeIf { it.isNotBlank() }
        if (madridista != null) {
            name.text = madridista + getString(R.string.MadridistasLinkDialogTitle2)
        } else {
            nameTitle.text = getString(R.string.MadridistasLinkDialogTitle) +
                    getString(R.string.MadridistasLinkDialogTitle2)
        }

    }

    override fun sendCloseEvent() {
        BITracker.trackBusinessNavigationAtOnceSimple(
            "LinkMadridistaCancel",
            "LinkPossibleMadridista",
            "Home"
        )
    }


    /**
     * Joins the two question strings with a space and bolds the second one. With a question1 of 5
     * characters, question2 starts at index 6, so the bold span runs from 6 to 6 plus question2's
     * length.
     */
    private fun buildQuestionText(): CharSequence {
        val question1 = getString(R.string.MadridistasLinkDialogQuestion1)
        val question2 = getString(R.string.MadridistasLinkDialogQuestion2)

        val text = "$question1 $question2"

        val start = text.indexOf(question2)
        return if (start == -1) {
            text
        } else {
            SpannableString(text).apply {
                setSpan(StyleSpan(Typeface.BOLD), start, start + question2.length, 0)
            }
        }
    }

    /**
     * Content layout for the dialog, whose views onDataViewCreated looks up by id.
     */
    override fun getDataContainer() = R.layout.dialog_madridistas_request_link

}
