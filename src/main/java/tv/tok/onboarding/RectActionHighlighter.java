/*
 * Supplies the rectangular layout and animation resource ids that the ActionHighlighter base class
 * asks for through two overridden hooks; each constructor only forwards its arguments to the
 * matching base constructor.
 */
package tv.tok.onboarding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import tv.tok.R;

public class RectActionHighlighter extends ActionHighlighter {
	/**
	 * Suppresses the lint API-level check on the four-argument base constructor that takes a
	 * default style resource.
	 */
	@SuppressLint("NewApi")
	public RectActionHighlighter(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	public RectActionHighlighter(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public RectActionHighlighter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RectActionHighlighter(Context context) {
		super(context);
	}

	@Override
	protected int getActionHighlighterLayout() {
		return R.layout.toktv_onboarding_actionhighlighter_rect;
	}

	@Override
	protected int getActionHighlighterAnimation() {
		return R.anim.toktv_onboarding_actionhighlighter_rect;
	}
}
