/*
 * A compound input field built from a label, an EditText, an extra-information line and a
 * separator, inflated from R.layout.view_text_input into this ConstraintLayout. Each public
 * property is delegated, and its lambda writes the assigned value into the matching child view.
 * The init block first inflates the layout, then fills those properties from XML attributes, then
 * applies RTL gravity and attaches the text watcher. Edits flow out through onTextChangeListener,
 * the enabled state flows down to every child, and instance-state saving covers only this
 * container's own state.
 */
package com.dalnoren.mcclient.MyMadrid.views

import android.content.Context
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.extensions.children
import com.dalnoren.mcclient.MyMadrid.utils.extensions.obtainAttributes
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable

class TextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), WithLabel, WithError {

    private val tvLabel by findView<TextView>(R.id.tvTextInputViewLabel)
    private val etInput by findView<EditText>(R.id.etTextInputView)
    private val tvExtraInformation by findView<TextView>(R.id.tvExtraInformation)
    private val separatorView by findView<View>(R.id.separatorView)

    /**
     * Receives the full current text after every edit, including edits caused by assigning
     * editableText, because the watcher sits on the EditText itself; when null, no one is
     * notified.
     */
    var onTextChangeListener: ((value: String) -> Unit)? = null

    override var label by simpleObservable<String?>(null) { tvLabel.text = it }
    /**
     * A null error hides the extra-information line with GONE so it takes no space; any non-null
     * string makes it visible.
     */
    override var error by simpleObservable<String?>(null) {
        tvExtraInformation.text = it
        tvExtraInformation.visibility = if (it == null) View.GONE else View.VISIBLE
    }

    var hint by simpleObservable<String?>(null) { etInput.hint = it }
    /**
     * Assigning replaces the whole EditText content and, through the watcher added in init, also
     * fires onTextChangeListener.
     */
    var editableText by simpleObservable<String?>(null) { etInput.setText(it) }
    var imeAction by simpleObservable(ImeAction.IME_ACTION_NONE) {
        etInput.imeOptions = toImeOption(it)
    }
    var inputType by simpleObservable(ViewInputType.INPUT_TYPE_TEXT) {
        etInput.inputType = toInputType(it)
    }
    /**
     * -1 is treated as "no color": the lambda skips both it and null, leaving the separator's
     * layout background, and getColor in init returns -1 when the attribute is absent.
     */
    var separatorColor: Int? by simpleObservable { value ->
        value?.let { if (it != -1) separatorView.setBackgroundColor(it) }
    }

    private var isRTL = false

    init {
        isFocusable = true
        isFocusableInTouchMode = true

        // Inflation must come before the attributes are applied, since every property lambda
        // writes to a child view that exists only after this call.
        inflate(context, R.layout.view_text_input, this)

        // Indices into R.styleable.TextInputView
        obtainAttributes(attrs, R.styleable.TextInputView) {
            label = getString(6)
            hint = getString(3)
            // Guarded so that an absent attribute doesn't push null through etInput.setText.
            if (hasValue(1)) {
                editableText = getString(1)
            }
            // A missing attribute yields -1, which fromOrdinal maps to IME_ACTION_NONE; on the
            // next line, -1 likewise becomes INPUT_TYPE_TEXT.
            imeAction = ImeAction.fromOrdinal(getInt(4, -1))
            inputType = ViewInputType.fromOrdinal(getInt(5, -1))
            // Goes through the setEnabled override below, so the children take the same state; the
            // default is enabled.
            isEnabled = getBoolean(2, true)
            separatorColor =
                getColor(0, -1)
        }

        isRTL = Utils.isCurrentLanguageRTL(context)
        if(isRTL)
            etInput.gravity = Gravity.RIGHT
        // Added after the attributes are applied, so initial text set from XML never reaches the
        // watcher.
        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                onTextChangeListener?.invoke(s.toString())
            }
        })
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Pushes the state to each direct child, so the EditText and the text views follow the
        // container's enabled state.
        for (child in children) {
            child?.isEnabled = enabled
        }
    }

    /**
     * Save only the parent, not the children.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        // Every instance inflates the same child ids, so letting the children save by id would
        // make several TextInputViews on one screen overwrite each other's state; as a result,
        // this pass doesn't restore the EditText's text.
        dispatchFreezeSelfOnly(container)
    }

    /**
     * Retrieve only the parent, not the children.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    private fun toImeOption(action: ImeAction) =
        when (action) {
            ImeAction.IME_ACTION_NEXT -> EditorInfo.IME_ACTION_NEXT
            ImeAction.IME_ACTION_DONE -> EditorInfo.IME_ACTION_DONE
            ImeAction.IME_ACTION_SEARCH -> EditorInfo.IME_ACTION_SEARCH
            ImeAction.IME_ACTION_NONE -> EditorInfo.IME_ACTION_NONE
        }

    private fun toInputType(type: ViewInputType) =
        when (type) {
            ViewInputType.INPUT_TYPE_TEXT -> InputType.TYPE_CLASS_TEXT
            ViewInputType.INPUT_TYPE_PASSWORD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            ViewInputType.INPUT_TYPE_EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            ViewInputType.INPUT_TYPE_NUMBER -> InputType.TYPE_CLASS_NUMBER
            ViewInputType.INPUT_TYPE_NUMERIC_PASSWORD -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            ViewInputType.INPUT_TYPE_PHONE -> InputType.TYPE_CLASS_PHONE
        }

    enum class ViewInputType {
        INPUT_TYPE_TEXT,
        INPUT_TYPE_PASSWORD,
        INPUT_TYPE_EMAIL,
        INPUT_TYPE_NUMBER,
        INPUT_TYPE_NUMERIC_PASSWORD,
        INPUT_TYPE_PHONE;

        companion object {
            /**
             * Maps the raw XML integer through the *_ORDINAL constants rather than Kotlin's
             * ordinal; for example, 4 gives INPUT_TYPE_NUMERIC_PASSWORD, and any unknown value
             * falls back to INPUT_TYPE_TEXT.
             */
            fun fromOrdinal(ordinal: Int) =
                when (ordinal) {
                    INPUT_TYPE_TEXT_ORDINAL -> INPUT_TYPE_TEXT
                    INPUT_TYPE_PASSWORD_ORDINAL -> INPUT_TYPE_PASSWORD
                    INPUT_TYPE_EMAIL_ORDINAL -> INPUT_TYPE_EMAIL
                    INPUT_TYPE_NUMBER_ORDINAL -> INPUT_TYPE_NUMBER
                    INPUT_TYPE_NUMERIC_PASSWORD_ORDINAL -> INPUT_TYPE_NUMERIC_PASSWORD
                    INPUT_TYPE_PHONE_ORDINAL -> INPUT_TYPE_PHONE
                    else -> INPUT_TYPE_TEXT

                }
        }
    }

    enum class ImeAction {
        IME_ACTION_NONE,
        IME_ACTION_NEXT,
        IME_ACTION_DONE,
        IME_ACTION_SEARCH;

        companion object {
            /**
             * The XML numbering differs from declaration order: 0 means NEXT, 1 DONE and 2 SEARCH,
             * while NONE has no number and is reached only through the else branch, for example
             * with -1.
             */
            fun fromOrdinal(ordinal: Int) =
                when (ordinal) {
                    IME_ACTION_NEXT_ORDINAL -> IME_ACTION_NEXT
                    IME_ACTION_DONE_ORDINAL -> IME_ACTION_DONE
                    IME_ACTION_SEARCH_ORDINAL -> IME_ACTION_SEARCH
                    else -> IME_ACTION_NONE
                }
        }
    }

    /**
     * Raw values read from XML attributes, so changing one changes how existing layouts are
     * interpreted.
     */
    companion object {
        private const val INPUT_TYPE_TEXT_ORDINAL = 0
        private const val INPUT_TYPE_PASSWORD_ORDINAL = 1
        private const val INPUT_TYPE_EMAIL_ORDINAL  = 2
        private const val INPUT_TYPE_NUMBER_ORDINAL = 3
        private const val INPUT_TYPE_NUMERIC_PASSWORD_ORDINAL = 4
        private const val INPUT_TYPE_PHONE_ORDINAL = 5

        private const val IME_ACTION_NEXT_ORDINAL = 0
        private const val IME_ACTION_DONE_ORDINAL = 1
        private const val IME_ACTION_SEARCH_ORDINAL = 2
    }
}
