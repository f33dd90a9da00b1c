/*
 * An image span whose drawable can be swapped after creation; when the image is ready, it replaces
 * itself in the shared builder with a plain ImageSpan and refreshes the TextView.
 */
package com.dalnoren.mcclient.adapters.dwres.image;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;

/**
 * ImageSpan that can update its image dynamicly 
 *
 */
public class UpdateableImageSpan extends ImageSpan {
	/**
	 * Returned by getDrawable in place of the drawable given to the superclass; setDrawable and
	 * updateDrawable replace it.
	 */
	private Drawable d;
	
	private TextView view;
	
	private SpannableStringBuilder spannedResult;
	
	private String imageUrl;
	
	public UpdateableImageSpan(Drawable d, TextView parent, SpannableStringBuilder spannedResult, String imageUrl) {
		super(d);
		this.d = d;
		this.view = parent;
		this.spannedResult = spannedResult;
		this.imageUrl = imageUrl;
	}
	
	@Override
	public Drawable getDrawable() {
		return d;
	}
	
	public void setDrawable(Drawable d) {
		this.d = d;
	}
	
	public void updateDrawable(Drawable d) {
		
		this.d = d;
		
		
		final int len = spannedResult.length();
		final int where = spannedResult.getSpanStart(this);

		// only replace the span while it is still attached inside the text
		if (where != -1 && where != len) {
			
			// The new span uses the image fetched by URL from the resources manager, not the
			// drawable passed in; if none is found, this span stays in place.
			Drawable image = ResourcesManagerFactory.getResourcesManager().getImage(imageUrl);
			
			if(image != null) {
				spannedResult.removeSpan(this);
				ImageSpan newImage = new ImageSpan(image);
				// The new span covers the one character at the old start, for example 12 to 13 for
				// a span that started at 12.
				spannedResult.setSpan(newImage, where, where+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				view.setText(new SpannableStringBuilder(spannedResult));
			}
		}
	}
}
