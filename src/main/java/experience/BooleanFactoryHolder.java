package experience;

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience.ExperienceViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared ExperienceViewModel_HiltModules_KeyModule_ProvideFactory, created when this class is first used.
 */
public final class BooleanFactoryHolder {
  public static final ExperienceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExperienceViewModel_HiltModules_KeyModule_ProvideFactory();

  private BooleanFactoryHolder() {
  }
}
