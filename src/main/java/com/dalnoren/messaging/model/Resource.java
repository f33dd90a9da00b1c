package com.dalnoren.messaging.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A resource a packet carries (a tone, music, vibration...): its name, its type (a ResourceType
 * name) and its parameters, each name with the list of values read for it. Two resources are equal
 * when name and type are.
 */
public class Resource {

	private String name;

	private String type;

	private Map<String, List<String>> params = new HashMap<String, List<String>>();

	public Resource(String name, String type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public Map<String, List<String>> getParams() {
		return params;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Resource)) {
			return false;
		}
		Resource other = (Resource) o;
		return (name == null ? other.name == null : name.equals(other.name))
				&& (type == null ? other.type == null : type.equals(other.type));
	}

	@Override
	public int hashCode() {
		return (name == null ? 0 : name.hashCode()) * 31 + (type == null ? 0 : type.hashCode());
	}
}
