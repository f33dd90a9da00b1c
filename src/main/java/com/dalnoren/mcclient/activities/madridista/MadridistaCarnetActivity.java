package com.dalnoren.mcclient.activities.madridista;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.adapters.madridista.MadridistaController;

/**
 * Full-screen card image with the owner name, date and number placed over it.
 */
public class MadridistaCarnetActivity extends MadridistaAbstractActivity {

	private LinearLayout main;
	
	private MadridistaController.MadridistaUserBean userInfo;
	
	@Override
	protected View generateConcreteContent() {
		
		main = (LinearLayout) View.inflate(this, R.layout.madridista_carnet_landscape_layout, null);

		userInfo = controller.getMadridistaUserInfo();
		ImageView carnetImage = (ImageView) main.findViewById(R.id.carnetImage);	
		
		resManager.setImageForSource(userInfo.getCardImageUrl(), carnetImage);
		
		sendEventToPositionateCarnetViews();
		
		return main;		
	}
	
	/**
	 * Waits for the first layout with a non-zero size. Required to get height and width of already rendered view and to be able
	 * to properly set up carnet views
	 */
	private void sendEventToPositionateCarnetViews() {
		positionateCarnetViewsAfterLayout(main, userInfo);
	}
	
	@Override
	protected boolean showTitle() {
		return false;
	}
	
	@Override
	protected boolean isFullScreen() {
		return true;
	}
	
	@Override
	protected String getNavigationPath() {
		return null;
	}
}
