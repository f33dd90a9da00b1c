/*
 * Detail screen for a single advantage or promotion, chosen by intent extras. It wraps the
 * inflated detail layout in a padded outer panel. It then looks the item up by index in the
 * controller's cached advantage list for the national flag, or in the promotion list. Promotions
 * also show an end date and a button that opens the card screen. getNavigationPath rebuilds a path
 * from the same extras, using the promotion id once the promotion has been loaded.
 */
package com.dalnoren.mcclient.activities.madridista;

import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.adapters.madridista.Advantage;
import com.dalnoren.mcclient.adapters.madridista.PromotionBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class MadridistaItemDetailActivity extends MadridistaAbstractActivity {

	/**
	 * Assigned only on the promotion path. getNavigationPath uses its id when it is set.
	 */
	PromotionBean itemData;
	
	@Override
	protected View generateConcreteContent() {
		LinearLayout panel = new LinearLayout(this);

		// The outer panel takes the screen padding resource on all sides, and the inner panel then
		// gets 10dp on every side except the bottom.
		int padding = getResources().getDimensionPixelSize(R.dimen.screen_horizontal_padding);
		panel.setPadding(padding, padding, padding, padding);
		
		LinearLayout panelAdvantage = (LinearLayout) View.inflate(MadridistaItemDetailActivity.this, R.layout.madridista_item_detail_screen, null); 		
		panelAdvantage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		panelAdvantage.setBackgroundResource(R.drawable.box_white_bg);
		
		panel.addView(panelAdvantage);
		
		padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getScreenMetrics());
		panelAdvantage.setPadding(padding, padding, padding, 0);
		
		// Defaults when an extra is absent: national true, index 0, advantage true.
		boolean national = getIntent().getBooleanExtra(NATIONAL_INTENT_PARAM, true);
		int advantageIndex = getIntent().getIntExtra(ADVANTAGE_INDEX_INTENT_PARAM, 0);
		boolean isAdvantage = getIntent().getBooleanExtra(IS_ADVANTAGE_INTENT_PARAM, true);
		
		ImageView imageView = (ImageView) panelAdvantage.findViewById(R.id.advantageImage);						
		TextView shortDescView = (TextView) panelAdvantage.findViewById(R.id.advantageShortDescription);
		// The movement method lets a long description scroll inside the TextView itself.
		shortDescView.setMovementMethod(new ScrollingMovementMethod());
		TextView titleView = (TextView) panelAdvantage.findViewById(R.id.advantageTitle);
		
		if(isAdvantage) {
			// The index must be within the cached list; it relies on the list keeping the order it
			// had when the item was tapped.
			Advantage advantageData = controller.getAdvantages(national).get(advantageIndex);
		    resManager.setImageForSource(advantageData.getImageUrl(), imageView);		    
			titleView.setText(advantageData.getTitle());			
			shortDescView.setText(advantageData.getDescription());
		}
		else {
			itemData = controller.getPromotions().get(advantageIndex);
		    resManager.setImageForSource(itemData.getImageUrl(), imageView);		    
		    
		    // The end date is printed as day/month/four-digit year after the localized label.
		    DateFormat dateFormatterRssPubDate = new SimpleDateFormat("dd/MM/yyyy");
		    
		    TextView promotionDate = (TextView) panelAdvantage.findViewById(R.id.promotionDate);
			String dateText = getString(R.string.madridista_promotion_end_date_label) + " " + dateFormatterRssPubDate.format(itemData.getEndDate());
			promotionDate.setText(dateText);
			
			titleView.setText(itemData.getTitle());
		    String description = itemData.getLongDescription();
			shortDescView.setText(description);		
			
			Button button = (Button) panelAdvantage.findViewById(R.id.carnetButton);
			button.setVisibility(View.VISIBLE);
			button.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					MadridistaItemDetailActivity.this.startActivity(new Intent(MadridistaItemDetailActivity.this, MadridistaCarnetActivity.class));					
				}
			});
		}
		
		return panel;
	}
	
	@Override
	protected String getNavigationPath() {
		boolean isAdvantage = getIntent().getBooleanExtra(IS_ADVANTAGE_INTENT_PARAM, true);
		int advantageIndex = getIntent().getIntExtra(ADVANTAGE_INDEX_INTENT_PARAM, 0);
		
		String navPath;
		if(isAdvantage) {
			navPath = "f_madridista_private/s_advantages/p_" + advantageIndex;
		}
		else {
			// Until itemData is set, the index stands in as the id. For example, index 3 gives
			// "f_madridista_private/s_promotions/p_3".
			String idParam = advantageIndex+"";
			if(itemData!=null) {
				idParam = itemData.getId();
			}
			navPath = "f_madridista_private/s_promotions/p_" + idParam;
		}
		return navPath;
	}	
}
