/*
 * A menu screen that inflates the gamification layout, sets up a back button, finds six
 * placeholder sections and a rotating ad banner, and passes the host activity's lifecycle calls on
 * to them. Only the one-argument constructor inflates the layout and fills the fields, and every
 * forwarding method below relies on them. The host must call onResume, onActivityResult, onStart
 * and onStop from its own matching callbacks. onResume refreshes all six sections,
 * onActivityResult reaches only account and status, and onStart and onStop reach only account.
 */
package com.dalnoren.mcclient.MyMadrid.gamification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.AppAdsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.RotativeBanner;

public class GamificationMenuView extends LinearLayout implements View.OnClickListener  {

	/**
	 * Key passed to AppAdsHandler to identify this menu's ad configuration.
	 */
	private static final String MENU_ID = "YOU";
	View back;
	AccountPlaceholder account;
	StatusPlaceholder status;
	BadgesPlaceholder badges;
	GroupsPlaceholder groups;
	PlayWithUsPlaceholder play;
	MoreFunPlaceholder moreFun;
	RotativeBanner advertisement;

	public GamificationMenuView(Context context) {
		super(context);
		
		AppAdsHandler appAdsHandler = new AppAdsHandler(this.getContext(), MENU_ID);
		
		inflate(context, R.layout.activity_gamification_menu, this);
		
		back = findViewById(R.id.back);
		back.setOnClickListener(this);
		// Tablets hide the back button entirely, so onClick never sees it there.
		if(Utils.isTablet(getContext())) {
			back.setVisibility(View.GONE);
		} else {
			// In right-to-left languages the arrow image is swapped and the button is pinned to
			// the right edge, with 5dp top and 10dp right margins.
			if(Utils.isCurrentLanguageRTL(getContext())) {
				((ImageView) back).setImageResource(R.drawable.next_button);
				RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				// -1 is RelativeLayout.TRUE, the value a verb-only rule like ALIGN_PARENT_RIGHT
				// expects.
				p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
				p.setMargins(0, SizeUtils.getDpSizeInPixels(getContext(), 5), SizeUtils.getDpSizeInPixels(getContext(), 10), 0);
				back.setLayoutParams(p);
			}
		}
				
		account = (AccountPlaceholder) findViewById(R.id.account);
		status = (StatusPlaceholder) findViewById(R.id.status);
		badges = (BadgesPlaceholder) findViewById(R.id.badges);
		groups = (GroupsPlaceholder) findViewById(R.id.groups);
		play = (PlayWithUsPlaceholder) findViewById(R.id.play);
		moreFun = (MoreFunPlaceholder) findViewById(R.id.more_fun);
		advertisement = (RotativeBanner) findViewById(R.id.advertisement);
		
		// Only the rotating banner slot is filled; the six other ad slots are passed as null.
		appAdsHandler.setAdvertisementsInPage(null, null, advertisement, null, null, null, null);
	}
	
	public GamificationMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onClick(View v) {
		// Casts the context to Activity, so this view must be created with an Activity context.
		if(v == back) {
			((Activity) getContext()).onBackPressed();
		}
	}
	
	public void onResume() {
		account.update();
		status.update();
		badges.update();
		groups.update();
		play.update();
		moreFun.update();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		account.onActivityResult(requestCode, resultCode, data);
		status.onActivityResult(requestCode, resultCode, data);
	}

	public void onStart() {
		account.onStart();
	}

	public void onStop() {
		account.onStop();
	}
}
