/*
 * Supplies ZoovelUser values by loading the fan profile through FanDataHandler and converting it
 * with ZoovelUtils. Recording consent is a chain of two calls: fetch the fan, clear its
 * no-send-data-to-thirds flag and save it with putFan, then refresh the local user configuration
 * and report the user. A failure at either step goes straight to the caller's listener, and
 * nothing later in the chain runs.
 */
package com.dalnoren.mcclient.MyMadrid.zoovel;

import android.app.Activity;

import com.dalnoren.mcclient.MyMadrid.utils.FanDataHandler;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.fan.Fan;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

public class ZoovelUserProviderImpl implements ZoovelUserProvider {

    /**
     * Kept for the life of this provider and passed to every FanDataHandler and putFan call.
     */
    private Activity activity;

    public ZoovelUserProviderImpl(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void provideUser(final ServiceResponseListener<ZoovelUser> listener) {
        FanDataHandler.getFan(activity, new ServiceResponseListener<Fan> () {

            @Override
            public void onResponse(Fan response) {
                listener.onResponse(ZoovelUtils.createZoovelUserFromFan(response));
            }

            @Override
            public void onError(DigitalPlatformClientException exception) {
                listener.onError(exception);
            }
        });
    }

    @Override
    public void userAcceptedSendDataToThirds(final ServiceResponseListener<ZoovelUser> listener) {
        FanDataHandler.getFan(activity, new ServiceResponseListener<Fan>() {
            @Override
            public void onResponse(Fan response) {
                final Fan fan = response;
                // Clearing this flag makes the converted user report consent as enabled, because
                // createZoovelUserFromFan reads a non-null false as consent given.
                fan.setNoSendDataToThirds(false);

                //This will activate send_data_to_thirds property
                DigitalPlatformClient.getInstance()
                        .getFanHandler()
                        .putFan(activity, fan, true, new ServiceResponseListener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // The local configuration is refreshed before the listener is
                                // told. The user is then built from the locally changed fan, and
                                // the putFan response string is ignored.
                                FanDataHandler.updateUserConfiguration(activity, fan, false);
                                listener.onResponse(ZoovelUtils.createZoovelUserFromFan(fan));
                            }

                            @Override
                            public void onError(DigitalPlatformClientException exception) {
                                listener.onError(exception);
                            }
                        });
            }

            @Override
            public void onError(DigitalPlatformClientException exception) {
                listener.onError(exception);
            }
        });

    }
}
