package effects;

import com.dalnoren.mcclient.MyMadrid.ui.analytic.PerformanceAnalytic_Factory;

/**
 * Holds the shared factory that PerformanceAnalytic_Factory.create() hands out; it is built once,
 * when this class is first loaded.
 */
public final class MatchItemLaunchedEffect {

    public static final PerformanceAnalytic_Factory performanceAnalyticFactory = new PerformanceAnalytic_Factory();

    private MatchItemLaunchedEffect() {
    }
}
