/*
 * Shows the virtual goods screen under a back-navigation header titled from the "GoodiesUpperCase"
 * resource, adding its fragment only on a fresh start so recreation keeps the restored one.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.os.Bundle;

import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.virtualgoods.VirtualGoodsFragment;

public class VirtualGoodsActivity extends RealMadridActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		headerBar.setNavigationIconShown(true);
		headerBar.setViewTitle(Utils.getResource(this,"GoodiesUpperCase"));
		
		if (savedInstanceState == null) {
			setMainContent(new VirtualGoodsFragment());
		}
		
	}

}
