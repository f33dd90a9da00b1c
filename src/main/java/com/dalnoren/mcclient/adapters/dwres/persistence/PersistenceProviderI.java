/*
 * A storage backend for cached resources that checks availability and free space, creates spaces
 * with an identifier and output stream, reads them back by identifier, removes them and lists all
 * identifiers.
 */
package com.dalnoren.mcclient.adapters.dwres.persistence;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public interface PersistenceProviderI {


	public boolean isPersistenceAvailable();
	
	public boolean hasEnoughtSpace(long neededSpace) throws IOException;
	
	public StorageSpaceI createSpace(long reserve, String fileExtension)  throws IOException;
	
	public InputStream getSpaceInputStream(String spaceIdentifier) throws IOException;
	
	public void removeSpace(String spaceIdentifier) throws IOException;

	public boolean exists(String spaceIdentifier) throws IOException;
	
	public List<String> getAllSpaceIdentifiers() throws IOException;
}
