/*
 * Keeps the context passed to the constructor in a static field that the static dialog method
 * reads, so an instance must be built before createGamificationDialog is called. That method
 * builds an alert dialog from the stored context that the back key cannot cancel.
 */
package com.dalnoren.mcclient.view.gamification;

import android.app.AlertDialog;
import android.content.Context;

import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerI;

public class GamificationViewUtils {
	
		private final String LOG_TAG = "GamificationViewUtils";
		/**
		 * Static, so each new instance replaces the context used by all later dialog calls.
		 */
		private static Context context = null;
		
		private ResourcesManagerI resManager = ResourcesManagerFactory.getResourcesManager();

		public GamificationViewUtils(Context context) {
			GamificationViewUtils.context = context;
			
		}


	//***************************************************************
	// Auxiliary methods
	//***************************************************************
		
	public static void createGamificationDialog(CommonAbstractActivity commonAbstractActivity) {
		AlertDialog.Builder alert = new AlertDialog.Builder(context);

		alert.setCancelable(false);
		
		alert.create();
		
	}

}
