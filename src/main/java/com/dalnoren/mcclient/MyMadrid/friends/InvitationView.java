/*
 * Compact view that shows a pending friend-request count; it inflates its own layout and is always
 * measured at a fixed width.
 */
package com.dalnoren.mcclient.MyMadrid.friends;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;

public class InvitationView extends RelativeLayout {

	private TextView tvNumInvitations;
	public InvitationView(Context context) {
		this(context,null);
	}

	public InvitationView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public InvitationView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// Inflates into this view itself, so v is this layout and the count text view is found
		// among its children.
		View v = inflate(context, R.layout.view_friend_requests, this);

		tvNumInvitations = v.findViewById(R.id.tv_requests);
	}

	public void setInvitations(int num) {
		tvNumInvitations.setText(String.valueOf(num));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width is forced to exactly 50 dp converted to pixels, whatever the parent's width spec;
		// the height spec passes through unchanged.
		widthMeasureSpec = MeasureSpec.makeMeasureSpec(SizeUtils.getDpSizeInPixels(getContext(),50),MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
