/*
 * Abstract holder exposing one shared TooltipViewModel_HiltModules_KeyModule_ProvideFactory,
 * created when the class initialises and reused by every reader.
 */
package app.tooltip;

import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class TooltipViewModelFactoryHolder {
    public static final TooltipViewModel_HiltModules_KeyModule_ProvideFactory factory = new TooltipViewModel_HiltModules_KeyModule_ProvideFactory();
}
