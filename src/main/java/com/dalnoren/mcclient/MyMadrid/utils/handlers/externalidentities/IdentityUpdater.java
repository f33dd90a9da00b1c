/*
 * Contract for refreshing a linked identity: update obtains the user through a provider and
 * reports an IdentityUserUpdateStatus code to the listener.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers.externalidentities;

import com.dalnoren.mcclient.MyMadrid.utils.handlers.externalidentities.tokenprovider.IdentityUserProvider;

public interface IdentityUpdater {

    void update(IdentityUserProvider identityUserProvider, IdentityUpdaterListener listener);


    interface IdentityUpdaterListener {
        void onIdentityUpdated(@IdentityUserUpdateStatus.Status int result);
    }


}
