/*
 * Holds fixed constructor arguments whose meaning depends on the selector. In the competition
 * branches, receiver is a String, value is an Int passed through, and payload is a list of
 * strings. In the update branch, receiver is an activity result launcher, value is the update type
 * given to AppUpdateOptions, and payload is a MutableState<Boolean>.
 */
package app.data.fetch

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.MutableState

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.dalnoren.mcclient.MyMadrid.data.repository.CompetitionDataRepository
import com.dalnoren.mcclient.MyMadrid.data.repository.Request
import com.dalnoren.mcclient.MyMadrid.data.store.competition.CompetitionLocalDataStore
import com.dalnoren.mcclient.MyMadrid.data.store.competition.CompetitionRemoteDataStore

class UpdateFunction(private val target: Any?, private val receiver: Any?, private val value: Int, private val payload: Any?, private val selector: Int) : (Any?) -> Any? {

    /**
     * Selectors 0 and 1 load competitions by year from the local or remote store;
     * otherwise starts the in-app update flow and marks the update button as enabled.
     */
    override fun invoke(p1: Any?): Any? {
        val arg: Any? = p1
        when (this.selector) {
            0 -> {
                // Only the request's key is used, and it must be a String. The local and remote
                // branches pass identical arguments and differ only in which store the factory
                // returns.
                return ((target as CompetitionDataRepository).competitionDataStoreFactory.retrieveLocalDataStore() as CompetitionLocalDataStore).getCompetitionsByYear(
                    (arg as Request<*>).key as String,
                    receiver as String,
                    value,
                    payload as List<String?>
                )
            }
            1 -> {
                return ((target as CompetitionDataRepository).competitionDataStoreFactory.retrieveRemoteDataStore() as CompetitionRemoteDataStore).getCompetitionsByYear(
                    (arg as Request<*>).key as String,
                    receiver as String,
                    value,
                    payload as List<String?>
                )
            }
            else -> {
                (target as AppUpdateManager).startUpdateFlowForResult(
                    arg as AppUpdateInfo,
                    receiver as ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult?>,
                    AppUpdateOptions.newBuilder(value).build()
                )
                (payload as MutableState<Boolean>).value = true
                // The state is set to true as soon as startUpdateFlowForResult returns, whatever
                // it returns. So it records that the flow was launched, not that the update
                // finished.
                return Unit
            }
        }
    }
}
