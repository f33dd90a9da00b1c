/*
 * Lists the data formats that form fields and actions can declare for their values.
 */
package com.dalnoren.messaging.model;

public enum DataFormat {
	alphanumeric, 
	numeric, 
	date, 
	decimal, 
	url, 
	email, 
	phone, 
	password, 	
	multi, 
	hidden
}
