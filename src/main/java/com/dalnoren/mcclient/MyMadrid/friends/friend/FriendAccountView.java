package com.dalnoren.mcclient.MyMadrid.friends.friend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.friends.model.FriendExtended;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;

/**
 * Account section of a user's profile: a back arrow, the user's avatar and alias. The arrow hands
 * the back press to the listener given in init.
 */
public class FriendAccountView extends FriendView {

	public interface ClickListener {
		void onBackPressed();
	}

	private final ImageView avatar;
	private final TextView alias;
	private ClickListener listener;

	public FriendAccountView(Context context, AttributeSet attr) {
		super(context, attr);
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		addView(row);

		int size = SizeUtils.getDpSizeInPixels(context, 48);
		ImageView back = new ImageView(context);
		back.setImageResource(R.drawable.ic_arrow_back);
		back.setOnClickListener(v -> {
			if (listener != null) {
				listener.onBackPressed();
			}
		});
		row.addView(back, new LinearLayout.LayoutParams(size, size));

		avatar = new ImageView(context);
		row.addView(avatar, new LinearLayout.LayoutParams(size, size));

		alias = new TextView(context);
		row.addView(alias, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public void init(FriendExtended friend, ClickListener listener) {
		this.listener = listener;
		alias.setText(friend.getAlias());
		ImagesHandler.INSTANCE.loadImage(getContext(), friend.getAvatarThumbnailUrl(), avatar);
	}
}
