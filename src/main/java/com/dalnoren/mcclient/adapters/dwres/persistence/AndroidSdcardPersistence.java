/*
 * Keeps cached resources as files in the app's cache folder on external storage, using each file's
 * absolute path as its space identifier. Spaces are created as uniquely named temp files, read
 * back and deleted by path, and listed by scanning the folder. The folder is created on demand,
 * and failure to create it raises PersistenceStorageMissingException. Availability requires
 * read-write mounted media, and the space check reads free bytes at the external storage root.
 */
package com.dalnoren.mcclient.adapters.dwres.persistence;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.dalnoren.mcclient.protocol.Utils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AndroidSdcardPersistence implements PersistenceProviderI {
	
	private Context context;
	
	public AndroidSdcardPersistence(Context context) {
		this.context = context;
	}
	
	/**
	 * @see com.dalnoren.mcclient.adapters.dwres.persistence.PersistenceProviderI#isPersistenceAvailable()
	 */
	@Override
	public boolean isPersistenceAvailable() {
		boolean mExternalStorageAvailable = false;
		boolean mExternalStorageWriteable = false;
		String state = Environment.getExternalStorageState();

		if(Environment.MEDIA_MOUNTED.equals(state)) {
		    // We can read and write the media
		    mExternalStorageAvailable = mExternalStorageWriteable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
		    // We can only read the media
		    mExternalStorageAvailable = true;
		    mExternalStorageWriteable = false;
		} else {
		    // Something else is wrong. It may be one of many other states, but all we need
		    //  to know is we cannot write nor read
		    mExternalStorageAvailable = mExternalStorageWriteable = false;
		}
		
		// Read-only media counts as unavailable, since both flags must be true.
		return mExternalStorageAvailable && mExternalStorageWriteable;
	}
	
	/**
	 * @see com.dalnoren.mcclient.adapters.dwres.persistence.PersistenceProviderI#hasEnoughtSpace(long)
	 */
	public boolean hasEnoughtSpace(long neededSpace) {
		
		File baseFile = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(baseFile.getAbsolutePath());
		
		long freeBlocks = stat.getAvailableBlocks();
		long blockSize = stat.getBlockSize();
		// The multiplication is done in long so large cards don't overflow int; for example,
		// 1000000 free blocks of 4096 bytes give 4096000000 bytes.
		long bytesFree = freeBlocks * blockSize;
		
		return bytesFree >= neededSpace;
	}
	
	/**
	 * @see com.dalnoren.mcclient.adapters.dwres.persistence.PersistenceProviderI#createSpace(long, java.lang.String)
	 */
	public StorageSpaceI createSpace(long reserve, String fileExtension) throws IOException {
		
		File cacheBaseDir = getBaseCacheStorage();
		
		// A blank extension falls back to cache, so the file gets a name like Res followed by a
		// generated number and .cache.
		String extension = Utils.isStringVoid(fileExtension) ? "cache" : fileExtension;
		
		// createTempFile picks a name not already present in the folder and creates the file, so
		// two spaces don't share a file.
		File finalFile = File.createTempFile("Res", "." + extension, cacheBaseDir);
		
		FileStorageSpace obj = new FileStorageSpace(finalFile);
		
		return obj;
	}
	
	/**
	 * @see com.dalnoren.mcclient.adapters.dwres.persistence.PersistenceProviderI#getSpaceInputStream(java.lang.String)
	 */
	public InputStream getSpaceInputStream(String spaceIdentifier) throws IOException {
		
		// Identifiers are the absolute paths returned by the spaces and by getAllSpaceIdentifiers;
		// a missing file raises FileNotFoundException.
		return new FileInputStream(spaceIdentifier);
	}
	
	/**
	 * @see com.dalnoren.mcclient.adapters.dwres.persistence.PersistenceProviderI#removeSpace(java.lang.String)
	 */
	public void removeSpace(String spaceIdentifier) {
		
		File file = new File(spaceIdentifier);
		
		// A missing file is ignored, so removing the same space twice is harmless.
		if(file.exists()) {
			// if we cant delete it now, schedule it for deletion on exit
			if(!file.delete()) {
				file.deleteOnExit();
			}
		}
	}
	
	/**
	 * @see com.dalnoren.mcclient.adapters.dwres.persistence.PersistenceProviderI#exists(java.lang.String)
	 */
	public boolean exists(String spaceIdentifier) throws IOException {
		
		File file = new File(spaceIdentifier);
		
		return file.exists();
	}
	
	/**
	 * @see com.dalnoren.mcclient.adapters.dwres.persistence.PersistenceProviderI#getAllSpaceIdentifiers()
	 */
	public List<String> getAllSpaceIdentifiers() throws IOException {
		
		File cacheBaseDir = getBaseCacheStorage();
		
		// Only non-directory entries are listed; subfolders are skipped.
		File[] childs = cacheBaseDir.listFiles(new FileFilter() {
			
			@Override
			public boolean accept(File pathname) {
				return !pathname.isDirectory();
			}
		});
		
		List<String> result = new ArrayList<String>(childs.length);
		
		for(File file : childs) {
			result.add(file.getAbsolutePath());
		}
		
		return result;
	}
	
	
	private File getBaseCacheStorage() throws PersistenceStorageMissingException {
		
		File baseFile = Environment.getExternalStorageDirectory();
		// Resolves to the external storage root plus /Android/data/<package name>/cache.
		File cacheBaseDir = new File(baseFile, "/Android/data/" + context.getPackageName() + "/cache/");
		
	
		// mkdirs is only tried when the folder is absent, and it also creates missing parents; if
		// it fails, the exception below is thrown.
		if(!cacheBaseDir.exists() && !cacheBaseDir.mkdirs()) {
			throw new PersistenceStorageMissingException();
		}
		
		return cacheBaseDir;
	}
}
