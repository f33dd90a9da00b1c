/*
 * Two-state toggle built from an inflated layout, configured by styled attributes for the
 * background and for each side's image and label. Clicking either side's icon or label brightens
 * that side to full alpha and dims the other to 0.3. The listener is notified only when current
 * actually changes. The view hides itself unless both images are given, and it starts on LEFT with
 * the right side dimmed.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;

public class Switcher extends RelativeLayout implements View.OnClickListener{

	public interface SwitcherListener {
		void onStatChanged(int newValue);
	}
	
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	
	ImageView leftIcon, rightIcon;
	TextView leftText, rightText;
	RelativeLayout figure;
	int current;
	Drawable background, leftImage, rightImage;
	String leftTextLbl, rightTextLbl;
	SwitcherListener listener;
	
	public Switcher(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.switcher, this);
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.Switcher, 0, 0);
		try {
			// The indices are positions in the R.styleable.Switcher array and must follow its
			// attribute order; the left label is 2 and the right image 3.
			background = a.getDrawable(0);
			leftImage = a.getDrawable(1);
			rightImage = a.getDrawable(3);
			leftTextLbl = a.getString(2);
			rightTextLbl = a.getString(4);
		} finally {
			a.recycle();
		}
		if (background != null){
			((RelativeLayout) findViewById(R.id.switcher_figure)).setBackgroundDrawable(background);
		}
		if (leftImage != null){
			leftIcon = (ImageView) findViewById(R.id.switcher_leftImage);
			leftIcon.setImageDrawable(leftImage);
			leftIcon.setOnClickListener(this);
		}
		if (rightImage != null){
			rightIcon = (ImageView) findViewById(R.id.switcher_rightImage);
			rightIcon.setImageDrawable(rightImage);
			rightIcon.setAlpha((float) 0.3);
			rightIcon.setOnClickListener(this);
		}
		if (leftTextLbl != null) {
			leftText = (TextView) findViewById(R.id.switcher_leftText);
			leftText.setText(leftTextLbl);
			leftText.setVisibility(View.VISIBLE);
			leftText.setOnClickListener(this);
			leftText.setTextColor(getResources().getColor(R.color.header_black_line));
		}
		if (rightTextLbl != null) {
			rightText = (TextView) findViewById(R.id.switcher_rightText);
			rightText.setText(rightTextLbl);
			rightText.setVisibility(View.VISIBLE);
			rightText.setAlpha((float) 0.3);
			rightText.setOnClickListener(this);
			rightText.setTextColor(getResources().getColor(R.color.header_black_line));

		}
		// setEnabled, changeToRightStatus and onClick all dereference both icons, so they rely on
		// both images being given.
		if (leftImage == null || rightImage == null) {
			this.setVisibility(View.GONE);
		}
		
		current = LEFT;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Disabling dims both sides and swaps in the disabled background but keeps current, so
		// re-enabling can restore the selection.
		if (!enabled){
			leftIcon.setAlpha((float) 0.3);
			rightIcon.setAlpha((float) 0.3);
			if (leftText != null) leftText.setAlpha((float) 0.3);
			if (rightText != null) rightText.setAlpha((float) 0.3);
			((RelativeLayout) findViewById(R.id.switcher_figure)).setBackgroundResource(R.drawable.switcher_disabled);
		} else {
			// Re-enabling restores the brightness of each side according to the current state.
			leftIcon.setAlpha(current == LEFT ? (float) 1 : (float) 0.3);
			if (leftText != null) leftText.setAlpha(current == LEFT ? (float) 1 : (float) 0.3);
			rightIcon.setAlpha(current == RIGHT ? (float) 1 : (float) 0.3);
			if (rightText != null) rightText.setAlpha(current == RIGHT ? (float) 1 : (float) 0.3);
			((RelativeLayout) findViewById(R.id.switcher_figure)).setBackgroundDrawable(background);
		}
	}
	
	/**
	 * This updates the visuals even when the switcher is disabled. current changes whether or not
	 * a listener is set; the listener is notified only when present.
	 */
	public void changeToRightStatus(){
		rightIcon.setAlpha((float) 1);
		if (rightText != null) rightText.setAlpha((float) 1);
		leftIcon.setAlpha((float) 0.3);
		if (leftText != null) leftText.setAlpha((float) 0.3);
		// The alpha is reapplied on each call, but the listener and current change only on a real
		// transition, so repeated calls notify once.
		if (current != RIGHT) {
			if (listener!=null) listener.onStatChanged(RIGHT);
			current = RIGHT;
		}
	}
	
	@Override
	public void onClick(View v) {
		// Clicks are ignored while the switcher is disabled. As in changeToRightStatus, current
		// advances even without a listener.
		if (this.isEnabled()) {
			if (v==leftIcon || (leftText!=null && v==leftText)) {
				rightIcon.setAlpha((float) 0.3);
				if (rightText != null) rightText.setAlpha((float) 0.3);
				leftIcon.setAlpha((float) 1);
				if (leftText != null) leftText.setAlpha((float) 1);
				if (current != LEFT) {
					if (listener!=null) listener.onStatChanged(LEFT);
					current = LEFT;
				}
			} else if (v==rightIcon || (rightText!=null && v==rightText)) {
				rightIcon.setAlpha((float) 1);
				if (rightText != null) rightText.setAlpha((float) 1);
				leftIcon.setAlpha((float) 0.3);
				if (leftText != null) leftText.setAlpha((float) 0.3);
				if (current != RIGHT) {
					if (listener!=null) listener.onStatChanged(RIGHT);
					current = RIGHT;
				}
			}
		}
	}

	/**
	 * Replaces any previous listener; null stops notifications while the state still changes.
	 */
	public void setListener(SwitcherListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Needs the left label attribute, since leftText is looked up only when one was given;
	 * setRightText likewise needs the right label.
	 */
	public void setLeftText (String text) {
		leftText.setText(text);
	}
	
	public void setRightText (String text) {
		rightText.setText(text);
	}
	
}
