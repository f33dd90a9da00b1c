/*
 * Holds one shared SettingsViewModel Hilt key-module factory instance, created when this class is
 * first initialized.
 */
package app.settings;

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class SettingsViewModelFactoryHolder {
    public static final SettingsViewModel_HiltModules_KeyModule_ProvideFactory settingsViewModelFactory = new SettingsViewModel_HiltModules_KeyModule_ProvideFactory();
}
