/*
 * Marks the state as loading and picks the request language from the selected channel. It then
 * fetches four days of schedule and sends success and failure to separate result handlers.
 */
package app.dalnelor

import com.dalnoren.mcclient.MyMadrid.shared.extension.toLanguageString
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.model.ChannelType
import com.lorneza.sdk.core.shared.model.Language
import kotlinx.coroutines.flow.first

suspend fun LoadScheduleCoroutine(viewModel: RMTVViewModel) {
    viewModel.viewModelState.update { it.copy(isLoading = true) }

    // International channel schedule is requested in English, the rest in Spanish
    val language: Language
    // With no channel selected, firstOrNull yields null, so the null-safe check falls through to
    // Spanish.
    val selectedChannel = viewModel.viewModelState.value.channels.firstOrNull { it.isSelected }
    if (selectedChannel?.channelType == ChannelType.INTERNATIONAL) {
        language = Language.ENGLISH
    } else {
        language = Language.SPANISH
    }

    // Only the first flow emission is awaited.
    viewModel.getScheduleListUseCase(language = language.toLanguageString().lowercase(), days = 4).first()
        .fold(
            onSuccess = RMTVViewModelResultHandler(
                viewModel,
                3
            ),
            onError = RMTVViewModelResultHandler(viewModel, 4)
        )
}
