/*
 * Error card built entirely in code: a white rounded card holding a relative layout with an
 * optional close icon at the top right and a centred message below it. The message comes from a
 * string resource id, a resource name, or raw text. Making the card cancelable reveals the close
 * icon, and tapping that icon hides the card and notifies an optional close listener.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.base.FontProvider;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;

import java.util.Date;

public class ErrorView extends CardView implements OnClickListener {

	/**
	 * These constants are string resource ids, for use with setMessageById(int).
	 */
	public static final int DEFAULT = R.string.ErrorGeneric;
	public static final int NO_INFORMATION_AVAILABLE = R.string.NoMatchData;
	public static final int NO_RESULTS = R.string.ResultsNotFound;
	public static final int NO_RESULT_VS = R.string.NoItemsCategory;
	public static final int CANT_PLAY_VIDEO = R.string.TheSelectedVideoCouldntBePlayed;
	
	TextView message;
	ImageView close;
	
	public ErrorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setRadius(SizeUtils.getDpSizeInPixels(context, 2));
		setCardElevation(SizeUtils.getDpSizeInPixels(context, 10));
		setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
		
		RelativeLayout container = new RelativeLayout(context);
		addView(container);

		container.setBackgroundResource(R.drawable.bg_error);
		
		close = new ImageView(context);
		// The id is the current time truncated to int; the message's BELOW rule needs the icon to
		// have an id.
		close.setId((int) new Date().getTime());
		close.setImageResource(R.drawable.close_icon_error);
		RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		close.setLayoutParams(closeParams);
		container.addView(close);
		close.setOnClickListener(this);
		// Stays hidden until setCancelable(true) makes it visible.
		close.setVisibility(View.GONE);
		
		int sizeInPixels = SizeUtils.getDpSizeInPixels(context, 5);
		message = new TextView(context);
		RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		textParams.addRule(RelativeLayout.BELOW, close.getId());
		message.setPadding(sizeInPixels, sizeInPixels, sizeInPixels, sizeInPixels);
		message.setGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER_VERTICAL);
		message.setLayoutParams(textParams);
		// isInEditMode is true in the layout editor preview, where the literal text is shown
		// instead of the resource.
		message.setText(isInEditMode() ? "Error" : context.getString(R.string.ErrorGeneric));
		message.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
		message.setTypeface(FontProvider.INSTANCE.fontForStyle(getContext(), Typeface.NORMAL));
		container.addView(message);
	}
	
	public void setMessageById (int id) {
		message.setText(id);
	}

	/**
	 * Shows the string resource named key; a key with no such resource is shown as it is.
	 */
	public void setMessageById (String key) {
		// getIdentifier returns 0 when no string resource with this name exists in the app
		// package; the key itself is then shown as the message.
		int id = getResources().getIdentifier(key, "string", getContext().getPackageName());
		if (id != 0) {
			setMessageById(id);
		} else {
			message.setText(key);
		}
	}
	
	public void setCancelable (boolean cancelable) {
		close.setVisibility(cancelable ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		// Only the close icon registers this listener; the card hides itself before the close
		// listener is told.
		if (v == close) {
			setVisibility(View.GONE);
			if (closeListener != null) {
				closeListener.onClose();
			}
		}
	}
	
	public static interface OnCloseListener {
		public void onClose();
	}
	
	/**
	 * Null by default: told when the close icon hides the card.
	 */
	OnCloseListener closeListener;

	public void setCloseListener(OnCloseListener closeListener) {
		this.closeListener = closeListener;
	}
}
