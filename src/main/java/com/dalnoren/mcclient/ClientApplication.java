package com.dalnoren.mcclient;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;

import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.advertisment.AdvertismentController;
import com.dalnoren.mcclient.adapters.charging.ChargingController;
import com.dalnoren.mcclient.adapters.club.ClubController;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerI;
import com.dalnoren.mcclient.adapters.dwres.dw.DownloadBean;
import com.dalnoren.mcclient.adapters.dwres.dw.DownloadProviderI;
import com.dalnoren.mcclient.adapters.dwres.persistence.AndroidSdcardPersistence;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.adapters.home.HomeController;
import com.dalnoren.mcclient.adapters.madridista.MadridistaController;
import com.dalnoren.mcclient.adapters.merchandise.MerchandiseController;
import com.dalnoren.mcclient.adapters.mp.MessagingProtocolController;
import com.dalnoren.mcclient.adapters.multimedia.MultimediaController;
import com.dalnoren.mcclient.adapters.tickets.TicketsController;
import com.dalnoren.mcclient.statistics.MyClubStatisticsManager;

import java.io.IOException;

import tv.tok.TokTv;
import tv.tok.TokTvAuthType;

/**
 * <p>
 * Class that maintain global application state and is used for initialization
 * of the application controllers.
 */
public class ClientApplication extends Application {

	/**
	 * AppController gets its context first, because the download provider below fetches resources
	 * through it. super.onCreate is called only after every controller has its context.
	 */
	@Override
	public void onCreate() {

		// Disable HTTP keep-alive connections
		System.setProperty("http.keepAlive", "false");

		// Initialize the application controller
		AppController.getInstance().setApplicationContext(this);

		// advertise controller
		AdvertismentController.getInstance().setApplicationContext(this);
		
		// resource manager initialization
        ResourcesManagerI res = ResourcesManagerFactory.getResourcesManager();
        // Every resource download goes through AppController.getServerResourceInput, so
        // AppController must have its context before any download begins.
        res.initialize(this, 
        		new DownloadProviderI() {
					
					@Override
					public DownloadBean getDownloadData(String url) throws IOException {
						return AppController.getInstance().getServerResourceInput(url);
					}
				}, 
        		new AndroidSdcardPersistence(this),
        		com.dalnoren.mcclient.MyMadrid.R.drawable.spinner_white,
        		com.dalnoren.mcclient.MyMadrid.R.drawable.spinner_white,
        		com.dalnoren.mcclient.MyMadrid.R.drawable.spinner_white,
        		com.dalnoren.mcclient.MyMadrid.R.drawable.c_memory_error);
      

        // Toktv init
        TokTv.setAuthType(TokTvAuthType.INJECTED);
		
        //Notifies TokTV client that the application has been created.
		TokTv.onApplicationCreate(this);
		
		// Initialize the club controller
		ClubController.getInstance().setApplicationContext(this);

		// Initialize the competitions data controller
		CompetitionsDataController.getInstance().setApplicationContext(this);

		// Initialize the home controller
		HomeController.getInstance().setApplicationContext(this);

		// Initialize the MessagingProtocolController
		MessagingProtocolController.getInstance().setApplicationContext(this);

		// Initialize the multimedia controller
		MultimediaController.getInstance().setApplicationContext(this);

		// Initialize the tickets controller
		TicketsController.getInstance().setApplicationContext(this);

		// Initialize the charging controller
		ChargingController.getInstance().setApplicationContext(this);

		// Initialize the help controller
		HelpController.getInstance().setApplicationContext(this);

		// Initialize the merchandise controller
		MerchandiseController.getInstance().setApplicationContext(this);

		// Initialize madridista controller
		MadridistaController.getInstance().setApplicationContext(this);

		// statistics manager
		MyClubStatisticsManager.getInstance().setApplicationContext(this);

		// Runs after all controllers are initialised, not before them.
		super.onCreate();
	}

	@Override
	public void onTerminate() {
		// Android does not call onTerminate on real devices, so this cleanup cannot be relied on
		// to run.
		super.onTerminate();

		// Notifies TokTV client that the application is terminated.
		TokTv.onApplicationTerminate(this);
		// TokTV is notified before AppController shuts down.
		AppController.getInstance().exitApplication();
	}

	/**
	 * Pass-through overrides; they add no behaviour of their own.
	 */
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
		// Must run here, after the base context is attached and before classes outside the primary
		// dex are loaded.
		MultiDex.install(this);
	}
}
