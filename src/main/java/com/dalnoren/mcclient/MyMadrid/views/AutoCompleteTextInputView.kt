/*
 * Wraps an AutoCompleteTextView in a ConstraintLayout, together with a label and an error text,
 * all inflated from one layout. Each public property is backed by simpleObservable, and its block
 * copies the new value onto the inner views, so both XML attributes and callers configure the
 * widget through these properties. Integer styleable values for the IME action and the input type
 * are mapped first to the nested enums and then to Android flags. Text edits reach callers through
 * onTextChangeListener, and enabled state is passed down to the children.
 */
package com.dalnoren.mcclient.MyMadrid.views

import android.content.Context
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.Filterable
import android.widget.ListAdapter
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.children
import com.dalnoren.mcclient.MyMadrid.utils.extensions.obtainAttributes

class AutoCompleteTextInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr), WithLabel, WithError {

    /**
     * These are the integer values the styleable attributes carry, and they are matched by value
     * rather than by enum ordinal. For example, IME_ACTION_NEXT_ORDINAL is 0 while
     * ImeAction.IME_ACTION_NEXT has ordinal 1.
     */
    companion object {
        private const val IME_ACTION_NEXT_ORDINAL = 0
        private const val IME_ACTION_DONE_ORDINAL = IME_ACTION_NEXT_ORDINAL + 1
        private const val IME_ACTION_SEARCH_ORDINAL = IME_ACTION_DONE_ORDINAL + 1

        private const val INPUT_TYPE_TEXT_ORDINAL = 0
        private const val INPUT_TYPE_PASSWORD_ORDINAL = INPUT_TYPE_TEXT_ORDINAL + 1
        private const val INPUT_TYPE_EMAIL_ORDINAL = INPUT_TYPE_PASSWORD_ORDINAL + 1
        private const val INPUT_TYPE_NUMBER_ORDINAL = INPUT_TYPE_EMAIL_ORDINAL + 1
        private const val INPUT_TYPE_NUMERIC_PASSWORD_ORDINAL = INPUT_TYPE_NUMBER_ORDINAL + 1
        private const val INPUT_TYPE_PHONE_ORDINAL = INPUT_TYPE_NUMERIC_PASSWORD_ORDINAL + 1

        /**
         * This is the number of typed characters needed before suggestions appear, used when the
         * attribute is absent.
         */
        private const val DEFAULT_THRESHOLD = 3
    }

    private val tvLabel: TextView by findView(R.id.tvAutoCompleteTextInputViewLabel)
    private val tvAutoComplete: AutoCompleteTextView by findView(R.id.tvAutoCompleteTextInputView)
    private val tvExtraInformation: TextView by findView(R.id.tvExtraInformation)

    override var label: String? by simpleObservable(null) {
        tvLabel.text = it
    }

    /**
     * A null error hides the extra information view as GONE, so it takes no space; any non-null
     * value shows it.
     */
    override var error: String? by simpleObservable(null) {
        tvExtraInformation.text = it
        tvExtraInformation.visibility = if (it == null) View.GONE else View.VISIBLE
    }

    var hint: String? by simpleObservable(null) {
        tvAutoComplete.hint = it
    }

    /**
     * This calls setText on the inner field, which also fires the TextWatcher below, so
     * onTextChangeListener is invoked for programmatic changes as well as typing.
     */
    var editableText: String? by simpleObservable(null) {
        tvAutoComplete.setText(it)
    }

    var imeAction by simpleObservable(ImeAction.IME_ACTION_NONE) {
        tvAutoComplete.imeOptions = it.toImeOption()
    }

    var inputType by simpleObservable(ViewInputType.INPUT_TYPE_TEXT) {
        tvAutoComplete.inputType = it.toInputType()
    }

    var threshold by simpleObservable(DEFAULT_THRESHOLD) {
        tvAutoComplete.threshold = it
    }

    var onTextChangeListener: ((String) -> Unit)? = null

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        // Inflation must come before the attributes are read, because each property block writes
        // to child views of this layout.
        inflate(context, R.layout.view_auto_complete_text_input, this)
        obtainAttributes(attrs, R.styleable.AutoCompleteTextInputView) {
            label = getString(5)
            hint = getString(2)
            if (hasValue(0)) {
                editableText = getString(0)
            }
            threshold = getInt(6, DEFAULT_THRESHOLD)
            // A missing attribute yields -1, which falls through to IME_ACTION_NONE. A value of 1
            // matches IME_ACTION_DONE_ORDINAL and ends as EditorInfo.IME_ACTION_DONE.
            imeAction = ImeAction.fromOrdinal(getInt(3, -1))
            // Here -1 or any unknown value gives INPUT_TYPE_TEXT, while 4 gives TYPE_CLASS_NUMBER
            // or TYPE_NUMBER_VARIATION_PASSWORD.
            inputType = ViewInputType.fromOrdinal(getInt(4, -1))
            // This is assigned after inflation, so the setEnabled override reaches the inflated
            // children.
            isEnabled = getBoolean(1, true)
        }
        // The watcher is added after the initial text is set, so that text is never reported to
        // onTextChangeListener.
        tvAutoComplete.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable) {
                val s = s.toString()
                onTextChangeListener?.invoke(s)
            }
        })
    }

    /**
     * A ViewGroup does not pass its enabled state to its children, so it is copied to each direct
     * child to stop the inner field from taking input.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        children.forEach { it?.isEnabled = enabled }
    }

    // Only this view's own state is saved and restored, not that of its children
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        // As a result, the framework does not bring back the inner field's text after recreation;
        // it must be set again through editableText.
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    /**
     * The two bounds mirror AutoCompleteTextView.setAdapter, which needs an adapter that is both a
     * ListAdapter and Filterable.
     */
    fun <T > setAdapter(adapter: T) where T: Filterable, T: ListAdapter{
        tvAutoComplete.setAdapter(adapter)
    }

    /**
     * The when is exhaustive, so a new ViewInputType value needs a branch here before the code
     * compiles.
     */
    private fun ViewInputType.toInputType() = when(this) {
        ViewInputType.INPUT_TYPE_TEXT -> InputType.TYPE_CLASS_TEXT
        ViewInputType.INPUT_TYPE_PASSWORD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        ViewInputType.INPUT_TYPE_EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        ViewInputType.INPUT_TYPE_NUMBER -> InputType.TYPE_CLASS_NUMBER
        ViewInputType.INPUT_TYPE_NUMERIC_PASSWORD -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        ViewInputType.INPUT_TYPE_PHONE -> InputType.TYPE_CLASS_PHONE
    }

    private fun ImeAction.toImeOption() = when(this) {
        ImeAction.IME_ACTION_NEXT -> EditorInfo.IME_ACTION_NEXT
        ImeAction.IME_ACTION_DONE -> EditorInfo.IME_ACTION_DONE
        ImeAction.IME_ACTION_SEARCH -> EditorInfo.IME_ACTION_SEARCH
        ImeAction.IME_ACTION_NONE -> EditorInfo.IME_ACTION_NONE
    }

    enum class ViewInputType {
        INPUT_TYPE_TEXT,
        INPUT_TYPE_PASSWORD,
        INPUT_TYPE_EMAIL,
        INPUT_TYPE_NUMBER,
        INPUT_TYPE_NUMERIC_PASSWORD,
        INPUT_TYPE_PHONE;
        companion object {
            fun fromOrdinal(ordinal: Int): ViewInputType {
                return when(ordinal) {
                    INPUT_TYPE_TEXT_ORDINAL -> INPUT_TYPE_TEXT
                    INPUT_TYPE_PASSWORD_ORDINAL -> INPUT_TYPE_PASSWORD
                    INPUT_TYPE_NUMERIC_PASSWORD_ORDINAL -> INPUT_TYPE_NUMERIC_PASSWORD
                    INPUT_TYPE_EMAIL_ORDINAL -> INPUT_TYPE_EMAIL
                    INPUT_TYPE_NUMBER_ORDINAL -> INPUT_TYPE_NUMBER
                    INPUT_TYPE_PHONE_ORDINAL -> INPUT_TYPE_PHONE
                    else -> INPUT_TYPE_TEXT
                }
            }
        }
    }

    enum class ImeAction {
        IME_ACTION_NONE,
        IME_ACTION_NEXT,
        IME_ACTION_DONE,
        IME_ACTION_SEARCH;
        companion object {
            fun fromOrdinal(ordinal: Int): ImeAction {
                return when(ordinal) {
                    IME_ACTION_NEXT_ORDINAL -> IME_ACTION_NEXT
                    IME_ACTION_DONE_ORDINAL -> IME_ACTION_DONE
                    IME_ACTION_SEARCH_ORDINAL -> IME_ACTION_SEARCH
                    else -> IME_ACTION_NONE
                }
            }
        }
    }
}
