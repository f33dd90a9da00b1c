package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.news.NewsDataApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.rmtv.RMTVScheduleApiEntityResponse
import com.tickaroo.tikxml.TikXml
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.serialization.json.Json
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

/** The remote answers of the news feed (XML) and the RMTV schedule (JSON) become the app's entities. */
class RemoteMappersTest {

    @Test
    fun newsItemsKeepTheirImageAndOnlyAHighlightedTrueCategoryHighlights() {
        val xml = """<rss><channel>
            <item><guid>1</guid><pubDate>Wed, 01 May 2024 10:00:00 GMT</pubDate><title>A</title>
              <category domain="highlighted">true</category><enclosure url="https://img/a.jpg"/><link>https://n/a</link></item>
            <item><guid>2</guid><pubDate>Thu, 02 May 2024 10:00:00 GMT</pubDate><title>B</title>
              <category domain="highlighted">TRUE</category></item>
            </channel></rss>"""
        val feed = TikXml.Builder().exceptionOnUnreadXml(false).build()
            .read(Buffer().writeUtf8(xml), NewsDataApiEntityResponse::class.java)
        val news = feed.news.orEmpty().map { NewsApiEntityMapper().mapFrom(it) }

        assertEquals(listOf("1", "2"), news.map { it.id })
        assertEquals(listOf(true, false), news.map { it.highlighted })
        assertEquals(listOf("https://img/a.jpg", null), news.map { it.image })
        assertEquals(1714557600000L, news[0].date.toEpochMilliseconds())
    }

    @Test
    fun scheduleDaysComeInDateOrderWithTheirItemsByHourAndLiveFromTheProgramTitle() {
        fun day(vararg items: String) = """[{"contenido":{"manana":{"item":[${items[0]}]},"tarde":{"item":[${items[1]}]},"noche":{"item":[]}}}]"""
        val json = """{"2024-05-02":${day("", item("2024-05-02T16:00:00Z", "\"News\""))},
            "2024-05-01":${day(item("2024-05-01T10:00:00Z", "{\"content\":\"Match (Directo)\",\"dual\":true,\"audioDescrito\":false,\"signado\":false,\"subtitulado\":false}"),
                               item("2024-05-01T08:00:00Z", "\"Show (live)\""))}}"""
        val response: Map<String, List<RMTVScheduleApiEntityResponse>> = Json { explicitNulls = false }.decodeFromString(json)

        val schedules = RMTVScheduleApiEntityMapper().map(response, "en")

        assertEquals(
            listOf("2024-05-01", "2024-05-02").map { LocalDate.parse(it).atStartOfDayIn(TimeZone.currentSystemDefault()) },
            schedules.map { it.scheduleDay }
        )
        assertEquals(listOf("en", "en"), schedules.map { it.language })
        assertEquals(listOf("Show (live)", "Match (Directo)"), schedules[0].items.map { it.program.content })
        assertEquals(listOf(true, true, false), schedules.flatMap { it.items }.map { it.program.isLive })
    }

    private fun item(hour: String, program: String) =
        """{"descripcion":"d","hora":"$hour","programa":$program}"""
}
