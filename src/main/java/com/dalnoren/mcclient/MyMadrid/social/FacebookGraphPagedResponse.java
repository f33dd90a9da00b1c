/*
 * Pairs a result of type T with two strings, afterCt and beforeCt. All three are plain fields with
 * getters and setters and no logic.
 */
package com.dalnoren.mcclient.MyMadrid.social;

public class FacebookGraphPagedResponse<T> {

	private String afterCt;
	private String beforeCt;
	
	private T result;
	
	public T getResult() {
		return result;
	}
	public void setResult(T result) {
		this.result = result;
	}
	public String getAfterCt() {
		return afterCt;
	}
	public void setAfterCt(String afterCt) {
		this.afterCt = afterCt;
	}
	public String getBeforeCt() {
		return beforeCt;
	}
	public void setBeforeCt(String beforeCt) {
		this.beforeCt = beforeCt;
	}
}
