/*
 * Provides the base card for one sign-up form section: an expandable panel whose header reflects a
 * form state, while subclasses supply the content and summary layouts, the titles and the
 * validation. The constructor inflates the shell, places the subclass layouts in the content and
 * summary containers, wires the expansion and save listeners and enters NONE. Every header change
 * goes through moveToState, which checks canMoveToState, updates the header views and then
 * notifies the state listener. Callers push data changes through update(), and expand() and
 * collapse() drive the panel from outside.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IntDef
import androidx.cardview.widget.CardView
import com.github.florent37.expansionpanel.ExpansionLayout
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.hideKeyBoard
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible

@Suppress("LeakingThis")
abstract class MadridistasSignUpFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CardView(context, attrs, defStyleAttr), MadridistasSignUpFormViewI, DataChangeListener {

    private val viewFormRoot: View by findView(R.id.viewFormRoot)

    private val tvFormTitle: TextView by findView(R.id.tvFormTitle)

    private val tvFormSubtitle: TextView by findView(R.id.tvFormSubtitle)

    private val imgFormValid: ImageView by findView(R.id.imgFormValid)

    private val btToggleContent: ImageView by findView(R.id.btToggleContent)

    private val tvError: TextView by findView(R.id.tvError)

    private val viewFormContainer: ViewGroup by findView(R.id.viewFormContainer)

    private val viewFormResume: ViewGroup by findView(R.id.viewFormResume)

    private val viewExpansionLayout: ExpansionLayout by findView(R.id.viewExpansionLayout)

    private val btSaveForm: Button by findView(R.id.btSave)

    private val viewFormHeader: ViewGroup by findView(R.id.viewFormHeader)

    var dataOwner: MadridistasSignUpDataOwner? = null

    /**
     * Receives the new state after each actual change. It is still null during construction, so
     * the initial move to NONE is not reported.
     */
    private var onFormStateChangeListener: ((state: Int) -> Unit)? = null

    @FormState
    var currentState: Int = -1
        private set

    init {
        inflate(context, R.layout.view_madridistas_sign_up_form, this)
        // The subclass layouts go into containers that the shell inflated on the line above, so
        // this order must stay.
        LayoutInflater.from(context).inflate(formContentLayoutIdRes, viewFormContainer, true)
        LayoutInflater.from(context).inflate(formResumeLayoutIdRes, viewFormResume, true)

        val layoutTransition = LayoutTransition()
        layoutTransition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
        layoutTransition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
        viewFormHeader.layoutTransition = layoutTransition

        tvFormTitle.text = formTitle
        tvFormSubtitle.text = formSubTitle
        btSaveForm.text = context.getString(R.string.Save)

        // Follows the expansion indicator. Opening always goes to EXPANDED. Closing validates with
        // error feedback and picks the OK or KO state.
        viewExpansionLayout.addIndicatorListener { expansionLayout, expanded ->
            if (expanded) {
                moveToState(EXPANDED)
            } else if (isFormValid(true)) {
                moveToState(COLLAPSED_OK)
            } else {
                moveToState(COLLAPSED_KO)
            }
        }

        // Hides the keyboard on every expand or collapse. On collapse it also moves focus to
        // viewFormRoot.
        viewExpansionLayout.addListener { expansionLayout, expanded ->
            this.hideKeyBoard()
            if (!expanded) {
                viewFormRoot.requestFocus()
            }
        }

        // An invalid form stays open, and isFormValid(true) lets the subclass show its field
        // errors.
        btSaveForm.setOnClickListener {
            if(isFormValid(true)) {
                collapse()
            }
        }

        moveToState(NONE)

        // Deferred with post, so subclasses receive their inflated views only after this
        // constructor has returned.
        viewFormContainer.post {
            onContentViewCreated(viewFormContainer)
        }

        viewFormResume.post {
            onResumeViewCreated(viewFormResume)
        }
    }

    fun setOnFormStateChangeListener(onFormStateChangeListener: ((state: Int) -> Unit)?) {
        this.onFormStateChangeListener = onFormStateChangeListener
    }

    fun getOnFormStateChangeListener() = onFormStateChangeListener

    /**
     * Both steps run later on the UI thread. onDataChanged runs first so that validation sees the
     * refreshed data.
     */
    fun update() {
        post {
            onDataChanged()
            attemptDataValidation()
        }
    }

    protected abstract fun onDataChanged()

    fun expand() {
        viewExpansionLayout.expand(true)
        moveToState(EXPANDED)
    }

    fun collapse() {
        viewExpansionLayout.collapse(true)
        if (isFormValid(true)) {
            moveToState(COLLAPSED_OK)
        } else {
            moveToState(COLLAPSED_KO)
        }
    }

    /**
     * Performs a silent check after data changes while the form is collapsed. It does nothing when
     * the form is expanded, and it passes false so field errors are not updated. On a fresh form
     * still in NONE, an invalid result is refused by canMoveToState. The form then stays in NONE
     * until its data is valid or the user expands it.
     */
    protected fun attemptDataValidation() {
        if(viewExpansionLayout.isExpanded()) {
            return
        }
        if (isFormValid(false)) {
            moveToState(COLLAPSED_OK)
        } else {
            moveToState(COLLAPSED_KO)
        }
    }

    private fun moveToState(@FormState newState: Int) {
        // Repeating the current state, or a refused move, changes nothing and calls no listener.
        if (currentState != newState && canMoveToState(newState)) {
            currentState = newState

            when (newState) {
                EXPANDED -> {
                    // Shifts the title 16dp left while expanded. Every other state animates it
                    // back to 0.
                    tvFormTitle.animate().translationX(-dip(16).toFloat())

                    btToggleContent.setImageResource(R.drawable.close_icon)
                    tvError.gone()
                    tvFormSubtitle.gone()
                    imgFormValid.gone()
                    viewFormResume.gone()
                }
                COLLAPSED_OK -> {
                    tvFormTitle.animate().translationX(0f)

                    btToggleContent.setImageResource(R.drawable.pencil_icon)
                    tvError.gone()
                    tvFormSubtitle.gone()
                    imgFormValid.visible()
                    viewFormResume.visible()
                }
                COLLAPSED_KO -> {
                    tvFormTitle.animate().translationX(0f)

                    btToggleContent.setImageResource(R.drawable.pencil_icon)
                    tvError.visible()
                    tvError.text = getInvalidFormMessage()
                    tvFormSubtitle.gone()
                    imgFormValid.gone()
                    viewFormResume.gone()
                }
                else /*NONE*/ -> {
                    tvFormTitle.animate().translationX(0f)

                    btToggleContent.setImageResource(R.drawable.pencil_icon)
                    tvError.gone()
                    tvFormSubtitle.visible()
                    imgFormValid.gone()
                    viewFormResume.gone()
                }
            }
            onFormStateChangeListener?.invoke(currentState)
        }
    }

    /**
     * EXPANDED and COLLAPSED_OK are always allowed. COLLAPSED_KO is refused from NONE. NONE is
     * allowed only from -1, which happens once, during init.
     */
    private fun canMoveToState(@FormState newState: Int): Boolean {
        return when (newState) {
            EXPANDED -> true
            COLLAPSED_OK -> true
            COLLAPSED_KO -> currentState != NONE
            else -> currentState == -1
        }
    }

    /**
     * 0: NONE
     * 1: EXPANDED
     * 3: COLLAPSED_OK
     * 4: COLLAPSED_KO
     */
    @IntDef(NONE, EXPANDED, COLLAPSED_OK, COLLAPSED_KO)
    @Retention(AnnotationRetention.SOURCE)
    annotation class FormState

    companion object {
        const val NONE = 0
        const val EXPANDED = 1
        const val COLLAPSED_OK = 3
        const val COLLAPSED_KO = 4
    }

    /**
     * Supplies the text shown in tvError for COLLAPSED_KO. Subclasses may override it.
     */
    open fun getInvalidFormMessage() : String {
        return context.getString(R.string.SignInMadridistasMissingDataToBeFilled)
    }
}
