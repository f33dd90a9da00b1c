/*
 * Search bar built from an inflated layout with a search icon, a text field, a clear button and a
 * slot for one extra view, measured at a fixed 45 dp height. In on-the-fly mode, the default, each
 * text change can notify the listener. In normal mode only the keyboard search action and the
 * clear button do. The keyboard action notifies the listener in both modes. An empty query is
 * always reported as null. Focus changes swap the search icon for the clear button.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.SimpleTextWatcher;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;

public class SearchView extends RelativeLayout {

    public static final int MODE_SEARCH_NORMAL = 0;
    public static final int MODE_SEARCH_ON_FLY = 1;
    /**
     * Height in dp; onMeasure converts it to pixels.
     */
    private final static int HEIGHT = 45;

    /**
     * Limits setSearchMode arguments to the two mode constants.
     */
    @IntDef(flag = true, value = { MODE_SEARCH_NORMAL, MODE_SEARCH_ON_FLY } )
    public @interface SearchMode {}

    public interface SearchListener {
        void onSearch(String text);
    }

    private View icSearch;
    private EditText etSearch;
    private View btClearText;
    private ViewGroup optionsLayout;

    /**
     * Trimmed text of the last on-the-fly search, kept so that an edit which trims to the same
     * query does not call the listener again.
     */
    private String mLastSearch;
    /**
     * Minimum untrimmed text length before an on-the-fly search fires; setThresholdSearch keeps it
     * at 1 or more.
     */
    private int mThresholdSearch = 1;
    private int mSearchMode = MODE_SEARCH_ON_FLY;

    private SearchListener searchListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflate(context, R.layout.view_search, this);
        // A clickable view consumes touches, so taps on the bar do not reach views underneath.
        setClickable(true);
        setBackgroundColor(ContextCompat.getColor(context, R.color.bg_finder_header));

        icSearch = findViewById(R.id.ic_search);
        etSearch = findViewById(R.id.et_search);
        btClearText = findViewById(R.id.bt_clear_text);
        optionsLayout = findViewById(R.id.options_layout);

        btClearText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view1) {
                // Clearing the text runs afterTextChanged, which already reports null in
                // on-the-fly mode. The explicit call below covers only normal mode, so the
                // listener is not told twice.
                etSearch.setText(null);
                if (mSearchMode == MODE_SEARCH_NORMAL && searchListener != null) {
                    searchListener.onSearch(null);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchListener != null) {
                        String text = etSearch.getText().toString().trim();
                        // The query sent here does not update mLastSearch.
                        searchListener.onSearch(text.isEmpty() ? null : text);
                    }
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard once the query is submitted; returning true marks the
                    // action as handled, and other actions are left to the default handling.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }

                return false;
            }
        });

        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                btClearText.setVisibility((!TextUtils.isEmpty(s)) ? VISIBLE : GONE);
                // Italic while empty, so the hint is drawn in italics and typed text is not.
                etSearch.setTypeface(null, (s.length() == 0) ? Typeface.ITALIC : Typeface.NORMAL);

                if (mSearchMode == MODE_SEARCH_ON_FLY && searchListener != null) {
                    // Example with a threshold of 3: "ab" sends nothing, "abc" sends "abc", and
                    // "abc " trims to the last query so it sends nothing. The length test uses the
                    // untrimmed text, so three spaces pass and report null.
                    if (s.length() >= mThresholdSearch && (mLastSearch == null || !mLastSearch.equals(s.toString().trim()))) {
                        mLastSearch = s.toString().trim();
                        searchListener.onSearch(mLastSearch.isEmpty() ? null : mLastSearch);
                    } else if (TextUtils.isEmpty(s)) {
                        // Clearing mLastSearch lets the same query fire again after the field has
                        // been emptied.
                        mLastSearch = null;
                        searchListener.onSearch(null);
                    }
                }
            }
        });

        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The search icon shows only while the field is unfocused. The clear button shows
                // only when the field is focused and holds text.
                icSearch.setVisibility(hasFocus ? GONE : VISIBLE);
                btClearText.setVisibility(hasFocus && !TextUtils.isEmpty(etSearch.getText()) ? VISIBLE : GONE);
            }
        });
    }

    public void setHint(String hint) {
        etSearch.setHint(hint);
    }

    @Override
    public boolean isFocused() {
        // Reports the inner text field's focus, not that of the container.
        return etSearch.isFocused();
    }

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public void setOptionView(View v){
        // Only the first view is kept; later calls are ignored while the slot holds a child.
        if (optionsLayout.getChildCount() == 0) {
            optionsLayout.addView(v);
        }
    }

    public String getText() {
        // Returns the raw text, untrimmed, unlike the values passed to the listener.
        return etSearch.getText().toString();
    }

    public void setSearchMode(@SearchMode int searchMode) {
        mSearchMode = searchMode;
    }

    public void setThresholdSearch(int i) {
        // Zero or a negative value becomes 1.
        mThresholdSearch = i<=0 ? 1 : i;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Whatever height the parent offers is replaced by exactly 45 dp in pixels; the width spec
        // is passed through unchanged.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(SizeUtils.getDpSizeInPixels(getContext(),HEIGHT), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
