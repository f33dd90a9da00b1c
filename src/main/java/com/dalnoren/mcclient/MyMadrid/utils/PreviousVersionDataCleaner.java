/*
 * Wipes data left by an earlier install off the calling thread: run clears six preference files,
 * deletes one database, recursively deletes the app's external-storage cache folder, and only then
 * sets the clear-previous-version setting to false.
 */
package com.dalnoren.mcclient.MyMadrid.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class PreviousVersionDataCleaner extends Thread
{
	
	Context context;
	static int count = 0;
	
	private static final String[] PREVIOUS_PREFERENCES = {"com.shout.integrationbridge.prefs",
											"PersistentCacheMappingPreferences",
											"STATS_PREFERENCES_NAME",
											"GeneralPreferences",
											"AlertsPreferences",
											"FollowingPreferences"};
	
	private static final String DATABASE = "MessagingProtocol.db";

	public PreviousVersionDataCleaner(Context context)
	{
		this.context = context;
	}

	@Override
    public void run()
    {
		for (int i=0; i< PREVIOUS_PREFERENCES.length; i++)
		{			
			// commit writes synchronously, so each file is emptied before the database and cache
			// steps run.
			context.getSharedPreferences(PREVIOUS_PREFERENCES[i], Context.MODE_PRIVATE).edit().clear().commit();
		}
		
		// clear data base
		context.deleteDatabase(DATABASE);
		
		// clear cache data
		File storage = Environment.getExternalStorageDirectory();
		File cache = new File(storage, "/Android/data/"+ context.getPackageName() +"/cache/");
		if (cache.exists())
		{
			deleteDirectory(cache);
		}			
		
		SettingsHandler.setClearPreviousVersion(context, false);
		
		
    }
	
	/**
	 * Deletes children depth-first so each directory is empty before its own delete; if listFiles
	 * returns null it returns true without deleting path.
	 */
	private static boolean deleteDirectory(File path)
	{
        if( path.exists() )
        {
            File[] files = path.listFiles();
            if (files == null)
            {
                return true;
            }
            for(int i=0; i<files.length; i++)
            {
                if (files[i].isDirectory())
                {
                    deleteDirectory(files[i]);
                }
                else
                {
                    files[i].delete();
                    // Tallies each file delete attempt, successful or not, in the shared static
                    // count.
                    count++;
                }
            }
        }
        
        return( path.delete() );
    }
}
