/*
 * Plain FrameLayout; its only constructor takes attributes, so it is built by XML inflation.
 */
package com.dalnoren.mcclient.adapters.fotomatch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FotoMatchView extends FrameLayout{

	public FotoMatchView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
