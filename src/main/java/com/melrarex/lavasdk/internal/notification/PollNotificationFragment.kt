/*
 * Shows a poll-style notification dialog built at runtime from two parcelables in the arguments
 * bundle: a DynamicNotification and a NotificationMetaDataInfo. When the view is created, initData
 * reads both and dismisses if either is missing. setupViews then fills llContainer with a
 * background colour, an optional title, one text view per TEXT arg and a row of BUTTON args. Each
 * button's tag holds its argName, so a click can find its ANALYTICS dependencies, record them as
 * functional tracking events and then dismiss. onDismiss tells dismissListener whether a button
 * caused the close.
 */
package com.melrarex.lavasdk.internal.notification

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.melrarex.lavasdk.LavaPIConsentFlag
import com.melrarex.lavasdk.R
import com.melrarex.lavasdk.Track
import com.melrarex.lavasdk.internal.TrackEventManager
import com.melrarex.lavasdk.internal.Wrapper
import com.melrarex.lavasdk.internal.core.ExecutionContext

class PollNotificationFragment : DialogFragment(R.layout.dialog_fragment_dynamic),View.OnClickListener {
    private var llContainer: LinearLayout? = null
    var dynamicNotification: DynamicNotification? = null
    var notificationInfo : NotificationMetaDataInfo? = null
    var dismissListener : DialogDismissListener? = null
    companion object {
        const val NOTIFICATION_INFO: String = "NOTIFICATION_INFO";
        const val DYNAMIC_NOTIFICATION: String = "DYNAMIC_NOTIFICATION";
    }

    /**
     * Reset in initData and set only in onClick before dismiss, so onDismiss can tell a
     * button-driven close from any other dismissal.
     */
    private var buttonClicked = false

    /**
     * Only ANALYTICS operations with non-null argData have an effect: the action, the category and
     * each param are logged, then sent as one Track with the params as metadata. Every other
     * operation is ignored.
     */
    private fun performDependency(dependency: ArgDependency, context: ExecutionContext) {
        when(dependency.argOperation){
            ArgDepOperation.ANALYTICS -> {
                dependency.argData?.let {
                    context.d("SHOW_ANALYTICS action : ${it.action} category : ${it.category}")
                    for (key in it.params.keys) {
                        context.d("SHOW_ANALYTICS params $key : ${it.params[key]}")
                    }
                    TrackEventManager.trackFunctional(Track(it.action , it.category , metadata = it.params))
                }
            }
            else -> {}
        }
    }

    private fun initData(context: ExecutionContext) {
        val arguments = arguments
        if (arguments == null) {
            context.e("PollNotificationFragment will dismiss because there is no bundle")
            dismiss()
        } else {
            if (arguments.containsKey(DYNAMIC_NOTIFICATION)) {
                // The bundle needs a class loader that can find the SDK's Parcelable class before
                // getParcelable can rebuild it.
                arguments.classLoader = DynamicNotification::class.java.classLoader
                dynamicNotification = arguments.getParcelable(DYNAMIC_NOTIFICATION)
            }else {
                context.e("PollNotificationFragment will dismiss because there is no dynamicNotification")
            }
            if (arguments.containsKey(NOTIFICATION_INFO)) {
                arguments.classLoader = NotificationMetaDataInfo::class.java.classLoader
                notificationInfo = arguments.getParcelable(NOTIFICATION_INFO)
            }else {
                context.e("PollNotificationFragment will dismiss because there is no notificationInfo")
            }
            // The missing-key branches above only log; this is the single point that dismisses for
            // missing data. Setup still runs afterwards, but each builder uses safe calls on the
            // null fields.
            if(dynamicNotification == null || notificationInfo == null) {
                dismiss()
            }
        }
        // Back presses and outside touches cannot close the dialog, so it ends through a button
        // click or an explicit dismiss.
        isCancelable = false
        buttonClicked = false
    }

    private fun setupButtons(context: ExecutionContext) {
        // Returns with no button row when the notification, its metaData or its appArgs is null;
        // an empty filtered list still adds an empty row after logging.
        val buttonArgs = dynamicNotification
                ?.metaData
                ?.appArgs
                ?.filter { it.argType == AppArgType.BUTTON } ?: return

        val llButtons = LinearLayout(activity)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        llButtons.layoutParams = layoutParams

        if(buttonArgs.isEmpty()) {
            context.e("PollNotificationFragment notification template contains no buttons")
        }

        buttonArgs.forEachIndexed { index, arg ->
            val button = Button(activity)
            button.setBackgroundResource(R.drawable.selector_interactive_notification_button)
            button.text = arg.argDisplayText
            button.tag = arg.argName
            button.setOnClickListener(this)

            // Width 0 with weight 1 splits the row equally, so three buttons each get a third of
            // the width.
            val btnParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            btnParams.weight = 1f
            // Only buttons after the first get a left margin, which leaves a gap between
            // neighbours and none at the row's start.
            if (index > 0) {
                btnParams.setMargins(ViewUtils.getDPFromPixels(requireActivity(), 8), 0, 0, 0)
            }
            button.layoutParams = btnParams
            llButtons.addView(button)
        }
        llContainer?.addView(llButtons)
    }

    private fun setupContainer() {
        val style = NotificationInAppManager.instance.style
        llContainer?.setBackgroundColor(style.getBackgroundColor())
    }

    private fun setupMessage(context: ExecutionContext) {
        val style = NotificationInAppManager.instance.style
        // Returns without adding text when the notification, its metaData or its appArgs is null.
        val textArgs = dynamicNotification
                ?.metaData
                ?.appArgs
                ?.filter { it.argType == AppArgType.TEXT } ?: return

        if(textArgs.isEmpty()) {
            context.e("PollNotificationFragment notification template contains no text args")
        }

        // Adds one centred TextView per TEXT arg in appArgs order, each showing argValue with
        // 7-unit padding converted through ViewUtils.
        textArgs.forEach {
            val textView = TextView(activity)
            textView.text = it.argValue
            textView.typeface = style.getContentFont()
            textView.textSize = style.getContentTextSize()
            textView.setTextColor(style.getContentTextColor())
            textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            val dpPadding = ViewUtils.getDPFromPixels(requireActivity(), 7)
            textView.setPadding(dpPadding, dpPadding, dpPadding, dpPadding)
            llContainer?.addView(textView)
        }
    }

    private fun setupTitle() {
        val style = NotificationInAppManager.instance.style
        var title: String? = null
        // A null repeat_title counts as true, so the title shows unless the flag is explicitly
        // false; with no notificationInfo the title stays null.
        if (notificationInfo?.repeat_title != false) {
            notificationInfo?.let {
                title = it.title
            }
        }
        // Skips the view for both a null and an empty title.
        if (!TextUtils.isEmpty(title)) {
            val tvTitle = TextView(activity)
            tvTitle.setPadding(10, 10, 10, 10)
            tvTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.lsdk_push_notification_text_color
                )
            )
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tvTitle.layoutParams = params
            tvTitle.text = title

            tvTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER
            tvTitle.textSize = style.getTitleTextSize()
            tvTitle.typeface = style.getTitleFont()
            tvTitle.setTextColor(style.getTitleTextColor())

            llContainer?.addView(tvTitle)
        }
    }

    /**
     * The call order sets the vertical layout: title above the messages, and the button row last.
     * llContainer must be looked up first because every step adds to it.
     */
    private fun setupViews(view: View, context: ExecutionContext) {
        llContainer = view.findViewById(R.id.llContainer)

        setupContainer()
        setupTitle()
        setupMessage(context)
        setupButtons(context)
    }

    /**
     * A non-String tag becomes null, and the lookup then matches only args whose argName is null.
     * buttonClicked is set before dismiss so onDismiss reports true.
     */
    override fun onClick(view: View) {
        Wrapper.execWithCatch(setOf(LavaPIConsentFlag.StrictlyNecessary) , false, {
            buttonClicked = true
            val btnArgName = view.tag as? String
            performButtonClick(btnArgName , it)
            dismiss()
        })
    }

    /**
     * Runs for every dismissal, including the one from initData when data is missing; in that case
     * it reports false.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(buttonClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Wrapper.execWithCatch(setOf(LavaPIConsentFlag.StrictlyNecessary) , false, {
            initData(it)
            setupViews(view , it)
        })
    }

    /**
     * Every BUTTON arg whose argName equals type is matched, so duplicate names all run. Their
     * dependencies run in list order.
     */
    internal fun performButtonClick(type: String?, devCtx: ExecutionContext) {
        val buttonArg = dynamicNotification
                ?.metaData
                ?.appArgs
                ?.filter { it.argType == AppArgType.BUTTON && it.argName == type } ?: return

        buttonArg.forEach {
            it.argDependencies.forEach { dependency ->
                performDependency(dependency , devCtx)
            }
        }
    }
}
