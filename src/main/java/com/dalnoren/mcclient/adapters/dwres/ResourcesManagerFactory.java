package com.dalnoren.mcclient.adapters.dwres;

/**
 * Resource Manager factory that provides an implementation of ResourcesManagerI.
 */
public class ResourcesManagerFactory {

	/**
	 * Returns whatever ResourcesManagerImpl.getInstance() provides; no instance is built here.
	 */
	public static ResourcesManagerI getResourcesManager() {
		return ResourcesManagerImpl.getInstance();
	}
	
}
