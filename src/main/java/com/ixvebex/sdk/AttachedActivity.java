package com.ixvebex.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixvebex.sdk.androidutils.AndroidGraphicTools;

/**
 * The floating button ("fly") the service lays over the activity it is attached to, with a badge
 * of unread inbox messages and a mark for new deals. Tapping it opens the inbox; the fly stays
 * locked against further taps until unlockFly.
 */
class AttachedActivity {

	private final Activity activity;

	private final FrameLayout fly;

	private final ImageButton button;

	private final TextView badge;

	private boolean locked = false;

	AttachedActivity(Activity activity) {
		this.activity = activity;
		int size = (int) AndroidGraphicTools.dpToPixel(56f, activity);

		fly = new FrameLayout(activity);
		FrameLayout.LayoutParams flyParams = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.RIGHT);
		flyParams.rightMargin = flyParams.bottomMargin = (int) AndroidGraphicTools.dpToPixel(16f, activity);
		fly.setLayoutParams(flyParams);

		button = new ImageButton(activity);
		button.setImageResource(android.R.drawable.ic_dialog_email);
		button.setLayoutParams(new FrameLayout.LayoutParams(size, size));
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!locked) {
					locked = true;
					Ixvebex.getInstance(AttachedActivity.this.activity).openInbox(AttachedActivity.this.activity);
				}
			}
		});
		fly.addView(button);

		badge = new TextView(activity);
		badge.setTextColor(Color.WHITE);
		badge.setBackgroundColor(Color.RED);
		badge.setGravity(Gravity.CENTER);
		badge.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
		badge.setVisibility(View.GONE);
		fly.addView(badge);

		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		if (content != null) {
			content.addView(fly);
		}
	}

	void replaceButton(int drawableId) {
		button.setImageResource(drawableId);
	}

	void setFlyVisibility(int visibility) {
		fly.setVisibility(visibility);
	}

	/**
	 * Shows the unread count on the badge (hidden at zero) and marks the button while there are
	 * new deals.
	 */
	void showMessages(int inbox, boolean deals) {
		if (inbox > 0) {
			badge.setText(String.valueOf(inbox));
			badge.setVisibility(View.VISIBLE);
		} else {
			badge.setVisibility(View.GONE);
		}
		button.setSelected(deals);
	}

	void unlockFly() {
		locked = false;
	}
}
