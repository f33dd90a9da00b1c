/*
 * A search box built from an inflated layout with a search icon, a text field, a clear button and
 * a slot for one extra option view. Queries reach the SearchListener in one of two modes. In
 * normal mode only the keyboard search action and the clear button report. In on-the-fly mode
 * every text change that reaches the length threshold reports. An empty or blank query is always
 * passed as null. The container itself can take focus, so focus can be pulled off the text field
 * to show the search icon again and hide the keyboard.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.SimpleTextWatcher;

public class GenericSearchView extends RelativeLayout {

    public @interface SearchMode {
    }

    public static final int MODE_SEARCH_NORMAL = 0;
    public static final int MODE_SEARCH_ON_FLY = 1;
    /**
     * Minimum raw text length, never below 1, that on-the-fly mode needs before it reports a
     * query.
     */
    private int mThresholdSearch = 1;
    private int mSearchMode = MODE_SEARCH_ON_FLY;

    private View icSearch;
    private View btClearText;
    private EditText etSearch;
    private SearchListener searchListener;
    private ViewGroup optionsLayout;

    public GenericSearchView(Context context) {
        this(context, null);
    }

    public GenericSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GenericSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.view_generic_search, this);
        // Making the container focusable lets requestFocus() on it take focus away from the text
        // field in the editor-action and touch handlers.
        setFocusable(true);
        setFocusableInTouchMode(true);
        icSearch = findViewById(R.id.ic_search);
        etSearch = (EditText) findViewById(R.id.et_search);
        btClearText = findViewById(R.id.bt_clear_text);
        optionsLayout = (ViewGroup) findViewById(R.id.options_layout);
        btClearText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In on-the-fly mode clearing triggers afterTextChanged, which reports null
                // itself, so only normal mode needs the explicit call below.
                etSearch.setText(null);
                if (mSearchMode == MODE_SEARCH_NORMAL) {
                    if (searchListener != null) {
                        searchListener.onSearch(null);
                    }
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchListener != null) {
                        String searchText = etSearch.getText().toString().trim();
                        searchListener.onSearch(searchText.isEmpty() ? null : searchText);
                    }
                    // Moving focus to the container clears the field's focus before the keyboard
                    // is hidden, and the focus listener then shows the search icon again.
                    requestFocus();
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning true only for the search action leaves other IME actions to their
                    // default handling.
                    handled = true;
                }
                return handled;
            }
        });
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                btClearText.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                // Italic while empty, so the hint shows in italics and typed text shows in normal
                // style.
                etSearch.setTypeface(null, (s.length() == 0) ? Typeface.ITALIC : Typeface.NORMAL);
                if (mSearchMode == MODE_SEARCH_ON_FLY) {
                    if (searchListener != null) {
                        // The threshold is checked on the untrimmed length. With threshold 3, "ab
                        // " passes and "ab" is reported, and "   " passes but is reported as null.
                        // Non-empty text below the threshold reports nothing.
                        if (s.length() >= mThresholdSearch) {
                            String searchText = s.toString().trim();
                            searchListener.onSearch(searchText.isEmpty() ? null : searchText);
                        } else if (TextUtils.isEmpty(s)) {
                            searchListener.onSearch(null);
                        }
                    }

                }

            }
        });
        etSearch.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear button shows only while the field is focused and has text.
                icSearch.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
                btClearText.setVisibility(!(!hasFocus || TextUtils.isEmpty(etSearch.getText()))
                        ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * On a touch-down outside the focused text field, focus moves to the container and the
     * keyboard is hidden. Returning true takes the rest of that gesture from the children, so the
     * tap that dismisses the keyboard does not reach the view under it. Raw coordinates are
     * compared with the field's global visible rectangle.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercept = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN && etSearch.isFocused()) {
            Rect outRect = new Rect();
            etSearch.getGlobalVisibleRect(outRect);
            if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                // The touch is outside the edittext so we remove focus and hide the keyboard
                requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
                intercept = true;
            }
        }

        return intercept;
    }

    public void setHint(String hint) {
        etSearch.setHint(hint);
    }

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * Only the first option view is kept, and later calls are ignored while the options layout has
     * a child.
     */
    public void setOptionView(View optionView) {
        if (optionsLayout.getChildCount() == 0) {
            optionsLayout.addView(optionView);
        }
    }

    /**
     * Returns the raw, untrimmed text, unlike the queries sent to the listener.
     */
    public String getText() {
        return etSearch.getText().toString();
    }

    public void setSearchMode(@SearchMode int mode) {
        mSearchMode = mode;
    }

    /**
     * Zero or negative values are clamped to 1, so setThresholdSearch(0) stores 1. The threshold
     * has no effect in normal mode.
     */
    public void setThresholdSearch(int threshold) {
        mThresholdSearch = threshold <= 0 ? 1 : threshold;
    }

    public interface SearchListener {
        /**
         * query is the trimmed text, or null when the field is empty or blank.
         */
        void onSearch(String query);
    }
}
