/*
 * Shows a non-cancelable dialog that decrypts one stored message with a fingerprint and returns it
 * through callback. onCreate reads keyAlias and messageKey from the arguments; onDataViewCreated
 * fills in the texts and starts the load. onStart and onStop resume and pause listening. Errors
 * appear inline and keep the dialog open; a loaded result, or the Cancel button, closes it.
 */
package com.dalnoren.mcclient.MyMadrid.fingerprint

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView

class FingerPrintLoadDialog: RealMadridDialogContainerView(), FingerPrintAuthHandler.FingerPrintAuthHandlerCallback {

    /**
     * The second argument is true only when Cancel is pressed; (null, false) means the load
     * finished but produced no message.
     */
    var callback:((String?, Boolean) -> Unit)? = null

    /**
     * This is lazy because keyAlias is only set in onCreate and a context must be attached before
     * first use.
     */
    private val fingerPrintAuthHandler: FingerPrintAuthHandler by lazy {
        FingerPrintAuthHandler(context!!, keyAlias, this)
    }

    private lateinit var tvTitle: TextView
    private lateinit var tvDescription: TextView
    private lateinit var tvError: TextView
    private lateinit var keyAlias: String
    private lateinit var messageKey: String
    private var title: String? = null
    private var description: String? = null

    override fun getDataContainer(): Int {
        return R.layout.dialog_fingerprint
    }

    override fun onDataViewCreated(v: View) {
        tvTitle = v.findViewById(R.id.tvTitle)
        tvDescription = v.findViewById(R.id.tvDescription)
        tvError = v.findViewById(R.id.tvError)

        // A missing title or description argument falls back to the default strings.
        tvTitle.text = title ?: context!!.getString(R.string.TitleFingerPrintDialogDefault)
        tvDescription.text = description ?: context!!.getString(R.string.DescriptionFingerPrintDialogDefault)

        // Errors raised at once, such as an unavailable sensor or a missing key, land in tvError
        // while the dialog stays shown.
        fingerPrintAuthHandler.load(messageKey)

        setGenericButtons(context!!.getString(R.string.Cancel), null, View.OnClickListener { view ->
            callback?.invoke(null, true)
            dismiss()
        }, null)
    }

    override fun sendCloseEvent() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentArguments = arguments
        if(fragmentArguments != null) {
            // Missing values become empty strings. If there are no arguments at all, the lateinit
            // fields stay unset and later access throws.
            keyAlias = fragmentArguments.getString(ARG_KEY_ALIAS) ?: ""
            messageKey = fragmentArguments.getString(ARG_KEY_MESSAGE) ?: ""
            title = fragmentArguments.getString(ARG_TITLE)
            description = fragmentArguments.getString(ARG_DESCRIPTION)
        }
    }

    /**
     * This resumes an attempt that onStop paused, for example after the app returns from the
     * background.
     */
    override fun onStart() {
        super.onStart()
        fingerPrintAuthHandler.start()
    }

    override fun onStop() {
        super.onStop()
        fingerPrintAuthHandler.stop()
    }

    /**
     * The dialog only loads, so save results are ignored.
     */
    override fun onMessageSaved(success: Boolean) { }

    /**
     * The dialog closes even when the message is null, reporting it as not cancelled.
     */
    override fun onMessageLoaded(message: String?) {
        callback?.invoke(message, false)
        dismiss()
    }

    /**
     * The dialog is not dismissed here; with isCancelable false, Cancel is then the only way out.
     */
    override fun onError(errorMessage: String?) {
        tvError.visible()
        tvError.text = errorMessage ?: tvError.context.getString(R.string.MessageFingerPrintGenericError)
    }

    companion object {
        private const val ARG_KEY_ALIAS = "arg:key_alias"
        private const val ARG_KEY_MESSAGE = "arg:key_message"
        private const val ARG_TITLE = "arg:title"
        private const val ARG_DESCRIPTION = "arg:description"
        @JvmOverloads
        fun newInstance(keyAlias: String, messageKey: String, description: String? = null, title: String? = null): FingerPrintLoadDialog {
            val fragment = FingerPrintLoadDialog()
            val bundle: Bundle = bundleOf(ARG_KEY_ALIAS to keyAlias,
                                          ARG_KEY_MESSAGE to messageKey)
            if(title != null) {
                bundle.putString(ARG_TITLE, title)
            }
            if(description != null) {
                bundle.putString(ARG_DESCRIPTION, description)
            }

            fragment.arguments = bundle
            fragment.isCancelable = false

            return fragment
        }

        /**
         * This builds a handler with no callback and only checks the sensor and that an entry
         * exists; it does not prove the entry decrypts.
         */
        fun canShow(context: Context, keyAlias: String, messageKey: String): Boolean {
            val fingerPrintAuthHandler = FingerPrintAuthHandler(context, keyAlias)

            return fingerPrintAuthHandler.isAvailable && fingerPrintAuthHandler.canLoad(messageKey)

        }
    }

}
