/*
 * Binds a list of substitution rows to a RecyclerView, each row holding an optional home-side and
 * an optional away-side substitution. onData diffs the incoming list against the held list,
 * dispatches the changes to this adapter, then replaces the held contents, which onBindViewHolder
 * reads by position. Each bind first toggles every view of a side by whether that side exists,
 * then fills texts and images. For a present side it then chooses between player photos and jersey
 * numbers by comparing the side's team id with the one given to the constructor.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.SubstitutionEntry
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.replace
import com.dalnoren.mcclient.MyMadrid.utils.extensions.calculateDiff
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility

/**
 * realMadridTeamId is the id each side's teamId is compared against when binding.
 */
class SubstitutionsSummaryAdapter(
    private val realMadridTeamId: String
) : RecyclerView.Adapter<SubstitutionsSummaryAdapter.SubstitutionViewHolder>() {

    /**
     * Its contents are changed in place by onData rather than the field being reassigned, so the
     * adapter always reads from this one list.
     */
    private val data = mutableListOf<SubstitutionEntry>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubstitutionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_match_area_summary_substitution, parent, false)
        return SubstitutionViewHolder(view)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: SubstitutionViewHolder, position: Int) {
        val entry = data[position]
        val home = entry.homeSubstitution
        val away = entry.awaySubstitution

        with(holder) {
            // Visibility of each home view follows whether a home substitution exists, and the
            // away block does the same for away; an entry with only an away change toggles all
            // eight home views off.
            imgHomeInPlayer.toggleVisibility(home != null)
            imgHomeOutPlayer.toggleVisibility(home != null)
            tvHomeMinute.toggleVisibility(home != null)
            tvHomeInPlayerName.toggleVisibility(home != null)
            tvHomeOutPlayerName.toggleVisibility(home != null)
            tvHomePlayerInJerseyNumber.toggleVisibility(home != null)
            tvHomePlayerOutJerseyNumber.toggleVisibility(home != null)
            imgHomeSubstitutionLogo.toggleVisibility(home != null)
            imgAwayInPlayer.toggleVisibility(away != null)
            imgAwayOutPlayer.toggleVisibility(away != null)
            tvAwayMinute.toggleVisibility(away != null)
            tvAwayInPlayerName.toggleVisibility(away != null)
            tvAwayOutPlayerName.toggleVisibility(away != null)
            tvAwayPlayerInJerseyNumber.toggleVisibility(away != null)
            tvAwayPlayerOutJerseyNumber.toggleVisibility(away != null)
            imgAwaySubstitutionLogo.toggleVisibility(away != null)


            // Home player substitution
            imgHomeInPlayer.loadImage(home?.inPlayerImageUrl, R.drawable.img_avatar_default)
            imgHomeOutPlayer.loadImage(home?.outPlayerImageUrl, R.drawable.img_avatar_default)
            // A minute of 67 becomes "67'"; a missing side or minute sets the text to null, so a
            // recycled row does not keep an earlier row's minute.
            tvHomeMinute.text = if (home != null && home.minute != null) {
                "${home.minute}'"
            } else null
            tvHomeInPlayerName.text = home?.inPlayerName
            tvHomeOutPlayerName.text = home?.outPlayerName

            // Away player substitution
            imgAwayInPlayer.loadImage(away?.inPlayerImageUrl, R.drawable.img_avatar_default)
            imgAwayOutPlayer.loadImage(away?.outPlayerImageUrl, R.drawable.img_avatar_default)
            tvAwayMinute.text = if (away != null && away.minute != null) {
                "${away.minute}'"
            } else null
            tvAwayInPlayerName.text = away?.inPlayerName
            tvAwayOutPlayerName.text = away?.outPlayerName

            // Home jersey numbers
            tvHomePlayerInJerseyNumber.text = if (home != null && home.inPlayerJerseyNumber != null) {
                home.inPlayerJerseyNumber.toString()
            } else null

            tvHomePlayerOutJerseyNumber.text = if (home != null && home.outPlayerJerseyNumber != null) {
                home.outPlayerJerseyNumber.toString()
            } else null

            // Away jersey numbers
            tvAwayPlayerInJerseyNumber.text = if (away != null && away.inPlayerJerseyNumber != null) {
                away.inPlayerJerseyNumber.toString()
            } else null

            // The safe-call chain gives the same result as the explicit null checks used for the
            // other three numbers.
            tvAwayPlayerOutJerseyNumber.text = away?.outPlayerJerseyNumber?.toString()
            // Runs after the presence toggles so it overrides them for a present side: photos are
            // toggled by isMyTeam and jersey numbers by its opposite, e.g. a home teamId equal to
            // the constructor id toggles photos on and numbers off. An absent side skips this and
            // keeps its earlier toggles.
            if (home != null) {
                val isMyTeam = home.teamId == realMadridTeamId
                imgHomeInPlayer.toggleVisibility(isMyTeam, false)
                imgHomeOutPlayer.toggleVisibility(isMyTeam, false)
                tvHomePlayerInJerseyNumber.toggleVisibility(!isMyTeam, false)
                tvHomePlayerOutJerseyNumber.toggleVisibility(!isMyTeam, false)
            }
            if (away != null) {
                val isMyTeam = away.teamId == realMadridTeamId
                imgAwayInPlayer.toggleVisibility(isMyTeam, false)
                imgAwayOutPlayer.toggleVisibility(isMyTeam, false)
                tvAwayPlayerInJerseyNumber.toggleVisibility(!isMyTeam, false)
                tvAwayPlayerOutJerseyNumber.toggleVisibility(!isMyTeam, false)
            }
        }
    }

    /**
     * The diff is taken from data while it still holds the previous rows, so it has to run before
     * replace overwrites them.
     */
    fun onData(newData: List<SubstitutionEntry>) {
        data.calculateDiff(newData).dispatchUpdatesTo(this)
        data.replace(newData)
    }

    /**
     * Each view is resolved by id from the inflated item layout through a findView delegate.
     */
    class SubstitutionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgHomeInPlayer by findView<ImageView>(R.id.imgHomeInPlayer)
        val imgHomeOutPlayer by findView<ImageView>(R.id.imgHomeOutPlayer)
        val imgAwayInPlayer by findView<ImageView>(R.id.imgAwayInPlayer)
        val imgAwayOutPlayer by findView<ImageView>(R.id.imgAwayOutPlayer)
        val tvHomeMinute by findView<TextView>(R.id.tvHomeMinute)
        val tvAwayMinute by findView<TextView>(R.id.tvAwayMinute)
        val tvHomeInPlayerName by findView<TextView>(R.id.tvHomeInPlayerName)
        val tvHomeOutPlayerName by findView<TextView>(R.id.tvHomeOutPlayerName)
        val tvAwayInPlayerName by findView<TextView>(R.id.tvAwayInPlayerName)
        val tvAwayOutPlayerName by findView<TextView>(R.id.tvAwayOutPlayerName)
        val tvHomePlayerInJerseyNumber by findView<TextView>(R.id.tvHomePlayerInJerseyNumber)
        val tvHomePlayerOutJerseyNumber by findView<TextView>(R.id.tvHomePlayerOutJerseyNumber)
        val tvAwayPlayerInJerseyNumber by findView<TextView>(R.id.tvAwayPlayerInJerseyNumber)
        val tvAwayPlayerOutJerseyNumber by findView<TextView>(R.id.tvAwayPlayerOutJerseyNumber)
        /**
         * The two logos are typed as plain View because binding only toggles their visibility.
         */
        val imgAwaySubstitutionLogo by findView<View>(R.id.imgAwaySubstitutionLogo)
        val imgHomeSubstitutionLogo by findView<View>(R.id.imgHomeSubstitutionLogo)
    }
}
