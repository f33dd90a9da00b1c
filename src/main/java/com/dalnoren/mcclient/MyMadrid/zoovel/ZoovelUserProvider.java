/*
 * Asynchronous source of ZoovelUser values; results and failures both arrive through the
 * ServiceResponseListener passed to each method.
 */
package com.dalnoren.mcclient.MyMadrid.zoovel;

import com.microsoft.mdp.sdk.service.ServiceResponseListener;

public interface ZoovelUserProvider {

    void provideUser(final ServiceResponseListener<ZoovelUser> userProvided);

    void userAcceptedSendDataToThirds(final ServiceResponseListener<ZoovelUser> userProvided);
}
