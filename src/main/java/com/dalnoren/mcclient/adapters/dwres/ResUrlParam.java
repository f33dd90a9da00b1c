package com.dalnoren.mcclient.adapters.dwres;

/**
 * The parameters which can be tagged on an image URL.
 */
public enum ResUrlParam {
	/**
	 * Renaming a constant changes the string its name() returns.
	 */
	strip,
	scale,
	renew,
	nocache,
	lastmodified;
}
