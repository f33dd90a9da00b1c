/*
 * Contract for fan-information validators: a validity check plus a way to display its errors.
 */
package com.dalnoren.mcclient.MyMadrid.profile.validator;

public interface FanInfoValidator {

	public boolean isValid();
	public void showValidationErrors();
	
}
