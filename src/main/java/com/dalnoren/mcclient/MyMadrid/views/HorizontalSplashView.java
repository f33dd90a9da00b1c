/*
 * Container that fills itself with the horizontal splash layout; only the code-only constructor
 * inflates it, while the XML constructor adds no children of its own.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.dalnoren.mcclient.MyMadrid.R;

public class HorizontalSplashView extends RelativeLayout {

    public HorizontalSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalSplashView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.horizontal_splash, this);
    }
}
