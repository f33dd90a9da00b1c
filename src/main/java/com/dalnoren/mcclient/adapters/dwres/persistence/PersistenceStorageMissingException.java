/*
 * Signals, as an IOException, that the cache storage folder is absent and could not be created.
 */
package com.dalnoren.mcclient.adapters.dwres.persistence;

import java.io.IOException;

public class PersistenceStorageMissingException extends IOException {

	public PersistenceStorageMissingException() {
	}
}
