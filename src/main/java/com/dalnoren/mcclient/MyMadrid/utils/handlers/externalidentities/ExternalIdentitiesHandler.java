/*
 * Static helpers that ask the DigitalPlatformClient identity handler about the user's linked
 * external identities. checkExternalIdentityLinked fetches the linked list and tells a
 * SimpleResponseListener whether any entry has the given numeric provider type. postIdentity sends
 * an identity and gives its caller no outcome. updateIdentityToken runs the linkage check first,
 * and only when that answer comes back true does it hand the provider and listener to an
 * IdentityUpdaterImpl, so an unlinked provider never reaches the update step.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers.externalidentities;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable;
import com.dalnoren.mcclient.MyMadrid.logger.Logger;
import com.dalnoren.mcclient.MyMadrid.utils.FilterUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SimpleResponseListener;
import com.dalnoren.mcclient.MyMadrid.utils.extensions.ExtensionsKt;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.externalidentities.tokenprovider.IdentityUserProvider;
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.identities.ExternalIdentity;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.List;

/**
 * External identities operations.
 */

public class ExternalIdentitiesHandler {
    /**
     * Checks whether an external identity of the given provider is already linked
     *
     * @param identityProvider external identity provider
     * @param listener         to give the result of the check external identity call
     * @return the operation cancelable
     */
    public static Cancelable checkExternalIdentityLinked(final int identityProvider,
                                                         final SimpleResponseListener<Boolean> listener) {


        // The handle returned by getExternalIdentities is wrapped and returned, so the caller can
        // hold the pending request while the answer arrives later on the listener.
        MdpCancelable service = new MdpCancelable(DigitalPlatformClient.getInstance().getIdentityHandler()
                .getExternalIdentities(new ServiceResponseListener<List<ExternalIdentity>>() {
                    @Override
                    public void onResponse(final List<ExternalIdentity> response) {

                        // True when at least one entry survives the filter. Null entries and null
                        // providers are dropped first, and the comparison is numeric because
                        // identityProvider is an int. Example: linked providers 0 and 2 checked
                        // for 1 leave an empty list, so false.
                        listener.onResponse(!FilterUtils.filterSelf(response,
                                elem -> elem != null && elem.getIdentityProvider() != null && elem.getIdentityProvider() == identityProvider).isEmpty());

                    }

                    @Override
                    public void onError(DigitalPlatformClientException error) {
                        // A failed fetch is reported as "not linked", so listeners cannot tell an
                        // error from an absent link.
                        if (listener != null) {
                            listener.onResponse(false);
                        }
                    }
                }));

        return service;

    }


    /**
     * Call MyMadrid services to post the new identities
     *
     * @param identities External identities to post
     */
    public static void postIdentity(ExternalIdentity identities) {
        DigitalPlatformClient.getInstance().getIdentityHandler().postExternalIdentities(identities, ExtensionsKt.noOpListener());
    }

    /**
     * identityUserProvider must be non-null, since its type is read at once; listener may be null.
     */
    public static void updateIdentityToken(Context context, final IdentityUserProvider identityUserProvider, final IdentityUpdater.IdentityUpdaterListener listener) {
        final IdentityUpdater identityUpdater = new IdentityUpdaterImpl(context);
        checkExternalIdentityLinked(identityUserProvider.getIdentityProviderType(), new SimpleResponseListener<Boolean>() {
            @Override
            public void onResponse(Boolean linked) {
                // The Boolean is boxed; null counts as not linked. If the identity is not linked
                // and there is no listener, nothing is reported.
                if (linked != null && linked) {
                    Logger.getInstance().d("IdentityUpdater", "Identity linked, proceed to update token");
                    identityUpdater.update(identityUserProvider, listener);
                } else if (listener != null) {
                    Logger.getInstance().d("IdentityUpdater", "Identity not linked, can't update");
                    listener.onIdentityUpdated(IdentityUserUpdateStatus.ERROR_UPDATING);
                }
            }

        });
    }


}
