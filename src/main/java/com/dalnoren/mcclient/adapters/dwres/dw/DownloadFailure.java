/*
 * Lists the causes a download can fail with, which are passed to failure handlers.
 */
package com.dalnoren.mcclient.adapters.dwres.dw;

public enum DownloadFailure {
	
	UNKNOWN,
	IO_ERROR,
	FAIL_CREATE_CACHE_DIR,
	CACHE_SPACE_EXAUSTED,
	TASK_REJECTED
}
