/*
 * Composite form field that inflates a label, a HintSpinner and an extra-information line into
 * itself, and reads its label, hint and enabled state from XML attributes. Assigning options
 * rebuilds the spinner adapter with the hint known at that moment. User selections come back
 * through onOptionSelectedListener as OptionItem values. Enabled state is pushed to every child,
 * and saved instance state covers only this view, not its children.
 */
package com.dalnoren.mcclient.MyMadrid.views

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.children
import com.dalnoren.mcclient.MyMadrid.utils.extensions.obtainAttributes

typealias OnOptionSelectedListener = (OptionsView.OptionItem<*>) -> Unit

class OptionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
                                                ConstraintLayout(context, attrs, defStyleAttr), WithLabel, WithError
{

    // Equality comes from the data class, so two items match only when both displayName and value
    // are equal; string conversion yields just displayName.
    data class OptionItem<T>(val displayName: String, val value: T){
        override fun toString(): String {
            return displayName
        }
    }

    private val tvLabel     by findView<TextView>(R.id.tvOptionsViewLabel)
    private val spinner     by findView<HintSpinner>(R.id.spinnerOptionsView)
    private val tvExtraInformation  by findView<TextView>(R.id.tvExtraInformation)


    // Set only from the XML hint attribute during init; when it is null, options falls back to the
    // ChooseAnOption string.
    private var hint: String?               = null
    var onOptionSelectedListener            : OnOptionSelectedListener? = null

    override var label: String?             by simpleObservable(null){ tvLabel.text = it }
    // Null hides the line with GONE so it takes no space; any non-null text, even an empty one,
    // shows it.
    override var error: String?             by simpleObservable(null){ tvExtraInformation.text = it; tvExtraInformation.visibility = if (it == null) View.GONE else View.VISIBLE }

    // Each assignment installs a new adapter built from the new list and the current hint.
    var options: List<OptionItem<*>>        by simpleObservable(emptyList()){
        val hintText = hint ?: context.getString(R.string.ChooseAnOption)
        spinner.setHintAdapter(SpinnerHintAdapter2(context,hintText,options))
    }


    init {
        View.inflate(context, R.layout.view_options, this)

        // Styleable indices: 0 = android:enabled, 1 = hint, 2 = label
        obtainAttributes(attrs,R.styleable.OptionsView){
            label = getString(2)
            hint = getString(1)
            isEnabled = getBoolean(0,true)
        }

        spinner.onItemSelectedListener  = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                (spinner.getItemAtPosition(position) as? OptionItem<*>)?.let { item -> onOptionSelectedListener?.invoke(item) }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Children may yield null entries, hence the safe call.
        for(view in children) view?.isEnabled = enabled
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        // Freezes only this view's own state, so the framework neither saves nor restores the
        // spinner or text views; this pairs with dispatchThawSelfOnly below.
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    fun setSelectedOption(option: OptionItem<*>) {
        // indexOf relies on OptionItem equality; for options [A, B], passing B selects position 1,
        // while an unknown option gives -1 and leaves the selection unchanged.
        val position = options.indexOf(option)
        if(position != -1){
            spinner.setSelection(position)
        }
    }


}
