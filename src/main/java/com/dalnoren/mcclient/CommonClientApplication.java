package com.dalnoren.mcclient;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;

import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.advertisment.AdvertismentController;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerI;
import com.dalnoren.mcclient.adapters.dwres.dw.DownloadBean;
import com.dalnoren.mcclient.adapters.dwres.dw.DownloadProviderI;
import com.dalnoren.mcclient.adapters.dwres.persistence.AndroidSdcardPersistence;
import com.dalnoren.mcclient.adapters.fotomatch.FotoMatchController;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.adapters.mp.MessagingProtocolController;
import com.dalnoren.mcclient.statistics.MyClubStatisticsManager;
import com.dalnoren.mcclient.util.FontManager;

import java.io.IOException;

/**
 * <p>
 * Class that maintain global application state and is used for initialization
 * of the application controllers.
 */
public class CommonClientApplication extends Application {

	/**
	 * Same start-up as ClientApplication minus TokTV and most feature controllers, plus
	 * FontManager and FotoMatchController. AppController is set before the resource manager
	 * because downloads go through it.
	 */
	@Override
	public void onCreate() {

		// Initialize the application controller
		AppController.getInstance().setApplicationContext(this);

		// advertise controller
		AdvertismentController.getInstance().setApplicationContext(this);
		
		// font manager
		FontManager.getInstance().setApplicationContext(this);
		
		// resource manager initialization
        ResourcesManagerI res = ResourcesManagerFactory.getResourcesManager();
        // Downloads go through AppController, which already has its context at this point.
        res.initialize(this, 
        		new DownloadProviderI() {
					
					@Override
					public DownloadBean getDownloadData(String url) throws IOException {
						return AppController.getInstance().getServerResourceInput(url);
					}
				}, 
        		new AndroidSdcardPersistence(this),
        		R.drawable.spinner_white,
        		R.drawable.spinner_white,
        		R.drawable.spinner_white,
        		R.drawable.c_memory_error);
      

		// Initialize the competitions data controller
		CompetitionsDataController.getInstance().setApplicationContext(this);
		
		// Initialize the MessagingProtocolController
		MessagingProtocolController.getInstance().setApplicationContext(this);

		// Initialize the help controller
		HelpController.getInstance().setApplicationContext(this);

		// statistics manager
		MyClubStatisticsManager.getInstance().setApplicationContext(this);
		
		// fotomatch controller
		FotoMatchController.getInstance().setApplicationContext(this);

		// Called only after all controllers are initialised.
		super.onCreate();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();

		// Unlike ClientApplication, there is no TokTV to notify, so only AppController is shut
		// down.
		AppController.getInstance().exitApplication();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	/**
	 * Installs MultiDex support.
	 */
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Must follow super.attachBaseContext and run before classes outside the primary dex are
		// loaded.
		MultiDex.install(this);
	}
}
