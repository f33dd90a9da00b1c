package app.notification.settings;

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.NotificationsViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared NotificationsViewModel_HiltModules_KeyModule_ProvideFactory, created when this class is first used.
 */
public final class NotificationsKeyProvideFactoryHolder {
  public static final NotificationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsViewModel_HiltModules_KeyModule_ProvideFactory();

  private NotificationsKeyProvideFactoryHolder() {
  }
}
