// Stand-in for the Play in-app billing v3 helper classes (com.android.vending.billing: IabHelper and
// its companions), which apps copied from sample code and no registry serves. There is no Play
// billing service here: setup and every call answer "billing unavailable", so nothing is ever
// bought or owned.
package com.android.vending.billing;

public class IabResult {
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public boolean isCanceled() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_USER_CANCELED;
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response " + response + ")";
    }
}
