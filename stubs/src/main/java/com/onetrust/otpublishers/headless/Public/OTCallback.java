/*
 * Stand-in for the OneTrust consent SDK (not served by any registry): the callback startSDK
 * answers with. Replaces com.onetrust.otpublishers.headless.Public.OTCallback.
 */
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

public interface OTCallback {
    void onSuccess(OTResponse otSuccessResponse);

    void onFailure(OTResponse otErrorResponse);
}
