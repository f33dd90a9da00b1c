/*
 * Contract for turning service identifiers or activity classes into launch Intents and for opening
 * message boxes; the constants name intent extra keys shared between callers and the activities
 * they start.
 */
package com.dalnoren.mcclient;

import android.content.Intent;

import com.dalnoren.messaging.model.Action;
import com.dalnoren.messaging.model.MPPacketV1_0;

public interface ServicesManagerI {

    public static final String SECTION_NAME_INTENT_PARAM = "navigationSection";
    public static final String SERVICE_IDENTIFIER_INTENT_PARAM = "service";
    public static final String SERVICE_URL_INTENT_PARAM = "serviceUrl";
    public static final String FULL_SCREEN_INTENT_PARAM = "fullscreen";

    public Intent getIntentForPrefixedService(String serviceIdentifier);

    public Intent getIntentForPrefixedService(Class<?> serviceClass);

    public void startNewBoxActivity(Action action, MPPacketV1_0 message);

    public Class<?> lookInFixedServices(String serviceIdentifier);
}
