package com.dalnoren.mcclient.adapters.help;

/**
 * A service highlighted by the server: name, label and how to launch it (method and parameters).
 */
public class HighlightedService {

	private String implementationMethod;

	private String implementationParameters;

	private String serviceLabel;

	private String serviceName;

	public void setImplementationMethod(String implementationMethod) {
		this.implementationMethod = implementationMethod;
	}

	public void setImplementationParameters(String implementationParameters) {
		this.implementationParameters = implementationParameters;
	}

	public void setServiceLabel(String serviceLabel) {
		this.serviceLabel = serviceLabel;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
}
