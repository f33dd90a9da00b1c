/*
 * Suspends until the owner's scroll state has animated to targetIndex, using the shared tab-row
 * scroll spec.
 */
package app.navigation.restart

import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.scrollableTabRowScrollSpec

class ScrollToTabCoroutine(private val owner: ScrollableTabData, private val targetIndex: Int) {
  suspend fun invoke() {
    owner.scrollState.animateScrollTo(
        targetIndex,
        animationSpec = scrollableTabRowScrollSpec,
    )
  }
}
