/*
 * Creates one Hilt key-module provider factory for the password view model when the class
 * initializes, and exposes it through a static field.
 */
package app.auth.callbacks;

import com.lorneza.sdk.auth.ui.view.AuthPasswordViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the Hilt key module provider for [AuthPasswordViewModel].
 *
 */
public abstract class AuthPasswordViewModelFactoryHolder {

    public static final AuthPasswordViewModel_HiltModules_KeyModule_ProvideFactory factory;

    static {
        factory = new AuthPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
