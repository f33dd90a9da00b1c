package com.dalnoren.mcclient.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalnoren.mcclient.util.FontManager;

/**
 * TextView drawn with the application's fonts from FontManager (the bold face for bold
 * text); keeps the system font while FontManager has none loaded.
 */
public class CustomTextView extends TextView {

	public CustomTextView(Context context) {
		super(context);
		applyFont();
	}

	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont();
	}

	public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFont();
	}

	private void applyFont() {
		Typeface current = getTypeface();
		Typeface face = current != null && current.isBold() ? FontManager.faceBold : FontManager.faceNormal;
		if (face != null) {
			setTypeface(face);
		}
	}
}
