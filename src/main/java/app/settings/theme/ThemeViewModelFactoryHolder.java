/*
 * Creates one factory instance when the class loads and keeps it in a static field. The class
 * itself holds nothing else.
 */
package app.settings.theme;

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.theme.ThemeViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ThemeViewModelFactoryHolder {
    public static final ThemeViewModel_HiltModules_KeyModule_ProvideFactory factory = new ThemeViewModel_HiltModules_KeyModule_ProvideFactory();
}
