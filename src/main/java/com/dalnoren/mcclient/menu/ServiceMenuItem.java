package com.dalnoren.mcclient.menu;

import com.dalnoren.messaging.model.MPPacketV1_0;

/**
 * One entry of the services menu, made from a messaging-protocol packet: the box it opens, its
 * title and subtitle with their icons, its position (Integer.MAX_VALUE appends) and the packet
 * itself, whose first action runs when the entry is selected.
 */
public class ServiceMenuItem {

	private int position = Integer.MAX_VALUE;

	private String box;

	private String title;

	private String titleIconUrl;

	private String subTitle;

	private String subTitleIconUrl;

	private MPPacketV1_0 mpPacket;

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getBox() {
		return box;
	}

	public void setBox(String box) {
		this.box = box;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitleIconUrl() {
		return titleIconUrl;
	}

	public void setTitleIconUrl(String titleIconUrl) {
		this.titleIconUrl = titleIconUrl;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public String getSubTitleIconUrl() {
		return subTitleIconUrl;
	}

	public void setSubTitleIconUrl(String subTitleIconUrl) {
		this.subTitleIconUrl = subTitleIconUrl;
	}

	public MPPacketV1_0 getMpPacket() {
		return mpPacket;
	}

	public void setMpPacket(MPPacketV1_0 mpPacket) {
		this.mpPacket = mpPacket;
	}

	@Override
	public String toString() {
		return "ServiceMenuItem[box=" + box + ", title=" + title + ", position=" + position + "]";
	}
}
