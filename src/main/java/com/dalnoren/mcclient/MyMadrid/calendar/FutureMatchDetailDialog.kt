/*
 * Shows a dialog with the details of an upcoming match, taken from the CompetitionMatch passed to
 * newInstance. newInstance puts the match in the arguments bundle and the two callbacks in fields.
 * onDataViewCreated reads the match back and fills the badges, team names, date, week or stage,
 * stadium and hour. It then settles the footer: the postponed label, a buy-ticket button or a
 * sponsor image. Button and sponsor clicks report a MatchAction through onMatchClicked and then
 * dismiss the dialog.
 */
package com.dalnoren.mcclient.MyMadrid.calendar

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.canBuyTickets
import com.dalnoren.mcclient.MyMadrid.utils.extensions.currentLocale
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isPostponed
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.localizedName
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.handlers.competitionmatches.DateMatchesManager
import com.dalnoren.mcclient.MyMadrid.utils.handlers.competitionmatches.DateMatchesManagerI
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import java.text.SimpleDateFormat

class FutureMatchDetailDialog : RealMadridDialogContainerView() {

    companion object {
        private const val ARG_MATCH = "arg:match"

        fun newInstance(
            match: CompetitionMatch,
            onMatchClicked: (MatchAction) -> Unit,
            onAddToCalendar: (CompetitionMatch) -> Unit
        ): FutureMatchDetailDialog =
            FutureMatchDetailDialog().apply {
                // Only the match travels in the arguments bundle; the callbacks are plain fields
                // and cannot be read back from arguments.
                arguments = bundleOf(ARG_MATCH to match)
                this.onMatchClicked = onMatchClicked
                this.onAddToCalendar = onAddToCalendar
            }
    }

    /**
     * Each call site uses ?.invoke, so when a callback is null a click does nothing apart from the
     * dismiss that follows it.
     */
    var onMatchClicked: ((MatchAction) -> Unit)? = null
    var onAddToCalendar: ((CompetitionMatch) -> Unit)? = null

    /**
     * The formatters are lazy because requireContext throws before the dialog is attached, and
     * they are first used in onDataViewCreated; all three follow the context's current locale.
     */
    private val matchDayFormat: SimpleDateFormat by lazy { SimpleDateFormat("EEE, d", requireContext().currentLocale) }
    private val matchMonthFormat: SimpleDateFormat by lazy { SimpleDateFormat("MMM", requireContext().currentLocale) }
    private val matchHourFormat: SimpleDateFormat by lazy { SimpleDateFormat("HH:mm", requireContext().currentLocale) }

    private val tvHour: TextView by findView(R.id.tvHour)
    private val ivCompetitionLogo: ImageView by findView(R.id.ivCompetitionLogo)
    private val ivHomeBadge: ImageView by findView(R.id.ivHomeBadge)
    private val ivAwayBadge: ImageView by findView(R.id.ivAwayBadge)
    private val tvTeamNames: TextView by findView(R.id.tvTeamNames)
    private val tvDate: TextView by findView(R.id.tvDate)
    private val tvWeekOrStage: TextView by findView(R.id.tvWeekOrStage)
    private val tvStadium: TextView by findView(R.id.tvStadium)
    private val btMatch: Button by findView(R.id.btMatch)
    private val ivCalendar: View by findView(R.id.ivCalendar)
    private val tvPostponed: TextView by findView(R.id.tvPostponed)

    private val dateMatchesManager: DateMatchesManagerI by lazy { DateMatchesManager(requireContext()) }

    /**
     * Null when arguments are missing or ARG_MATCH does not hold a CompetitionMatch, in which case
     * onDataViewCreated fills no views at all.
     */
    private val match: CompetitionMatch? by lazy { arguments?.get(ARG_MATCH) as? CompetitionMatch }

    override fun getDataContainer(): Int = R.layout.dialog_calendar_match_future

    override fun sendCloseEvent() {}

    override fun onDataViewCreated(v: View) {
        match?.let { match ->
            // Logos y datos del partido
            ivCompetitionLogo.loadImage(match.competitionPictureUrl)
            ivHomeBadge.loadImage(match.homeTeamBadgeUrl)
            ivAwayBadge.loadImage(match.awayTeamBadgeUrl)
            tvTeamNames.text = "${match.homeTeamName} - ${match.awayTeamName}"
            // When the time is still to be defined, the text comes from the manager's possible
            // days rather than from the match date; otherwise a null date leaves the text null.
            tvDate.text = if (match.matchTimeToBeDefined == true) {
                dateMatchesManager.getPossibleDays(match)
            } else {
                // Day and month are formatted separately, each capitalized, joined by a space and
                // stripped of periods; in an English locale "Wed, 5" and "Feb" give "Wed, 5 Feb".
                match.date?.let { (matchDayFormat.format(it).capitalize() + " " +
                        matchMonthFormat.format(it).capitalize()).replace(".", "") }
            }
            // The stage description wins; without it, a matchDay of 12 gives the Week string
            // followed by " 12", and with neither the text is null.
            tvWeekOrStage.text = match.stage?.description
                ?: match.matchDay?.let { "${requireContext().getString(R.string.Week)} $it" }
            tvStadium.text = match.stadium
            tvHour.text = match.date?.let { matchHourFormat.format(it) }
            // The flag passed is false only when matchTimeToBeDefined is true; a null value counts
            // as a defined time.
            tvHour.toggleVisibility(match.matchTimeToBeDefined != true)
            ivCalendar.setOnClickListener { onAddToCalendar?.invoke(match) }

            // Estado partido / patrocinador
            tvPostponed.toggleVisibility(match.isPostponed())
            // The footer branches exclude each other: a postponed match returns here, a ticket
            // button returns below, and only otherwise can the sponsor appear.
            if (match.isPostponed()) {
                btMatch.gone()
                requireView().findViewById<ImageView>(R.id.ivSponsor).gone()
                return
            }

            // Compra de entradas
            if (match.getCanBuyTickets() && !match.ticketUrls?.localizedName(requireContext()).isNullOrBlank()) {
                btMatch.visible()
                btMatch.text = getString(R.string.BuyTicket)
                btMatch.setOnClickListener {
                    // The localized URL is resolved again at click time, with the context current
                    // at that moment.
                    onMatchClicked?.invoke(MatchAction.BuyTicket(match.ticketUrls.localizedName(requireContext())))
                    dismiss()
                }
                return
            }

            // Patrocinador
            if (match.partner?.languages?.isNotEmpty() == true) {
                val ivSponsor: ImageView = requireView().findViewById(R.id.ivSponsor)
                ivSponsor.visible()
                // Prefers the partner entry whose localeCode equals the context language, else the
                // first one; first() cannot throw because the list was checked non-empty above.
                val partnerLanguage = match.partner.languages.find { it.localeCode == requireContext().language } ?: match.partner.languages.first()
                // Only the first ad image is used; with no images the loader receives null.
                ivSponsor.loadImage(partnerLanguage.adImages?.firstOrNull()?.adImageUrl)
                ivSponsor.setOnClickListener {
                    onMatchClicked?.invoke(MatchAction.GoToSponsor(partnerLanguage.adNavigationUrl))
                    dismiss()
                }
            }
        }
    }
}
