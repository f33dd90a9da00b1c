package com.dalnoren.messaging.model;

import java.util.LinkedList;
import java.util.List;

/**
 * A box packet body: a titled container of messages (an inbox), with where new messages go, its
 * icon and background, and how its content pages. The titles list is filled in place through its
 * getter.
 */
public class Box implements MessagingProtocolObjectI {

	/**
	 * Where a new message is inserted: at the start, at the end or at the index given.
	 */
	public enum InsertMode {
		first, last, index
	}

	/**
	 * Where the background image is read from: a local resource or a remote address.
	 */
	public enum BackgroundType {
		local, remote
	}

	/**
	 * What the box shows without messages: nothing, or the box itself empty.
	 */
	public enum EmptyMode {
		hide, show
	}

	private List<InternationalizedText> titles = new LinkedList<InternationalizedText>();

	private InsertMode insertMode;

	private int insertIndex = -1;

	private String icon;

	private BackgroundType backgroundType;

	private String background;

	private EmptyMode empty;

	private boolean paged = true;

	private int pageSize;

	private boolean readCheck;

	private boolean removeCmd;

	private boolean closeCmd;

	public List<InternationalizedText> getTitles() {
		return titles;
	}

	public InsertMode getInsertMode() {
		return insertMode;
	}

	public void setInsertMode(InsertMode insertMode) {
		this.insertMode = insertMode;
	}

	public int getInsertIndex() {
		return insertIndex;
	}

	public void setInsertIndex(int insertIndex) {
		this.insertIndex = insertIndex;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public BackgroundType getBackgroundType() {
		return backgroundType;
	}

	public void setBackgroundType(BackgroundType backgroundType) {
		this.backgroundType = backgroundType;
	}

	public String getBackground() {
		return background;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public EmptyMode getEmpty() {
		return empty;
	}

	public void setEmpty(EmptyMode empty) {
		this.empty = empty;
	}

	public boolean isPaged() {
		return paged;
	}

	public void setPaged(boolean paged) {
		this.paged = paged;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public boolean isReadCheck() {
		return readCheck;
	}

	public void setReadCheck(boolean readCheck) {
		this.readCheck = readCheck;
	}

	public boolean isRemoveCmd() {
		return removeCmd;
	}

	public void setRemoveCmd(boolean removeCmd) {
		this.removeCmd = removeCmd;
	}

	public boolean isCloseCmd() {
		return closeCmd;
	}

	public void setCloseCmd(boolean closeCmd) {
		this.closeCmd = closeCmd;
	}
}
