/*
 * Radio group that can change its checked button from code without firing the change listener, by
 * detaching the stored listener around check and reattaching it afterwards.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class EnhancedRadioGroup extends RadioGroup {

	private OnCheckedChangeListener mListener = null;
	
	public EnhancedRadioGroup(Context context) {
		super(context);
	}
	
	public EnhancedRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
		
	@Override
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		// The most recently set listener is stored, and checkProgrammatically reattaches that
		// one.
		mListener = listener;
		super.setOnCheckedChangeListener(listener);
	}
	
	/**
	 * Null is reattached if no listener was ever set through the override above.
	 */
	public void checkProgrammatically(int id) {
		super.setOnCheckedChangeListener(null);
		super.check(id);
		super.setOnCheckedChangeListener(mListener);
	}

}
