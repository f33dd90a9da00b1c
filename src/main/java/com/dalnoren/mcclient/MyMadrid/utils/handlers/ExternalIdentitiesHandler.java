/*
 * Asynchronously asks the platform SDK for the user's external identities and tells a
 * SimpleResponseListener whether any of them comes from a given provider. It also posts a new
 * identity without waiting for a result.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.utils.Filter;
import com.dalnoren.mcclient.MyMadrid.utils.FilterUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SimpleResponseListener;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.identities.ExternalIdentity;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;

public class ExternalIdentitiesHandler {

    public static void checkExternalIdentityLinked(Context context, final int identityProvider, final SimpleResponseListener<Boolean> listener){
        DigitalPlatformClient.getInstance().getIdentityHandler().getExternalIdentities(context, new ServiceResponseListener<ArrayList<ExternalIdentity>>() {
            @Override
            public void onResponse(ArrayList<ExternalIdentity> response) {
                // The filter skips null entries and entries without a provider before it compares
                // the provider's int value, so such entries never count as a match. The listener
                // gets true when the filtered list is non-empty.
                ArrayList<ExternalIdentity> filteredResponse = FilterUtils.filterSelf(response, new Filter<ExternalIdentity>() {
                    @Override
                    public boolean evaluate(ExternalIdentity data) {

                        return data != null && data.getIdentityProvider() != null && data.getIdentityProvider().intValue() == identityProvider;
                    }
                });

                listener.onResponse(!filteredResponse.isEmpty());
            }

            @Override
            public void onError(DigitalPlatformClientException exception) {
                if(listener != null){
                    // A failed request is reported as not linked, so callers cannot tell an error
                    // apart from a missing link.
                    listener.onResponse(false);
                }
            }
        });
    }

    public static void postIdentity(Context context , ExternalIdentity externalIdentity){
        // Null is passed for the response listener and the method returns nothing, so the caller
        // gets no result from the post.
        DigitalPlatformClient.getInstance().getIdentityHandler().postExternalIdentities(context, externalIdentity, null);
    }
}
