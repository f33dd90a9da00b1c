package com.dalnoren.mcclient.adapters.multimedia.beans;

/**
 * A streamed video: id, title, address, streaming type and service type.
 */
public class StreamingVideoItem {

	private Integer id;

	private Integer streamingType;

	private String title;

	private String url;

	private Integer serviceType;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getStreamingType() {
		return streamingType;
	}

	public void setStreamingType(Integer streamingType) {
		this.streamingType = streamingType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setServiceType(Integer serviceType) {
		this.serviceType = serviceType;
	}
}
