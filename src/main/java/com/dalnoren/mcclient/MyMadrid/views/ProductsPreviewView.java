/*
 * A titled horizontal carousel section built from an inflated layout, with a view-all button, a
 * loading spinner and an error view around its RecyclerView. Callers set the title and button,
 * then either supply an adapter or show an error. Only hideLoading removes the loading spinner.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;

public class ProductsPreviewView extends RelativeLayout {

    public ProductsPreviewView(Context context) {
        this(context, null);
    }

    public ProductsPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.view_products_preview_view, this);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Reverse layout is turned on for right-to-left languages, so the first item starts at the
        // right.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, Utils.isCurrentLanguageRTL(getContext())));

        btViewMore = (Button) findViewById(R.id.view_all);
        tvTitle = (TextView) findViewById(R.id.section_title);
        loading = (ProgressBar) findViewById(R.id.loading);
        errorView = (ErrorView) findViewById(R.id.error);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleTextSize(float size) {
        // TextView.setTextSize(float) reads the value in scaled pixels.
        tvTitle.setTextSize(size);
    }

    public void setTitleTextColor(int colorRes) {
        // Expects a color resource ID, not a packed color value.
        tvTitle.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), colorRes));
    }

    /** The list's height in pixels. */
    public void setCarouselHeight(int height) {
        // Relies on the layout params from the inflated layout; requestLayout makes the new height
        // take effect.
        mRecyclerView.getLayoutParams().height = height;
        mRecyclerView.requestLayout();
    }

    public void setButtonText(String text) {
        btViewMore.setText(text);
    }

    public void hideButton() {
        // INVISIBLE, unlike GONE, keeps the button's space in the layout.
        btViewMore.setVisibility(INVISIBLE);
    }

    public void setButtonClickListener(View.OnClickListener button) {
        btViewMore.setOnClickListener(button);
    }

    public void hideLoading() {
        loading.setVisibility(GONE);
    }

    public void showErrorView() {
        showErrorView(R.string.ErrorGeneric);
    }

    /**
     * error is a string resource ID.
     */
    public void showErrorView(int error) {
        errorView.setMessageById(error);
        errorView.setVisibility(VISIBLE);
    }

    public RecyclerView.Adapter getAdapter() {
        return mRecyclerView.getAdapter();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // Clears any error shown earlier but leaves the loading spinner as it is.
        errorView.setVisibility(GONE);
        mRecyclerView.setAdapter(adapter);
    }

    private RecyclerView mRecyclerView;
    private Button btViewMore;
    private TextView tvTitle;
    private ProgressBar loading;
    private ErrorView errorView;
}
