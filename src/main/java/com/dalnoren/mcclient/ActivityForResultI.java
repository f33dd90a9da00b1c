package com.dalnoren.mcclient;

/**
 *  Interface define unique IDs for start activities with requestCode
 *  Note: must define unique ids
 */
public interface ActivityForResultI {
	
	/**
	 * Request code for startActivityForResult; it must differ from every other request code so
	 * results are not confused.
	 */
	public final static int REQUEST_INITIAL_VIDEO = 734;

}
