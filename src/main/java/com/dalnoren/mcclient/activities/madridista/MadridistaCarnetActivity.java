package com.dalnoren.mcclient.activities.madridista;

import android.os.Handler;
import android.os.Message;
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
	 * Sends an empty message to handler. Required to get height and width of already rendered view and to be able
	 * to properly set up carnet views
	 */
	private void sendEventToPositionateCarnetViews() {
		Handler dataHandler = new Handler(){
			@Override
			public void handleMessage(Message msg){
				positionateCarnetViews(main, userInfo);
			} 
		};
		// The 500 ms delay is only a wait for layout. If layout has not finished by then,
		// positionateCarnetViews sees a zero size.
		dataHandler.sendMessageDelayed(new Message(), 500);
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
