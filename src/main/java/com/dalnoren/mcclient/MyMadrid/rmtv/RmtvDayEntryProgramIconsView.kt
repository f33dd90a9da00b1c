/*
 * Shows the accessibility and age-rating icons for one schedule entry. The view inflates its
 * layout into itself and looks up six icon views once. configure then hides all of them before
 * showing one view per matching icon entry. All six age rating types share a single view, whose
 * drawable is swapped to the matching rating.
 */
package com.dalnoren.mcclient.MyMadrid.rmtv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.extensions.drawable

class RmtvDayEntryProgramIconsView @JvmOverloads constructor(

    context: Context,
    attrs: AttributeSet? = null,

    defStyleAttr: Int = 0

) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This block must stay above the property initializers below. They run in source order, and
     * findViewById finds nothing before the layout is inflated.
     */
    init {

        inflate(context, R.layout.view_mixed_rmtv_program_icons, this)
    }

    /**
     * Looked up once and reused by every configure call.
     */
    private val rmtvLiveProgramIcon = findViewById<ImageView>(R.id.rmtv_live_program_icon)
    private val rmtvSignedProgramIcon = findViewById<ImageView>(R.id.rmtv_signed_program_icon)
    private val rmtvDescribedAudioProgramIcon = findViewById<ImageView>(R.id.rmtv_described_audio_program_icon)
    private val rmtvSubtitledProgramIcon = findViewById<ImageView>(R.id.rmtv_subtitled_program_icon)
    private val rmtvDualProgramIcon = findViewById<ImageView>(R.id.rmtv_dual_program_icon)
    private val rmtvAgeClassificationProgramIcon = findViewById<ImageView>(R.id.rmtv_age_classification_program_icon)

    /**
     * Each call fully replaces what an earlier call showed, because every icon is hidden first.
     */
    fun configure(programIconEntries: List<RmTvDayEntryProgramIcon>) {

        // Without this reset, icons from a previous configure call would stay visible when the new
        // list lacks them.
        rmtvLiveProgramIcon.visibility = View.GONE
        rmtvSignedProgramIcon.visibility = View.GONE
        rmtvDescribedAudioProgramIcon.visibility = View.GONE
        rmtvSubtitledProgramIcon.visibility = View.GONE
        rmtvDualProgramIcon.visibility = View.GONE
        rmtvAgeClassificationProgramIcon.visibility = View.GONE

        // Entries apply in list order, so a later age rating overrides an earlier one. With
        // [AgeClassification12, Live, AgeClassification18], the live icon shows and the rating
        // view ends with the 18 drawable and that entry's description.
        programIconEntries.forEach { programIcon ->

            when (programIcon.type) {

                // Each age rating branch sets the drawable as well as the description, since the
                // same view serves every rating.
                RmTvDayEntryProgramIconType.AgeClassification7 -> {

                    rmtvAgeClassificationProgramIcon.setImageDrawable(context.drawable(R.drawable.ic_rmtv_age_classification_7))
                    rmtvAgeClassificationProgramIcon.contentDescription = programIcon.description
                    rmtvAgeClassificationProgramIcon.visibility = View.VISIBLE
                }

                RmTvDayEntryProgramIconType.AgeClassification12 -> {

                    rmtvAgeClassificationProgramIcon.setImageDrawable(context.drawable(R.drawable.ic_rmtv_age_classification_12))
                    rmtvAgeClassificationProgramIcon.contentDescription = programIcon.description
                    rmtvAgeClassificationProgramIcon.visibility = View.VISIBLE
                }

                RmTvDayEntryProgramIconType.AgeClassification16 -> {

                    rmtvAgeClassificationProgramIcon.setImageDrawable(context.drawable(R.drawable.ic_rmtv_age_classification_16))
                    rmtvAgeClassificationProgramIcon.contentDescription = programIcon.description
                    rmtvAgeClassificationProgramIcon.visibility = View.VISIBLE
                }

                RmTvDayEntryProgramIconType.AgeClassification18 -> {

                    rmtvAgeClassificationProgramIcon.setImageDrawable(context.drawable(R.drawable.ic_rmtv_age_classification_18))
                    rmtvAgeClassificationProgramIcon.contentDescription = programIcon.description
                    rmtvAgeClassificationProgramIcon.visibility = View.VISIBLE
                }

                // ER and TP work the same way as the numeric ratings, with their own drawables.
                RmTvDayEntryProgramIconType.AgeClassificationER -> {

                    rmtvAgeClassificationProgramIcon.setImageDrawable(context.drawable(R.drawable.ic_rmtv_age_classification_er))
                    rmtvAgeClassificationProgramIcon.contentDescription = programIcon.description
                    rmtvAgeClassificationProgramIcon.visibility = View.VISIBLE
                }

                RmTvDayEntryProgramIconType.AgeClassificationTP -> {

                    rmtvAgeClassificationProgramIcon.setImageDrawable(context.drawable(R.drawable.ic_rmtv_age_classification_tp))
                    rmtvAgeClassificationProgramIcon.contentDescription = programIcon.description
                    rmtvAgeClassificationProgramIcon.visibility = View.VISIBLE
                }

                // The remaining types each have a view of their own, so only the description and
                // visibility change and the image stays as it already is.
                RmTvDayEntryProgramIconType.DescribedAudio -> {

                    rmtvDescribedAudioProgramIcon.contentDescription = programIcon.description
                    rmtvDescribedAudioProgramIcon.visibility = View.VISIBLE
                }

                RmTvDayEntryProgramIconType.Subtitled -> {

                    rmtvSubtitledProgramIcon.contentDescription = programIcon.description
                    rmtvSubtitledProgramIcon.visibility = View.VISIBLE
                }

                // Duplicate entries of one type just set the same view twice, and the last
                // description wins.
                RmTvDayEntryProgramIconType.Live -> {

                    rmtvLiveProgramIcon.contentDescription = programIcon.description
                    rmtvLiveProgramIcon.visibility = View.VISIBLE
                }

                RmTvDayEntryProgramIconType.Dual -> {

                    rmtvDualProgramIcon.contentDescription = programIcon.description
                    rmtvDualProgramIcon.visibility = View.VISIBLE
                }

                RmTvDayEntryProgramIconType.Signed -> {

                    rmtvSignedProgramIcon.contentDescription = programIcon.description
                    rmtvSignedProgramIcon.visibility = View.VISIBLE
                }
            }
        }
    }
}
