/*
 * Callbacks for one URL's download: a boolean check before it starts, progress with the length so
 * far, failure with its cause and throwable, and success.
 */
package com.dalnoren.mcclient.adapters.dwres.dw;

public interface DownloadHandlerI {

	public boolean handleBeforeDownload(String imageUrl, DownloadBean downloadBean);
	
	public void handleProgress(String imageUrl, DownloadBean downloadBean, long downloadedLength);
	
	public void handleFailure(String imageUrl, DownloadBean downloadBean, DownloadFailure failure, Throwable throwable);
	
	public void handleSuccess(String imageUrl, DownloadBean downloadBean);
	
}
