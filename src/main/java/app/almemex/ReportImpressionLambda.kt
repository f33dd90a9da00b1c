/*
 * Suspending function object that passes its stored ImpressionRequest to the provider's manager;
 * that manager must be non-null when invoked, or the !! throws.
 */
package app.almemex

import androidx.privacysandbox.ads.adservices.adselection.ReportImpressionRequest

import kotlinx.coroutines.CoroutineScope

internal class ReportImpressionLambda(
    private val provider: AlmeMexProvider,
    private val request: ReportImpressionRequest,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) = provider.manager!!.reportImpression(
        request,
    )
}
