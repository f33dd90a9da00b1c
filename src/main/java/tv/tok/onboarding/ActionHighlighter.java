package tv.tok.onboarding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

/**
 * Onboarding mark that draws the eye to a control: a shape (from the subclass's layout) that plays
 * the subclass's animation while the mark is shown.
 */
public abstract class ActionHighlighter extends FrameLayout {

	@SuppressLint("NewApi")
	public ActionHighlighter(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		init();
	}

	public ActionHighlighter(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public ActionHighlighter(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ActionHighlighter(Context context) {
		super(context);
		init();
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(getActionHighlighterLayout(), this, true);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (getChildCount() > 0) {
			Animation animation = AnimationUtils.loadAnimation(getContext(), getActionHighlighterAnimation());
			getChildAt(0).startAnimation(animation);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.clearAnimation();
		}
		super.onDetachedFromWindow();
	}

	protected abstract int getActionHighlighterLayout();

	protected abstract int getActionHighlighterAnimation();
}
