package experience

import app.async.NetworkCallbackFactory
import app.ui.compose2.DefaultStateFactory
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience.ExperienceViewModel
import com.lorneza.sdk.core.data.network.fold
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Both fold handlers get this producer scope, so either outcome can send to the channel.
 */
suspend fun ProducerScope<Any>.topicsProducerLambda(viewModel: ExperienceViewModel, squad: Squad) {
    viewModel.oblazoHandler.topics().fold(
        NetworkCallbackFactory(
            this,
            1
        ),
        { topics ->
            // Topics are grouped by the last "-" part of their code, which matches the squad's
            // legacy id. The answer is null when no visible topic of the squad exists.
            val allSubscribed = topics
                .filter { it.isVisible }
                .groupBy { it.code?.split("-")?.last() }[squad.legacyId]
                ?.all { it.subscribed }
            @Suppress("UNCHECKED_CAST")
            (this as ProducerScope<Any?>).trySend(allSubscribed)
        }
    )
    // callbackFlow requires this; returning without awaitClose throws IllegalStateException, and
    // it keeps the producer open until the channel closes.
    awaitClose { DefaultStateFactory(25)() }
}
