/*
 * A non-cancelable dialog that asks for a fingerprint to save a message under a key alias.
 * newInstance packs its inputs into arguments, and onCreate reads them back. When the view is
 * built, the dialog fills in the title and description, hands the message to
 * FingerPrintAuthHandler.save and adds a Cancel button. The handler is started in onStart and
 * stopped in onStop, and it reports back through onMessageSaved and onError. The result reaches
 * the callback lambda as (success, canceled).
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

class FingerPrintSaveDialog : RealMadridDialogContainerView(), FingerPrintAuthHandler.FingerPrintAuthHandlerCallback {

    companion object {

        private const val ARG_KEY_ALIAS = "arg:key_alias"
        private const val ARG_MESSAGE = "arg:message"
        private const val ARG_TITLE = "arg:title"
        private const val ARG_DESCRIPTION = "arg:description"

        /**
         * Lets Java callers leave out description, or both description and title.
         */
        @JvmOverloads
        fun newInstance(keyAlias: String,
                        fingerPrintSaveMessage: FingerPrintSaveMessage,
                        description: String? = null,
                        title: String? = null
        ): FingerPrintSaveDialog {

            return FingerPrintSaveDialog().apply {
                arguments = bundleOf(
                        ARG_KEY_ALIAS to keyAlias,
                        ARG_MESSAGE to fingerPrintSaveMessage
                ).apply {
                    // Title and description are added only when non-null; missing ones come back
                    // as null in onCreate, and the view then uses the default strings.
                    title?.let { putString(ARG_TITLE, title) }
                    description?.let { putString(ARG_DESCRIPTION, description) }
                }
                // With back and outside taps disabled, the dialog closes only through Cancel or a
                // save result, and both invoke callback.
                isCancelable = false
            }
        }

        /**
         * Builds a handler with no callback just to ask whether fingerprint use is available for
         * this alias.
         */
        fun canShow(context: Context, keyAlias: String): Boolean {
            val fingerPrintAuthHandler = FingerPrintAuthHandler(context, keyAlias)
            return fingerPrintAuthHandler.isAvailable
        }
    }

    override fun getDataContainer() = R.layout.dialog_fingerprint

    private lateinit var keyAlias: String
    private lateinit var message: FingerPrintSaveMessage
    private var title: String? = null
    private var description: String? = null
    private lateinit var tvTitle: TextView
    private lateinit var tvDescription: TextView
    private lateinit var tvError: TextView
    /**
     * Receives (saved, false) after a save result or (false, true) after Cancel; if it is null,
     * the result is dropped.
     */
    var callback: ((success: Boolean, canceled: Boolean) -> Unit)? = null

    /**
     * Lazy because keyAlias is set only in onCreate, so the handler must not be touched before
     * then.
     */
    private val fingerPrintAuthHandler by lazy { FingerPrintAuthHandler(context!!, keyAlias, this) }

    override fun onDataViewCreated(v: View) {
        tvTitle = v.findViewById(R.id.tvTitle)
        tvDescription = v.findViewById(R.id.tvDescription)
        tvError = v.findViewById(R.id.tvError)

        tvTitle.text = title ?: context!!.getString(R.string.TitleFingerPrintDialogDefault)
        tvDescription.text = description ?: context!!.getString(R.string.DescriptionFingerPrintDialogDefault)
        // The message is handed over when the view is built, before onStart starts the handler.
        fingerPrintAuthHandler.save(message)
        setGenericButtons(context!!.getString(R.string.Cancel), null, {
            callback?.invoke(false, true)
            dismiss()
        }, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            keyAlias = args.getString(ARG_KEY_ALIAS) ?: ""
            message = args.getSerializable(ARG_MESSAGE) as FingerPrintSaveMessage
            title = args.getString(ARG_TITLE)
            description = args.getString(ARG_DESCRIPTION)
        }
    }

    override fun onStart() {
        super.onStart()
        fingerPrintAuthHandler.start()
    }

    override fun onStop() {
        super.onStop()
        fingerPrintAuthHandler.stop()
    }

    /**
     * This dialog only saves, so loaded messages are ignored.
     */
    override fun onMessageLoaded(message: String?) {}

    /**
     * The dialog closes whether or not the save worked; canceled is false to tell this apart from
     * the Cancel button.
     */
    override fun onMessageSaved(saved: Boolean) {
        callback?.invoke(saved, false)
        dismiss()
    }

    /**
     * Keeps the dialog open and shows the error text; a null error falls back to a generic
     * message.
     */
    override fun onError(error: String?) = tvError.visible().let {
        tvError.text = error ?: tvError.context.getString(R.string.MessageFingerPrintGenericError)
    }

    /**
     * Overrides the base hook with no action, so closing sends no event.
     */
    override fun sendCloseEvent() = Unit
}
