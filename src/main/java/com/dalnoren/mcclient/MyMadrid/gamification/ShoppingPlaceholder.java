/*
 * A shopping promotion card that chooses a landscape layout on phones whose activity requests
 * sensor landscape, and otherwise the portrait layout. It fills four labels from localized
 * resource keys and opens the store URL from the app configuration in a browser when tapped.
 * Because of the short-circuit test, the context is cast to BaseActivity only on phones, so phone
 * contexts must be a BaseActivity. update is empty here, so the call at the end of the constructor
 * has no effect.
 */
package com.dalnoren.mcclient.MyMadrid.gamification;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.BaseActivity;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;

public class ShoppingPlaceholder  extends GamificationPlaceholder {
	public ShoppingPlaceholder(Context context, AttributeSet attrs) {
		super(context, attrs);
		if(!Utils.isTablet(getContext()) && ((BaseActivity)getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
			inflate(context, R.layout.placeholder_gamification_shopping_land, this);
		} else {
			inflate(context, R.layout.placeholder_gamification_shopping, this);
		}
		// Height is half the screen width with integer division, so a 1080px wide screen gives a
		// 540px tall card, and 1081px also gives 540px.
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.getScreenWidth(getContext()) / 2));
		
		TextView section = (TextView) findViewById(R.id.section_title);
		section.setText(Utils.getResource(getContext(),"SomeShoppingUpperCase"));
		TextView tv = (TextView) findViewById(R.id.realmadrid);
		tv.setText(Utils.getResource(getContext(),"InformationShoppingTextRM"));
		tv = (TextView) findViewById(R.id.store);
		tv.setText(Utils.getResource(getContext(),"InformationShoppingTextOS"));
		tv = (TextView) findViewById(R.id.shop);
		tv.setText(Utils.getResource(getContext(),"Shop"));
		
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Utils.openBrowser(getContext(), AppConfigurationHandler.getInstance().getRealMadridStoreUrl());
			}
		});
		
		update();
	}

	@Override
	public void update() {
	}
}
