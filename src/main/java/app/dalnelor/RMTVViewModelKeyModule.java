/*
 * Holds one shared instance of the RMTV view model key-module provide factory, built once when the
 * class loads.
 */
package app.dalnelor;

import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class RMTVViewModelKeyModule
{
    public static final RMTVViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;

    public RMTVViewModelKeyModule() {
    }

    static {
        INSTANCE = new RMTVViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
