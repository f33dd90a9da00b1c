/*
 * ScrollView that ignores focus requests coming from WebView children, so focus moving into an
 * embedded web view does not make it scroll to that view. It draws its fading edge in gray, at
 * full strength at the top and not at all at the bottom.
 */
package com.dalnoren.mcclient.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

public class WebViewContainerScrollView extends ScrollView {

	public WebViewContainerScrollView(Context context) {
		super(context);

	}

	public WebViewContainerScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public WebViewContainerScrollView(Context context,
			AttributeSet attrs, int defStyle) {

		super(context, attrs, defStyle);
		
	}

	@Override
	public void requestChildFocus(View child, View focused) {

		if (focused instanceof WebView) {

			// do nothing
			
		} else {
			
			// Any other focused view goes through the normal ScrollView handling, which can scroll
			// to bring it into view.
			super.requestChildFocus(child, focused);
			
		}

	}

    @Override
    public int getSolidColor() {
        // Used as the colour of the fading edges.
        return Color.GRAY;
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        return 1f;
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        return 0f;
    }
	

	

}
