/*
 * Holds SDK configuration either as a full project URL or as a host plus project UUID. The
 * host-and-UUID constructor throws a RuntimeException unless both are non-empty.
 */
package co.evrato.sdk.common.models

import java.net.URL

open class Options {
	constructor() { }

	constructor(projectURL: URL) {
		this.projectURL = projectURL
	}

	constructor(host: String, projectUUID: String) {
		this.host = host
		this.projectUUID = projectUUID
		projectURL = null
		if (!areValid) throw RuntimeException("Acme Toolkit has not been configured properly")
	}

	var host: String = ""
		/**
		 *
		 * @return the host with "//", "http://" or "https://" stripped when it starts with one
		 */
		get() = if (field.startsWith("//")) field.replace("//", "") else if (field.startsWith(
				"http://"
			)
		) field.replace("http://", "") else if (field.startsWith("https://")) field.replace(
			"https://", ""
		) else field
	val areValid: Boolean
		get() = host.length > 0 && projectUUID.length > 0
	var projectUUID: String = ""
	var projectURL: URL? = null



	companion object {
	}
}
