/*
 * Shows a square preview of a picked image and lets the user either return to the main contest
 * screen or publish the image with a title. The image URI and promotion id arrive as intent
 * extras, and the button text color comes from the "fontColor" preference saved by the welcome
 * screen. Publishing opens the URI, decodes it into a bitmap, encodes it as JPEG bytes and hands
 * them with the title to the controller's publishPicture.
 */
package com.dalnoren.mcclient.activities.fotomatch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.util.ImageUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class BaseImagePreviewFotoMatchActivity extends FotoMatchAbstractActivity {
    
	View view;
	
	@Override
	protected View generateFotoMatchConcreteContent() {
		
		view = getLayoutInflater().inflate(
				R.layout.fotomatch_image_preview_layout, null);
		
		String fontColor = PreferencesUtils.getStringPreference(this, "fontColor");
		
		Button cancel = (Button) view.findViewById(R.id.fotomatch_cancel);
		Button publish = (Button) view.findViewById(R.id.fotomatch_publish);
		// parseColor needs the "#"-prefixed form that the welcome screen stores.
		cancel.setTextColor(Color.parseColor(fontColor));
	    publish.setTextColor(Color.parseColor(fontColor));
	    
		final EditText title = (EditText) view.findViewById(R.id.fotomatch_title_edit_text);
		
		ImageView imageView = (ImageView) view.findViewById(R.id.fotomatch_image_preview_background);
		
		int padding = getResources().getDimensionPixelSize(R.dimen.screen_horizontal_padding);
		// The image is square with the screen width minus padding on both sides; e.g. 1080 px wide
		// with 32 px padding gives 1016 x 1016.
		int width = getScreenMetrics().widthPixels - padding * 2;
		imageView.setLayoutParams(new LinearLayout.LayoutParams(width, width));
		
		// Falls back to -1 when the extra is absent.
		final int promotionId = intent.getIntExtra("promotionId", -1);	
		final String imageUri = intent.getStringExtra("imageUriString");

		imageView.setImageURI(Uri.parse(imageUri));
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(BaseImagePreviewFotoMatchActivity.this, BaseMainFotoMatchActivity.class);
		    	i.putExtra("promotionId", promotionId );
		    	startActivity(i);
		    	finish();
			}
		});
		publish.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// An empty title makes the button do nothing; a title of only spaces still passes.
				if (!title.getEditableText().toString().equals(""))
				{
							
					Bitmap bitmapImage = null;
					InputStream stream = null;
					try {
						// If the stream cannot be opened, the stack trace is printed and nothing
						// is published.
						stream = getContentResolver().openInputStream(Uri.parse(imageUri));
						bitmapImage = BitmapFactory.decodeStream(stream);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} finally {
						if (stream != null) {
							try {
								stream.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}	
					// If the stream could not be opened or the data could not be decoded, nothing
					// is published.
					if (bitmapImage == null) {
						return;
					}
	
					byte[] image = ImageUtils.bitmapToByteArrayJPG(bitmapImage);
	
					fotomatchController.publishPicture(promotionId, brand, username, nick, null, image, title.getEditableText().toString(), photoMatchServerUrl, BaseImagePreviewFotoMatchActivity.this);
								
				}
								
			}
		});
		return view;
	}
	@Override
	protected String getNavigationPath() {
		return "f_fotomatch/s_picture_report";
	}
}
