/*
 * Shows one product's zoomed detail. The product id comes from the "productId" intent extra, and
 * the product's first variation supplies the name, long description and detail image. If those
 * fields cannot be read, a toast reports it, and the panel is still returned with its close button
 * working.
 */
package com.dalnoren.mcclient.activities.merchandise;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.adapters.merchandise.Product;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchandiseProductZoomActivity extends AbstractMerchandiseActivity {



	private LinearLayout panel;

	/**
	 * Stays -1 until generateConcreteContent reads the extra, and -1 is also the fallback when the
	 * intent carries none; the navigation path includes it.
	 */
	private int productId = -1;

	@Override
	protected View generateConcreteContent() {

		panel = (LinearLayout) View.inflate(this,
				R.layout.merchandise_product_zoom_layout, null);

		paintShopName(panel);

		Intent intent = getIntent();

		productId = intent.getIntExtra("productId", -1);

		Product product = this.controller.getProduct(productId);

		try {

			// Only variation 0 is shown here; any other variations of the product are not
			// displayed.
			JSONObject model = product.getVariations().getJSONObject(0);

			TextView name = (TextView) panel.findViewById(R.id.productName);
			name.setText(model.getString("name"));
			TextView description = (TextView) panel
					.findViewById(R.id.productDescription);
			description.setText(model.getString("longDescription"));

			ImageView productImageView = (ImageView) panel
					.findViewById(R.id.productImage);
			resManager.setImageForSource(model.getString("detailsImageUrl"),
					productImageView);

		} catch (JSONException e) {
			Log.e(getLocalClassName(), "Error loading details of product :" + e);
			Toast toast = Toast.makeText(MerchandiseProductZoomActivity.this,
					getResources().getString(R.string.merchandise_bad_defined_product_error_msg),
					Toast.LENGTH_LONG);
			toast.show();

		}

		ImageButton zoomButton = (ImageButton) panel
				.findViewById(R.id.zoomButton);
		// The zoom button finishes this activity, returning to the screen that opened it.
		zoomButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();

			}
		});

		return panel;
	}

	@Override
	protected String getNavigationPath() {
		// For example, product 42 gives "f_shop/s_details/p42".
		return "f_shop/s_details/p" + productId;
	}

	@Override
	protected void handleDataMessage(Message msg) {

	}

	

	@Override
	protected boolean sendNavigationChange() {
		return true;
	}

	@Override
	protected ControllerTuple[] getControllers() {
		return null;
	}

	@Override
	protected String getSectionNameForHeader() {
		return "Section name";
	}
}
