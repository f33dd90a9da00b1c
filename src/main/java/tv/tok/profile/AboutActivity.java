/*
 * Shows an about screen with the app and SDK versions, and can swap it for a panel filled from a
 * zipped raw resource. onCreate builds the screen and hands logo touches and back-icon clicks to
 * listener objects. loadCredits unzips the resource, fills the bitmaps map and the views under
 * toktv_credits, then cross-fades to that panel. onDestroy recycles whatever the map holds, and
 * exitActivity picks the exit animation from the exitDirection extra.
 */
package tv.tok.profile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import tv.tok.AppConfig;
import tv.tok.BaseActivity2;
import tv.tok.R;
import tv.tok.utils.BitmapUtils;
import tv.tok.utils.IoUtils;
import tv.tok.utils.ViewAnimUtils;

public class AboutActivity extends BaseActivity2 {
	/**
	 * Decoded images keyed by zip entry name; null until loadCredits runs, and every value is
	 * recycled in onDestroy.
	 */
	private Map<String, Bitmap> bitmaps;
	int position;
	private String exitDirection;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Stops before any view is built when the base class reports a redirect.
		if (isRedirected()) return;
		
		exitDirection = getIntent().getStringExtra("exitDirection");
		position = 0;
		
		setContentView(R.layout.toktv_activity_about);

		ImageView backImageView = (ImageView) findViewById(R.id.toktv_actionbar_back);
		backImageView.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.toktv_actionbar_fg),
			PorterDuff.Mode.MULTIPLY));
		backImageView.setOnClickListener(new BackClickListener(this));
		
		TextView versionView = (TextView) findViewById(R.id.toktv_app_version);
		versionView.setText(getString(R.string.toktv_about_version, AppConfig.versionName, (Integer) AppConfig.versionCode));

		TextView sdkVersionView = (TextView) findViewById(R.id.toktv_sdk_version);
		sdkVersionView.setText("TOK.tv SDK v." + AppConfig.sdkVersion);
		
		findViewById(R.id.toktv_logo).setOnTouchListener(new LogoTouchListener(this, sdkVersionView));
		
		this.bitmaps = null;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (bitmaps != null) {
			for (Map.Entry<String, Bitmap> entry : bitmaps.entrySet()) {
				entry.getValue().recycle();
			}
			bitmaps = null;
		}
	}
	
	final void loadCredits() {
		this.bitmaps = new HashMap<String, Bitmap>();
		ZipInputStream is = null;
		String[] credits = null;
		try {
			is = new ZipInputStream(getResources().openRawResource(R.raw.toktv_cr));
			// Each entry is read fully into memory and Base64-decoded; the entry named "0" is text
			// split on '|', and every other entry is decoded as an image.
			for (ZipEntry entry; (entry = is.getNextEntry()) != null;) {
				ByteArrayOutputStream os = new ByteArrayOutputStream();
				byte buffer[] = new byte[1024];
				for (int count; (count = is.read(buffer)) != -1;) {
					os.write(buffer, 0, count);
				}
				os.close();
				byte[] data = Base64.decode(os.toByteArray(), 0);
				if ("0".equals(entry.getName())) {
					credits = new String(data).split("\\|");
					continue;
				}
				// Entries that do not decode as an image are skipped silently rather than failing
				// the load.
				Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				if (bitmap != null) {
					Bitmap scaled = entry.getName().equals("0")? bitmap : BitmapUtils.resizeBitmap(bitmap, bitmap.getWidth());
					if (!entry.getName().equals("0")) {
						bitmap.recycle();
					}
					bitmaps.put(entry.getName(), scaled);
				}
			}
		} catch (Exception e) {
			// Any failure while reading abandons the load: images already stored stay in the map
			// for onDestroy, and no view is changed.
			return;
		} finally {
			IoUtils.closeQuietly(is);
		}
		
		// Needs at least six '|' fields: fields 0, 3, 4 and 5 fill the first four TextViews in
		// tree order, field 1 becomes the first image's description and field 2 goes to its click
		// listener, so the layout must hold at least four TextViews and one ImageView.
		if (credits != null && credits.length >= 6) {
			ViewGroup picasso = (ViewGroup) findViewById(R.id.toktv_credits);

			List<TextView> texts = new ArrayList<TextView>();
			AboutActivity.collectTextViews(picasso, texts);
			texts.get(0).setText(credits[0]);
			texts.get(1).setText(credits[3]);
			texts.get(2).setText(credits[4]);
			texts.get(3).setText(credits[5]);
			
			List<ImageView> views = new ArrayList<ImageView>();
			AboutActivity.collectImageViews(picasso, views);
			for (int i = 0; i < views.size(); i++) {
				// ImageView i shows the entry named i + 1, e.g. the third ImageView (i = 2) gets
				// entry "3"; a missing entry leaves that view unchanged.
				Bitmap bitmap = bitmaps.get(String.valueOf(i + 1));
				if (bitmap != null) {
					views.get(i).setImageBitmap(bitmap);
				}
			}

			ImageView imageView = views.get(0);
			
			final String desc = credits[1];
			imageView.setContentDescription(desc);

			final String link = credits[2];
			imageView.setOnClickListener(new CreditClickListener(this, link));
			
			ViewAnimUtils.animateOut(this, findViewById(R.id.toktv_about), R.anim.toktv_view_fade_out);
			ViewAnimUtils.animateOut(this, findViewById(R.id.toktv_hostapp), R.anim.toktv_view_fade_out);
			ViewAnimUtils.animateIn(this, picasso, R.anim.toktv_view_fade_in);
		}
	}
	
	/**
	 * Depth-first walk adding TextViews in child order; a TextView is not searched further, and a
	 * child that is neither kind is ignored.
	 */
	private static void collectTextViews(ViewGroup container, List<TextView> result) {
		for (int i = 0, ci = container.getChildCount(); i < ci; i++) {
			View child = container.getChildAt(i);
			if (child instanceof TextView) {
				result.add((TextView) child);
			} else if (child instanceof ViewGroup) {
				collectTextViews((ViewGroup) child, result);
			}
		}
	}

	/**
	 * Same walk as collectTextViews, but collecting ImageViews.
	 */
	private static void collectImageViews(ViewGroup container, List<ImageView> result) {
		for (int i = 0, ci = container.getChildCount(); i < ci; i++) {
			View child = container.getChildAt(i);
			if (child instanceof ImageView) {
				result.add((ImageView) child);
			} else if (child instanceof ViewGroup) {
				collectImageViews((ViewGroup) child, result);
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		exitActivity();
	}

	/**
	 * A null extra or any value other than "bottom" uses the exit-to-right animation.
	 */
	final void exitActivity() {
		finish();

		int anim = "bottom".equals(exitDirection)?
			R.anim.toktv_activity_exit_to_bottom : R.anim.toktv_activity_exit_to_right;
		overridePendingTransition(R.anim.toktv_activity_hold, anim);
	}
}
