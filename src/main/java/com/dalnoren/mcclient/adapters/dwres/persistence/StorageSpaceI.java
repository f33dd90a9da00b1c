/*
 * One writable storage area, named by an identifier string and written through an output stream.
 */
package com.dalnoren.mcclient.adapters.dwres.persistence;

import java.io.IOException;
import java.io.OutputStream;

public interface StorageSpaceI {

	public String getSpaceIdentifier();
	
	public OutputStream getOutputStream() throws IOException;
}
