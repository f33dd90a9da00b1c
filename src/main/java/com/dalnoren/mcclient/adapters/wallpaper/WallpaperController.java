/*
 * Fetches wallpaper data from the server through one shared instance. Each send method issues one
 * blocking functional command under the "Wallpaper" name and unpacks the returned Object[][] rows
 * into fields. It then posts a message code through AppController, so listeners know to read the
 * matching getter. Getters return null until their send method has succeeded, and each call
 * replaces the previous list instead of adding to it.
 */
package com.dalnoren.mcclient.adapters.wallpaper;

import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.CommonAbstractDataController;
import com.dalnoren.mcclient.protocol.Command;
import com.dalnoren.mcclient.protocol.error.GProtocolException;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallpaper adapter interface. Retrieves the welcome content and the
 * wallpaper products list through the "Wallpaper" functional commands.
 */


public class WallpaperController extends CommonAbstractDataController{
	
	public static final String FUNCTIONAL_NAME = "Wallpaper";
	
	public static final short C_CMD_WALLPAPER_RETRIEVE_WELCOME  =1;
    public static final short C_CMD_WALLPAPER_RETRIEVE_PRODUCTS = 2;
    
    public static final int MSG_WALLPAPER_WELCOME_ARRIVED = 1010;
    public static final int MSG_WALLPAPER_PRODUCTS_ARRIVED = 1011;

	
	/**
	 * Created eagerly when the class loads; every caller of getInstance shares this one object and
	 * its fields.
	 */
	private static WallpaperController instance = new WallpaperController();
	
	private String welcomeText;
	private List<String> welcomeImagesUrls;
	int intervalTime = 0;
	
	private List<WallpaperBean> wallpapers;
	
	public static WallpaperController getInstance(){
		return instance;
	}

	public String getWelcomeText() {
		return welcomeText;
	}

	public List<String> getWelcomeImagesUrls() {
		return welcomeImagesUrls;
	}
	
	public int getIntervalTime() {
		return intervalTime;
	}

	public List<WallpaperBean> getWallpapers() {
		return wallpapers;
	}
	
	public void send_getWallpaperWellcomeImages() throws GProtocolException{
		
		Command response = this.appController.sendFunctionalCommand(C_CMD_WALLPAPER_RETRIEVE_WELCOME, FUNCTIONAL_NAME, null);
			
		Object[][] data = response.getData();
		
		// First row holds the welcome text, the following rows the image urls
		welcomeText = (String)data[0][0];
		
		// Rows 1 onward each carry a url in column 0 and an interval in column 1. For example,
		// three rows give the text from row 0, two urls, and the interval of row 2, because each
		// pass overwrites intervalTime and the last row wins. With only row 0 the list is empty
		// and intervalTime keeps its earlier value.
		welcomeImagesUrls = new ArrayList<String>();
		for (int i = 1; i < data.length; i++) {
			String url = (String)data[i][0];
			welcomeImagesUrls.add(url); 
			intervalTime = (Integer) data[i][1];
		}
		
		// Posted only after all fields are set, so a listener reacting to this code reads complete
		// data.
		AppController.getInstance().notifyMessage(composeMessage(MSG_WALLPAPER_WELCOME_ARRIVED));
	}
	
	public void send_getWallpaperProducts() throws GProtocolException {
		
		Command response = this.appController.sendFunctionalCommand(C_CMD_WALLPAPER_RETRIEVE_PRODUCTS, FUNCTIONAL_NAME, null);
			
		Object[][] data = response.getData();
		
		wallpapers = new ArrayList<WallpaperBean>();
		// Columns are fixed by position: 0 id, 1 title, 2 subtitle, then thumbnail, preview and
		// full image urls. A row with another type in a column throws ClassCastException before
		// the notify, leaving wallpapers partly filled.
		for (Object[] wallpaperInfo: data) {
			WallpaperBean wallpaper = new WallpaperBean();
				wallpaper.setId((Integer) wallpaperInfo[0]);
				wallpaper.setTitle((String)wallpaperInfo[1]);
				wallpaper.setSubtitle((String)wallpaperInfo[2]);
				wallpaper.setThumbnailImageUrl((String)wallpaperInfo[3]);
				wallpaper.setPreviewImageUrl((String)wallpaperInfo[4]);
				wallpaper.setWallpaperImageUrl((String)wallpaperInfo[5]);
				wallpapers.add(wallpaper);
		}	
		
		AppController.getInstance().notifyMessage(composeMessage(MSG_WALLPAPER_PRODUCTS_ARRIVED));
	}
	
	public static final String WALLPAPER_CHARGING_PRODUCT = "Wallpaper";
}
