/*
 * A vertical scroll view holding one inner LinearLayout, into which product rows, and optionally a
 * header at the top, are added, found and removed by tag. The top and bottom padding of that list
 * come from the ProductsPreviewContainer styleable attributes.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.views.scrollable.ObservableNestedScrollView;

import java.util.ArrayList;
import java.util.List;

public class ProductsPreviewContainer extends ObservableNestedScrollView {

    public ProductsPreviewContainer(Context context) {
        this(context, null);
    }

    public ProductsPreviewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductsPreviewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mContainer already exists here. Field initializers run after the superclass constructor
        // returns, when getContext is available, and before this body.
        mContainer.setOrientation(LinearLayout.VERTICAL);
        mContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        int verticalPadding = 0;
        int bottomPadding = 0;

        // styleable index 1 holds the top padding, index 0 the bottom padding
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ProductsPreviewContainer, 0,0);
        verticalPadding = a.getDimensionPixelSize(1, 0);
        bottomPadding = a.getDimensionPixelSize(0, 0);
        a.recycle();

        mContainer.setPadding(0, verticalPadding, 0, bottomPadding);

        setVerticalScrollBarEnabled(false);

        // The inner layout is the scroll view's only child; every row goes into it.
        addView(mContainer);
    }

    public void addHeader(View header) {
        mHeader = header;
        // Index 0 puts the header above every row already added.
        mContainer.addView(header,0);
    }

    public View getHeader() {
        return mHeader;
    }

    /**
     * This overload is chosen only when the argument's static type is ProductsPreviewView. It adds
     * to the inner list rather than to the scroll view.
     */
    public void addView(ProductsPreviewView product) {
        mContainer.addView(product);
    }

    public void addViewWithTag(ProductsPreviewView view, Object tag) {
        view.setTag(tag);
        mContainer.addView(view);
    }

    public void removeViewWithTag(Object tag) {
        // Matches by equals on the tag and can return the container itself or a nested descendant,
        // not only a direct row.
        View view = mContainer.findViewWithTag(tag);
        if (view != null) {
            mContainer.removeView(view);
        }
    }

    public boolean setAdapterForViewWithTag(RecyclerView.Adapter adapter, Object tag) {
        View view = mContainer.findViewWithTag(tag);
        if (view != null) {
            // Assumes the tagged view is a ProductsPreviewView. A return of false means no view
            // carried the tag.
            ProductsPreviewView productsPreviewContainer = (ProductsPreviewView) view;
            productsPreviewContainer.setAdapter(adapter);
            return true;
        }
        return false;
    }


    public void clearViews() {
        mContainer.removeAllViews();
    }

    public List<ProductsPreviewView> getChilds() {
        List<ProductsPreviewView> childs = new ArrayList<>();
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            // Every child is cast, so this must run only while all children are
            // ProductsPreviewView; a header of another type makes the cast throw.
            ProductsPreviewView view = (ProductsPreviewView) mContainer.getChildAt(i);
            childs.add(view);
        }
        return childs;
    }

    private LinearLayout mContainer = new LinearLayout(getContext());
    private View mHeader;

}
