package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

/**
 * Names App as the root of the Hilt component tree.
 */
@AggregatedRoot(
    root = "com.dalnoren.mcclient.MyMadrid.ui.App",
    rootPackage = "com.dalnoren.mcclient.MyMadrid.ui",
    originatingRoot = "com.dalnoren.mcclient.MyMadrid.ui.App",
    originatingRootPackage = "com.dalnoren.mcclient.MyMadrid.ui",
    rootAnnotation = HiltAndroidApp.class,
    rootSimpleNames = "App",
    originatingRootSimpleNames = "App"
)
public class _com_dalnoren_mcclient_MyMadrid_ui_App {
}
