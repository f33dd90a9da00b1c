/*
 * Names the two formats an internationalized text can use; basic is its default.
 */
package com.dalnoren.messaging.model;

public enum FormatType {
	basic, html
}
