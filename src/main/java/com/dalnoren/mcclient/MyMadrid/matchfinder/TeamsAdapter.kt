/*
 * Supplies rival-team suggestions to a text-filtering widget by running a remote search for each
 * typed constraint. AdapterFilter.performFiltering sends the search, with season, team id, sport
 * type and language taken from context. It then waits on a latch until a callback fills the
 * results, and publishResults replaces the adapter's items with them. Loading start and end go to
 * onLoadingListener through mainThreadHandler. The pending request is kept in cancelable so that
 * cancel can stop it.
 */
package com.dalnoren.mcclient.MyMadrid.matchfinder

import android.content.Context
import android.os.Handler
import android.widget.ArrayAdapter
import android.widget.Filter
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.autoCancelable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.sportType
import com.dalnoren.mcclient.MyMadrid.utils.extensions.teamId
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.team.Team
import com.microsoft.mdp.sdk.service.ServiceResponseListener
import java.util.concurrent.CountDownLatch

class TeamsAdapter(context: Context, private val onLoadingListener: ((Boolean) -> Unit)? = null) : ArrayAdapter<TeamsAdapterItem>(context, R.layout.item_match_finder_spinner_item, arrayListOf()), Cancelable {

    private var cancelable: Cancelable by autoCancelable()

    inner class AdapterFilter: Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null constraint returns empty results without a request, so clearing the text also
            // empties the list.
            if (constraint == null) {
                return FilterResults()
            }
            // Blocks the filtering thread until the search request answers
            var searchCompleted = CountDownLatch(1)
            val filterResults = FilterResults()
            mainThreadHandler.post {
                onLoadingListener?.invoke(true)
            }
            // Each search overwrites cancelable, so cancel reaches only the most recent request.
            cancelable = MdpCancelable(DigitalPlatformClient.instance.teamsHandler.searchSeasonRivalTeamsByName(AppConfigurationHandler.getInstance().getSeason(context), context.teamId, constraint.toString(), context.sportType, 0, context.language, object: ServiceResponseListener<Any> {
                override fun onError(e: DigitalPlatformClientException) {
                    // On error, the results are empty instead of the previous items, so the list
                    // is emptied.
                    filterResults.values = emptyList<TeamsAdapterItem>()
                    filterResults.count = emptyList<TeamsAdapterItem>().size
                    mainThreadHandler.post {
                        onLoadingListener?.invoke(false)
                    }
                    searchCompleted.countDown()
                }

                override fun onResponse(response: Any) {
                    val data = ((response as List<Team>).map { TeamsAdapterItem(teamId = it.idTeam, teamName = it.name) })
                    filterResults.values = data
                    filterResults.count = data.size
                    mainThreadHandler.post {
                        onLoadingListener?.invoke(false)
                    }
                    searchCompleted.countDown()
                }

            }))
            // Each callback counts the latch down once, so whichever fired has filled
            // filterResults before it is returned.
            searchCompleted.await()
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Filter calls this on the UI thread. Clearing first means empty or null results leave
            // an empty list.
            clear()
            (results?.values as? List<TeamsAdapterItem>)?.apply {
                addAll(this)
            }
        }
    }

    override fun getFilter(): Filter {
        return teamsFilter
    }

    override fun cancel() {
        cancelable.cancel()
    }

    /**
     * Posts to the looper of the thread that builds the adapter. The loading callbacks go through
     * it because performFiltering runs on a worker thread.
     */
    private val mainThreadHandler =  Handler()
    private val teamsFilter: Filter by lazy { AdapterFilter() }
}
