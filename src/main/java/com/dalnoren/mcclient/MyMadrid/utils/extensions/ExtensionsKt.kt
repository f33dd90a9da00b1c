/*
 * Gathers stateless top-level extensions and helpers used across the app: string checks and URL
 * coding, date and number formatting, SDK listener adapters, content and asset lookups, live-event
 * title parsing and competition round building. Each function reads only its receiver and
 * arguments, plus a Context or AuthDataStore for a few. The listener builders turn lambdas into
 * ServiceResponseListener objects so callers can hand closures to SDK services. All live-event
 * getters split the same semicolon-separated title, and toRounds groups a flat match list into
 * Round objects built through the roundLeg and roundTeam builders.
 */
@file:JvmName("ExtensionsKt")

package com.dalnoren.mcclient.MyMadrid.utils.extensions

import com.dalnoren.mcclient.MyMadrid.utils.extensions.invisible
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.View
import co.ceryle.segmentedbutton.SegmentedButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.classification.model.Round
import com.dalnoren.mcclient.MyMadrid.classification.model.RoundLeg
import com.dalnoren.mcclient.MyMadrid.classification.model.roundLeg
import com.dalnoren.mcclient.MyMadrid.classification.model.roundTeam
import com.dalnoren.mcclient.MyMadrid.home.model.LocalizedUrl
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.handlers.likes.LikedContent
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.microsoft.evs.sdk.network.model.Event
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import com.microsoft.mdp.sdk.model.contents.Asset
import com.microsoft.mdp.sdk.model.contents.AssetType
import com.microsoft.mdp.sdk.model.contents.CompactContent
import com.microsoft.mdp.sdk.model.contents.Content
import com.microsoft.mdp.sdk.model.fan.Fan
import com.microsoft.mdp.sdk.model.footballlivematch.FootballLiveMatch
import com.microsoft.mdp.sdk.model.team.LocaleDescription
import com.microsoft.mdp.sdk.service.ServiceResponseListener
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONException
import org.json.JSONObject

//Commons

fun String.isValidEmail() : Boolean {
    // matches() needs the whole string to fit the platform email pattern, so any extra leading or
    // trailing text makes this return false.
    return android.util.Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

/**
 * A null value gives false.
 */
fun String.equalsIgnoreCase(value: String?): Boolean =
    this.equals(value, ignoreCase = true)


/**
 * Like isValidEmail, the whole string must match the WEB_URL pattern.
 */
fun String.isUrl(): Boolean = Patterns.WEB_URL.matcher(this).matches()

/**
 * Uses form encoding, so a space becomes '+'; the catch returns the input unchanged.
 */
fun String.urlEncode(): String = try {
    URLEncoder.encode(this, Charsets.UTF_8.name())
} catch (e: UnsupportedEncodingException) {
    this
}

/**
 * '+' decodes to a space; only UnsupportedEncodingException is caught, so an
 * IllegalArgumentException from a malformed '%' escape reaches the caller.
 */
fun String.urlDecode(): String = try {
    URLDecoder.decode(this, Charsets.UTF_8.name())
} catch (e: UnsupportedEncodingException) {
    this
}

//Date

fun Date.isSameMonth(month : Int): Boolean = month == Calendar.getInstance().apply { time = this@isSameMonth }.get(Calendar.MONTH)

//Any
val Any.simpleClassName: String
    get() = this::class.java.simpleName

//CharSequence
fun CharSequence.hasWhiteSpaces() = this.length != this.trim().length

//SegmentedButton
fun SegmentedButton.setText(newText: String) = this.javaClass.getDeclaredField("text").apply {
    // getDeclaredField sees only fields declared on the runtime class itself, and isAccessible
    // lets the private text field be written after construction.
    isAccessible = true
    set(this@setText, newText)
    // hasText is set to true together with the new text.
    this@setText.javaClass.getDeclaredField("hasText").apply {
        isAccessible = true
        setBoolean(this@setText, true)
    }
}.let {
    // requestLayout runs after both fields are written so the button is measured again; let
    // discards the Field, and the function returns Unit.
    this@setText.requestLayout()
}

//String
inline fun String?.ifNotNullNorBlank(block: String.() -> Unit) {
    // Runs block with the string as receiver only when it holds a non-whitespace character; null,
    // "" and "   " skip it.
    if (!this.isNullOrBlank()) block(this)
}


//Locale
fun dateFormat(pattern: String, locale: Locale = Locale.US) = SimpleDateFormat(pattern, locale)

//LocalizedUrl
internal fun List<LocalizedUrl>.findByLanguage(context: Context): LocalizedUrl? =
    firstOrNull { it.language == context.language }

/**
 * Checks the receiver's runtime class rather than its static type, and only sees annotations
 * retained at runtime.
 */
fun <T : Any, A : Annotation> T.isAnnotatedWith(type: Class<A>): Boolean = javaClass.isAnnotationPresent(type)

/**
 * Forwards each SDK callback unchanged to the matching lambda.
 */
fun <T : Any> responseListener(success: (response: T) -> Unit, error: (exception: DigitalPlatformClientException) -> Unit): ServiceResponseListener<T> {
    return object: ServiceResponseListener<T> {
        override fun onResponse(response: T) {
            success(response)
        }

        override fun onError(exception: DigitalPlatformClientException) {
            error(exception)
        }
    }
}

/**
 * onResponse always passes a non-null T, so a null argument to callback means onError fired and
 * the exception was dropped.
 */
fun <T : Any> simpleResponseListener(callback: (response: T?) -> Unit) : ServiceResponseListener<T> {
    return object: ServiceResponseListener<T> {
        override fun onResponse(response: T) {
            callback(response)
        }

        override fun onError(exception: DigitalPlatformClientException) {
            callback(null)
        }

    }
}

/**
 * Runs completion once for either outcome, ignoring both the response and the exception.
 */
fun <T : Any> completionListener(completion: () -> Unit) : ServiceResponseListener<T> {
    return object: ServiceResponseListener<T> {
        override fun onResponse(response: T) {
            completion()
        }

        override fun onError(exception: DigitalPlatformClientException) {
            completion()
        }

    }
}


/**
 * Both callbacks do nothing, for calls whose result is not needed.
 */
fun <T : Any> noOpListener() : ServiceResponseListener<T> {
    return object: ServiceResponseListener<T> {
        override fun onResponse(response: T) {
        }

        override fun onError(exception: DigitalPlatformClientException) {
        }

    }
}

/**
 * reified T lets the anonymous TypeToken keep the full generic type, such as List<Round>, so Gson
 * builds the right element types; a missing asset or bad JSON is printed and gives null.
 */
inline fun<reified T: Any> jsonFileToObject(context: Context, filePath: String) : T? {
    return try {
        val jsonInputStream = context.resources.assets.open(filePath)
        val bufferedReader = jsonInputStream.bufferedReader()
        // use closes the reader, and with it the asset stream, even when reading throws.
        val jsonData = bufferedReader.use { it.readText() }
        Gson().fromJson(jsonData, object: TypeToken<T> () {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * An invalid pattern throws in the SimpleDateFormat constructor, and runCatching turns that into
 * null.
 */
fun Date.format(
    pattern: String,
    locale: Locale = Locale.US
): String? = runCatching { SimpleDateFormat(pattern, locale).format(this) }
        .getOrNull()

/**
 * Builds a format such as "%.2f" under the default locale, so 3.14159f.stringFormat(2) gives
 * "3.14" with a US locale and "3,14" with a Spanish one.
 */
fun Float.stringFormat(floatingPoints: Int = 0) = String.format("%.${floatingPoints}f", this)
/**
 * For example 45.6f.stringFormatPercentage() rounds to "46%".
 */
fun Float.stringFormatPercentage(floatingPoints: Int = 0) = "${this.stringFormat(floatingPoints)}%"

/**
 * The descriptor may be null, giving null; use closes it after decoding, and a content that is no
 * image decodes to null as well.
 */
fun Uri.toBitmap(context: Context): Bitmap? {
    return try {
        val parcelFileDescriptor = context.contentResolver.openFileDescriptor(this, "r")
        parcelFileDescriptor?.use {
            BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.fileDescriptor)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * These three checks compare fanType exactly and case-sensitively, so a null or other value gives
 * false.
 */
val Fan.isPaidFan: Boolean
    get() = fanType == "paidfan"

val Fan.isMember: Boolean
    get() = fanType == "member"

val Fan.isRegistered: Boolean
    get() = fanType == "registered"

/*
Splits a Live Entry string using ; as separator
 */
val Event.eventType
    get() = title?.split(";")?.firstOrNull()?.toIntOrNull()

/*
Splits a Live Entry string using ; as separator
 */
val Event.eventPlayerName
    get() = title?.split(";")?.getOrNull(1)

/*
Splits a Live Entry string using ; as separator
 */
val Event.eventMinute
    get() = title?.split(";")?.getOrNull(2)?.toIntOrNull()

/**
 * Fourth field of the title, returned as the raw text.
 */
val Event.cameraOrientation
    get() = title?.split(";")?.getOrNull(3)

/**
 * Each getter splits the title again; for "3;Name;45" type is 3, name "Name" and minute 45, so
 * this is true, while a non-numeric type or minute gives false. It never returns null despite the
 * type.
 */
val Event.isFormatted: Boolean?
    get() = eventType != null && eventPlayerName != null && eventMinute != null

/**
 * Any divisor of zero or below returns 0: 7.safeDiv(2) is 3, while 7.safeDiv(0) and 7.safeDiv(-2)
 * are both 0.
 */
fun Int.safeDiv(other: Int): Int {
    return if (other > 0) this / other
    else 0
}

/**
 * Uses the first two and last two characters of language, so a value such as "es-ES" gives
 * Locale("es", "ES").
 */
val Context.currentLocale: Locale
    get() = Locale(language.take(2), language.takeLast(2))

/**
 * Looks the zone up again on every read.
 */
val utc: TimeZone
    get() = TimeZone.getTimeZone("UTC")

/**
 * A null asset list, or no matching asset, gives null.
 */
fun Content.getImageUrl(): String? =
        // Find title (that means "title image") for the content, if it exists
        assets?.firstOrNull { it.type == AssetType.CONTENT_TITLE_IMAGE }?.assetUrl
                // if there is no "title image", take the first photo
                ?: assets?.firstOrNull { it.type == AssetType.PHOTO }?.assetUrl

fun Content.getVideoUrl(): String? =
        assets?.firstOrNull { it.type == AssetType.VIDEO }?.assetUrl

/**
 * Only the first VIDEO asset is checked, so a null assetUrl there counts as no video even if a
 * later video asset has one.
 */
fun Content.getHasVideo(): Boolean {
    return getVideoUrl() != null
}

/**
 * A missing id becomes the empty string and a missing favorite count becomes 0; the Content
 * version below works the same way.
 */
fun CompactContent.toLikedContent(): LikedContent {
    return LikedContent(
            idContent = idContent ?: emptyString(),
            likeCount = favorite ?: 0
    )
}

fun Content.toLikedContent(): LikedContent {
    return LikedContent(
            idContent = idContent ?: emptyString(),
            likeCount = favorite ?: 0
    )
}

/**
 * Rebuilt on each read: "Country=ES; Sport=x" loses its spaces, splits on ';', and keeps pairs
 * with exactly one '=', so parts without one or with extra '=' are dropped and a repeated key
 * keeps its last value.
 */
val CompactContent.hashTagMap: MutableMap<String, String>
    get() {
        val map = mutableMapOf<String, String>()
        val splitHashTag = hashTag.replace(" ", "").split(";")
        splitHashTag.forEach {
            val splitTagElement = it.split("=")
            if(splitTagElement.size == 2) {
                map[splitTagElement[0]] = splitTagElement[1]
            }
        }

        return map
    }

/**
 * Each tag that is present must match case-insensitively; absent tags do not restrict, so content
 * without hashtags passes.
 */
fun CompactContent.hashTagValidator(context: Context): Boolean {
    hashTagMap["Country"]?.let { if (!context.country.equalsIgnoreCase(it)) return false }
    hashTagMap["FanType"]?.let { if(!AuthDataStore.getUserTypeName(context).equalsIgnoreCase(it)) return false }
    hashTagMap["Sport"]?.let { if(!Utils.getSportName(context.sportType).equalsIgnoreCase(it)) return false }
    return true
}

/**
 * A missing team or score counts as 0.
 */
val FootballLiveMatch.hasPenalties: Boolean
    get() = (homeTeam?.shootOutScore ?: 0) > 0 || (awayTeam?.shootOutScore ?: 0) > 0

/**
 * Acts only for guest users; for any other user the view's visibility is left as it is.
 */
fun View.anonymousVisibility(visibility: Boolean) {
    if(AuthDataStore.isGuestUser(context)) {
        if(visibility) {
            this.visible()
        } else {
            this.invisible()
        }
    }
}

/**
 * Null values are skipped, so their keys are absent from the map.
 */
fun Bundle.toMap(): Map<String, Any> {
    val map = HashMap<String, Any>()
    val bundleKeys = keySet()
    for (key in bundleKeys) {
        val value = get(key)
        if (value != null) {
            map[key] = value
        }
    }
    return map
}

/**
 * Lets callers write ref() instead of ref.get(); the result is null once the referent is
 * collected.
 */
operator fun <T: Any> WeakReference<T?>.invoke(): T? = get()

fun com.microsoft.mdp.sdk.base.Cancelable.toCancelable(): Cancelable {
    return MdpCancelable(this)
}

fun emptyString() = ""

/**
 * NaN also fails the > check, so a NaN or non-positive divisor gives 0f.
 */
fun Float.safeDiv(other: Float): Float {
    return if (other > 0f) {
        this / other
    } else {
        0f
    }
}

fun List<CompetitionMatch>.nextImmediateMatch(): CompetitionMatch? {
    // Only hour and minute are reset, so seconds and milliseconds keep their current values.
    val now = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
    }
    // Sorting first makes the earliest match after that moment win.
    return this.sortedBy { it.date }
            .firstOrNull { it.date.after(now.time) }
}

@Deprecated(
        message = "Deprecated",
        replaceWith = ReplaceWith("MatchExtensions")
)
/**
 * True when period is null or its id equals either listed value.
 */
val CompetitionMatch.isFinished: Boolean
    get() = period == null || period.id == "124" || period.id == "207"

/**
 * A null flag gives false.
 */
fun CompetitionMatch.canBuyTickets(): Boolean = showBuyTickets == true

fun CompetitionMatch.hasPenalties(): Boolean =
    (homeTeamPenaltyGoals ?: 0) > 0 || (awayTeamPenaltyGoals ?: 0) > 0


fun List<LocaleDescription>.localizedName(context: Context): String = Utils.getLocaleDescription(context, this)

/**
 * True when any leg has the context's team at home or away.
 */
fun Round.isRealMadridRound(context: Context): Boolean =
    legs.any { it.isRealMadridLeg(context) }

fun RoundLeg.isRealMadridLeg(context: Context): Boolean =
    homeTeam.teamId == context.teamId || awayTeam.teamId == context.teamId

fun List<Round>.getRealMadridRound(context: Context): Round? {
    return firstOrNull { it.isRealMadridRound(context) }
}

fun List<CompetitionMatch>.toRounds(): List<Round> {
    // Each match joins the first group holding a match whose home or away id equals this match's
    // home id: A–B then B–A share a group, while A–B then C–D form two groups.
    return fold(mutableListOf<MutableList<CompetitionMatch>>()) { acc, competitionMatch ->
        acc.firstOrNull(predicate = {
            it.any { it.idHomeTeam == competitionMatch.idHomeTeam || it.idAwayTeam == competitionMatch.idHomeTeam }
        }).let {
            // add returns true when a group was found, so only a missing group yields null and
            // starts a new list.
            if (it?.add(competitionMatch) == null) acc.add(mutableListOf(competitionMatch))
        }
        acc
    }
            .onEach { it.sortBy { it.date } }
            .map { competitionMatches ->
                Round(competitionMatches.map { match ->
                    roundLeg {
                        // Each leg copies the teams, goals, penalty goals and date from one match
                        // and keeps the match itself.
                        homeTeam {
                            roundTeam {
                                id { match.idHomeTeam }
                                name { match.homeTeamName }
                                crest { match.homeTeamBadgeUrl }
                            }
                        }
                        awayTeam {
                            roundTeam {
                                id { match.idAwayTeam }
                                name { match.awayTeamName }
                                crest { match.awayTeamBadgeUrl }
                            }
                        }
                        homeGoals { match.homeTeamGoals }
                        awayGoals { match.awayTeamGoals }
                        homePenaltyGoals { match.homeTeamPenaltyGoals }
                        awayPenaltyGoals { match.awayTeamPenaltyGoals }
                        date { match.date }
                        match { match }
                    }
                })
            }

}

/**
 * Keys keep JSONObject iteration order, and JSON null values come through as JSONObject.NULL, not
 * Kotlin null.
 */
fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence().associateWith { get(it) }

fun JSONObject.toMutableMap(): MutableMap<String, Any?> = keys().asSequence().associateWith { get(it) }.toMutableMap()

/**
 * put drops a key whose value is null and throws for a non-finite number, which makes the whole
 * result null.
 */
fun Map<String, Any?>.toJson(): JSONObject? {
    return try {
        JSONObject().apply {
            forEach { (key, value) ->
                put(key, value)
            }
        }
    } catch (e: JSONException) {
        null
    }
}


/**
 * The fallback takes the first element of the unfiltered list, which may itself be null.
 */
fun List<Asset?>.getOrFirst(assetType: Int): Asset? {
    return filterNotNull().firstOrNull { it.type == assetType } ?: firstOrNull()
}
