package com.dalnoren.mcclient.adapters.dwres;

import com.dalnoren.mcclient.adapters.dwres.dw.DownloadBean;
import com.dalnoren.mcclient.adapters.dwres.dw.DownloadFailure;
import com.dalnoren.mcclient.adapters.dwres.dw.DownloadHandlerI;

/**
 * Default implementation of the handler interface. It does nothing and
 * always allows the download to proceed.
 */
public class DummyHandler implements DownloadHandlerI {

	@Override
	public void handleFailure(String url, DownloadBean bean,
			DownloadFailure failure, Throwable cause) {
	}

	@Override
	public void handleProgress(String url, DownloadBean currentInfo,
			long currentNumOfBytes) {
	}

	@Override
	public void handleSuccess(String url, DownloadBean result) {
	}

	/**
	 * Returning true means every download goes ahead; the other callbacks ignore every event.
	 */
	@Override
	public boolean handleBeforeDownload(String url, DownloadBean downloadData) {
		return true;
	}

}
