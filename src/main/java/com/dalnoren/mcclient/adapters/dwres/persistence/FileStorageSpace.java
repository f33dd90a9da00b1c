/*
 * A storage space backed by one file and identified by its absolute path; the output stream is
 * opened on the first request and the same stream is returned afterwards, with synchronization so
 * concurrent first calls share one stream.
 */
package com.dalnoren.mcclient.adapters.dwres.persistence;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileStorageSpace implements StorageSpaceI {

	private File file = null;
	
	private OutputStream out = null;
	
	
	public FileStorageSpace(File file) {
		this.file = file;
	}
	
	public String getSpaceIdentifier() {
		
		return file.getAbsolutePath();
	}
	
	public synchronized OutputStream getOutputStream() throws IOException {
		
		if(out == null) {
			out = new FileOutputStream(file);
		}
		return out;
	}
}
