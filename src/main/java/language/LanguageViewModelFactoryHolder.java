/*
 * Holds one factory instance that is created when the class is initialized and shared through the
 * static field.
 */
package language;

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language.LanguageViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class LanguageViewModelFactoryHolder {
    public static final LanguageViewModel_HiltModules_KeyModule_ProvideFactory factory = new LanguageViewModel_HiltModules_KeyModule_ProvideFactory();
}
