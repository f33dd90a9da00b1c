package singletons;

import com.lorneza.sdk.core.ui.handler.IntentHandler_Factory;

/**
 * Holds the one shared IntentHandler_Factory, built when this class is first initialised.
 */
public abstract class IntentHandlerSingleton {
    public static final IntentHandler_Factory INSTANCE = new IntentHandler_Factory();
}
