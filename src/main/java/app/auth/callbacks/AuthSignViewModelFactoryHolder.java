package app.auth.callbacks;

import com.lorneza.sdk.auth.ui.view.AuthSignViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the Hilt key module provider for [AuthSignViewModel].
 *
 */
public abstract class AuthSignViewModelFactoryHolder {

    /**
     * Created once at class initialization and shared by every caller.
     */
    public static final AuthSignViewModel_HiltModules_KeyModule_ProvideFactory factory;

    static {
        factory = new AuthSignViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
