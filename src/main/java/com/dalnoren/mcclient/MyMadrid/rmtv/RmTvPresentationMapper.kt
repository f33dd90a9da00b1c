/*
 * Turns a list of published contents into a day-by-day program schedule for display. Contents with
 * a publish date are sorted by time and trimmed to those starting after the current moment, plus
 * the one just before them. They are then deduplicated by id, grouped by calendar day and turned
 * into day pages of entries. Each entry carries a formatted start hour, a flag for whether it is
 * still upcoming, and icon types read from the content's body paragraphs. The date formatters are
 * built once per mapper from the context's locale.
 */
package com.dalnoren.mcclient.MyMadrid.rmtv

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.utils.extensions.currentLocale
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.contents.Content
import com.microsoft.mdp.sdk.model.contents.ContentParagraph
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class RmTvPresentationMapper(
    context: Context
) : Mapper<List<Content>, RmTvSchedule> {

    override fun map(input: List<Content>): RmTvSchedule {

        val today = Date()

        // Entries without a date are dropped so the sort and the day grouping never see null;
        // sorting is ascending, so the earliest program comes first.
        val sortedContents = input.filter {

            it.publishedDate != null
        }.sortedBy {

            it.publishedDate
        }

        // The check is strictly after now, so a program starting exactly now counts as past. If
        // nothing is upcoming, the whole schedule comes out empty.
        var futureContents = sortedContents.filter {

            it.publishedDate?.after(today) == true
        }

        if (futureContents.isNotEmpty()) {

            // The last program that started before the first upcoming one is kept as well
            val firstFutureContent = futureContents.first()
            // If the first upcoming program is also the first overall, the index is -1 and
            // getOrNull gives null, so nothing is prepended.
            val previousContent = sortedContents.getOrNull(sortedContents.indexOf(firstFutureContent) - 1)
            val distinctIds: MutableSet<String> = HashSet()

            // Keeps only the first content for each idContent, since Set.add returns false for ids
            // already seen.
            futureContents = listOfNotNull(previousContent).plus(futureContents).filter { futureContent ->

                distinctIds.add(futureContent.idContent)
            }
        }

        // The key is the day of the year in the default time zone. groupBy keeps the order in
        // which keys first appear, so days follow the sorted order.
        val contentsPerDay = futureContents.groupBy {

            Calendar.getInstance().apply {

                this.time = it.publishedDate
            }.get(Calendar.DAY_OF_YEAR)
        }

        return contentsPerDay.map { keyValue ->

            val date = Calendar.getInstance().apply {

                // The page date is taken from the first entry of the day, so it keeps that entry's
                // year. Only the day part is formatted.
                this.time = keyValue.value.first().publishedDate
            }.time

            // dayFormatter gives a label made of the weekday name and day number, such as "Monday
            // 5" in English. The prepended earlier program gets a false upcoming flag.
            RmTvDaySchedule(

                dayFormatter.format(date),
                keyValue.value.map { content ->

                    RmTvDayEntry(

                        content.idContent,
                        content.title ?: "",

                        hourFormatter.format(content.publishedDate),
                        content.publishedDate,

                        content.assets.firstOrNull()?.assetUrl,

                        content.publishedDate.after(today),
                        getProgramIcons(content.body)
                    )
                }
            )
        }.let { rmTVSchedule ->

            RmTvSchedule(
                rmTVSchedule
            )
        }
    }

    private val dayFormatter: DateFormat = SimpleDateFormat("EEEE d", context.currentLocale)
    private val hourFormatter: DateFormat = SimpleDateFormat("HH:mm", context.currentLocale)

    /**
     * Paragraph bodies outside the known set are skipped. Each match adds an icon whose
     * description is the paragraph title, in paragraph order. A null list yields an empty one.
     */
    private fun getProgramIcons(content: List<ContentParagraph>?) =
        mutableListOf<RmTvDayEntryProgramIcon>().apply {

            content?.forEach { paragraph ->

                when (paragraph.body) {

                    "directo" -> RmTvDayEntryProgramIconType.Live
                    "dual" -> RmTvDayEntryProgramIconType.Dual
                    "audioDescrito" -> RmTvDayEntryProgramIconType.DescribedAudio
                    "signado" -> RmTvDayEntryProgramIconType.Signed
                    "subtitulado" -> RmTvDayEntryProgramIconType.Subtitled

                    "7" -> RmTvDayEntryProgramIconType.AgeClassification7
                    "12" -> RmTvDayEntryProgramIconType.AgeClassification12
                    "16" -> RmTvDayEntryProgramIconType.AgeClassification16
                    "18" -> RmTvDayEntryProgramIconType.AgeClassification18

                    "TP" -> RmTvDayEntryProgramIconType.AgeClassificationTP
                    "ER" -> RmTvDayEntryProgramIconType.AgeClassificationER

                    else -> {
                        null
                    }
                }?.let {

                    add(
                        RmTvDayEntryProgramIcon(

                            paragraph.title, it
                        )
                    )
                }
            }
        }
}
