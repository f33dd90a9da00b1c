/*
 * Supplies the download data for an identifier, or fails with IOException.
 */
package com.dalnoren.mcclient.adapters.dwres.dw;

import java.io.IOException;

public interface DownloadProviderI {

	public DownloadBean getDownloadData(String identifier) throws IOException;
}
