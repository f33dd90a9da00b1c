/*
 * Search field with an autocomplete dropdown, wrapped in a layout that can take focus away from
 * the field. Finishing an edit, picking a suggestion and pressing back all move focus to
 * layoutSearch. Losing focus then hides the keyboard, and gaining focus shows the dropdown.
 * Callers set the adapter, the hint, the threshold and an item-click callback.
 */
package com.dalnoren.mcclient.MyMadrid.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView.OnItemClickListener
import android.widget.AutoCompleteTextView
import android.widget.Filterable
import android.widget.ListAdapter
import android.widget.RelativeLayout
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.hideKeyBoard

class AutoCompleteSuggestionsView @JvmOverloads constructor(context: Context,
                                                            attrs: AttributeSet? = null,
                                                            defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_THRESHOLD_SEARCH = 3
    }

    private val layoutSearch: View by findView<View>(R.id.layoutSearch)
    private val etSearch: AutoCompleteTextView by findView<AutoCompleteTextView>(R.id.etSearch)

    /**
     * The setter block pushes the value to etSearch.threshold, the minimum number of typed
     * characters before suggestions appear.
     */
    var thresholdSearch: Int by simpleObservable(DEFAULT_THRESHOLD_SEARCH) {
        etSearch.threshold = it
    }

    var hint: String? by simpleObservable {
        etSearch.hint = it
    }

    var onItemClickListener: ((Any) -> Unit)? = null

    init {
        // Must run before any use of etSearch or layoutSearch, because both are looked up in this
        // inflated layout.
        inflate(context, R.layout.autocomplete_suggestions_view, this)

        etSearch.setOnEditorActionListener { view, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                // Moving focus off etSearch fires the focus listener below, which hides the
                // keyboard.
                layoutSearch.requestFocus()
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }

        etSearch.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                (this@AutoCompleteSuggestionsView).hideKeyBoard()
            } else {
                // Shows suggestions as soon as the field gains focus, without waiting for new
                // input.
                etSearch.showDropDown()
            }
        }

        // Passes the adapter's raw item at the clicked position, then moves focus away so the
        // keyboard closes.
        etSearch.onItemClickListener = OnItemClickListener { parent, view, position, id ->
            onItemClickListener?.invoke(etSearch.adapter.getItem(position))

            layoutSearch.requestFocus()
        }

        // Assigned after inflation so the setter block applies the default threshold of 3 to
        // etSearch.
        thresholdSearch = DEFAULT_THRESHOLD_SEARCH
    }

    /**
     * Catches back before the IME handles it. While the field is focused, the press only moves
     * focus away, and that hides the keyboard.
     */
    override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        return if (event.keyCode == KeyEvent.KEYCODE_BACK &&
                event.action == KeyEvent.ACTION_DOWN &&
                etSearch.isFocused) {

            layoutSearch.requestFocus()
            true
        } else {
            super.dispatchKeyEventPreIme(event)
        }
    }

    /**
     * The type bound requires an adapter that is both Filterable and a ListAdapter, as
     * AutoCompleteTextView.setAdapter needs.
     */
    fun <T> setAdapter(adapter: T) where T : Filterable, T : ListAdapter {
        etSearch.setAdapter(adapter)
    }
}
