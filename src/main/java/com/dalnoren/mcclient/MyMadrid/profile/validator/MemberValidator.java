/*
 * Validator whose isValid always returns true and whose showValidationErrors does nothing.
 */
package com.dalnoren.mcclient.MyMadrid.profile.validator;

public class MemberValidator implements FanInfoValidator {

	public boolean isValid() {
		return true;
	}

	public void showValidationErrors() {
		// not implemented
	}

}
