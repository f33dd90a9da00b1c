/*
 * Loads the app's normal and bold typefaces from asset paths stored as resource strings and keeps
 * them in static fields behind one eagerly created instance. setApplicationContext must run before
 * the getters return anything but null. If loading throws, the error is logged and any face loaded
 * before the failure is kept.
 */
package com.dalnoren.mcclient.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import com.dalnoren.mcclient.R;

/**
 * Class that is intended to be used as a font manager for the whole application.
 *
 */
public class FontManager {
	
	private static FontManager instance= new FontManager();
	
	public static Typeface faceBold= null;
	public static Typeface faceNormal= null;
	
	private Context ctx; 
	
	public static FontManager getInstance(){
		
		return instance;
	}
	
	public void setApplicationContext(Context ctx){		
		
		this.ctx=ctx;
		
		String normalFontAssetsPath= ctx.getResources().getString(R.id.normalFontTypeFaceAssets);
		String boldFontAssetsPath= ctx.getResources().getString(R.id.boldFontTypeFaceAssets);
		
		try {
			
			faceNormal= Typeface.createFromAsset(ctx.getResources().getAssets(), normalFontAssetsPath);
			faceBold= Typeface.createFromAsset(ctx.getResources().getAssets(), boldFontAssetsPath);
			
		} catch (Exception e) {
			Log.e("FontManager","Error configuring fonts for the app : " + e);
		}
		
	}

	public Typeface getFaceBold() {
		return faceBold;
	}


	public Typeface getFaceNormal() {
		return faceNormal;
	}
	
	
}
