/*
 * Advertisement display kinds; order matters, as wire value 1 maps to banner.
 */
package com.dalnoren.mcclient.adapters.advertisment;

public enum AdvertismentType {
	banner,
	emerging,
	full_screen	
}
