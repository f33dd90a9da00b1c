package app.rank

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of RankViewModel.openPeltaVio; resumes the call with the stored result
private class RankViewModelContinuation(
    private val viewModel: RankViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var savedMatch: MatchUI? = null
    var savedViewModel: RankViewModel? = null
    var result: Any? = null
    var label: Int = 0
    
    /**
     * Stores the result and sets the sign bit of label, then calls openPeltaVio again with a
     * null match and this continuation.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return viewModel.openPeltaVio(null, this)
    }
}
