/*
 * Plain holder for a service identifier, whether access to it is granted, and an optional JSON
 * string, each with a getter and setter.
 */
package com.dalnoren.mcclient.adapters.help;

public class ServicePermission{
	
	String serviceId;
	boolean isGranted;
	String optionalJson;
	
	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}
	public String getServiceId() {
		return serviceId;
	}
	public void setIsGranted(boolean isGranted) {
		this.isGranted = isGranted;
	}
	public boolean isGranted() {
		return isGranted;
	}
	public void setOptionalJson(String optionalJson) {
		this.optionalJson = optionalJson;
	}
	public String getOptionalJson() {
		return optionalJson;
	}

}
