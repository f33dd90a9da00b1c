package com.dalnoren.mcclient.adapters.dwres.dw;

import java.io.InputStream;
import java.util.Date;

/**
 * The data of one downloaded resource: its stream, its description from the server
 * (content type, length, encoding, file name, last modification) and, once stored
 * in the cache, the absolute path of the stored file.
 */
public class DownloadBean {

	private InputStream inputStream;
	private String mimeType;
	private long length;
	private String resourceFileName;
	private String encoding;
	private Date lastModification;
	private String absoluteFilePath;

	public InputStream getInputStream() {
		return inputStream;
	}

	public void setInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	public String getMimeType() {
		return mimeType;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	public long getLength() {
		return length;
	}

	public void setLength(long length) {
		this.length = length;
	}

	public String getResourceFileName() {
		return resourceFileName;
	}

	public void setResourceFileName(String resourceFileName) {
		this.resourceFileName = resourceFileName;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public Date getLastModification() {
		return lastModification;
	}

	public void setLastModification(Date lastModification) {
		this.lastModification = lastModification;
	}

	public String getAbsoluteFilePath() {
		return absoluteFilePath;
	}

	public void setAbsoluteFilePath(String absoluteFilePath) {
		this.absoluteFilePath = absoluteFilePath;
	}
}
