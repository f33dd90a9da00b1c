/*
 * Tracks how many times each in-app message has been shown by keeping a JSON array of
 * InAppShowOnce records as a string in preferences. isShowOnce checks the message's show-once flag
 * and then hands off to isWasShown. isWasShown reads the array, updates or drops the matching
 * record, or appends a new record when none matches, and then writes the array back.
 * updateInAppExpired removes every record whose expiry has passed. Both methods write and parse
 * dates with the same yyyy-MM-dd'T'HH:mm:ss pattern, so stored dates must follow it.
 */
package com.oblazo.android.inapp.Utils

import android.content.Context
import com.oblazo.android.commons.utils.PreferenceUtils
import com.oblazo.android.inapp.models.InApp
import com.oblazo.android.inapp.models.InAppShowOnce
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object InAppShowOnceUtils {

    const val ONE_WEEK: Long = 1000L * 60 * 60 * 24 * 7
    /**
     * Twenty-eight days in milliseconds (2,419,200,000). It is the default lifetime of a new
     * record.
     */
    const val ONE_MONTH: Long = 1000L * 60 * 60 * 24 * 28

    /**
     * Returns null for a null or empty string. It also returns null, after printing the stack
     * trace, for text that is not a JSON array.
     */
    private fun convertToJSONArray(jsonString: String?): JSONArray? {
        try {
            if (null != jsonString && jsonString != "") {
                return JSONArray(jsonString)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns false for messages without the show-once flag and leaves stored records untouched.
     * Otherwise both the answer and the side effects come from isWasShown.
     */
    fun isShowOnce(context: Context, inApp: InApp): Boolean {
        if (inApp.isShowOnce) {
            return isWasShown(context, inApp)
        }

        return false
    }

    /**
     * Returns true when the message should count as already shown, and otherwise records this
     * showing. Example with numberOfShows 3: a stored, unexpired count of 2 is raised to 3 and
     * saved, and the call returns false. The next call finds 3 >= 3 and returns true without
     * writing. Any exception, such as an unparseable expiry date, is printed and yields false.
     */
    fun isWasShown(context: Context, inApp: InApp): Boolean {
        try {

            val simpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            val currentDataDate = Date()

            // A limit of zero or below is treated as one showing.
            val numberOfShows = if (inApp.numberOfShows > 0) inApp.numberOfShows else  1

            val arrayCurrentInApp =
                convertToJSONArray(PreferenceUtils.getInAppShowOnce(context))

            var updated = false
            var expired = false
            var newArreyInApp = JSONArray()

            // With no stored array the loop is skipped, and a fresh record is written further
            // down.
            if(arrayCurrentInApp != null){
                val total = arrayCurrentInApp.length()

                for (i in 0..total-1){
                    var objInAppShow = arrayCurrentInApp.getString(i)

                    val showOnce = InAppShowOnce(objInAppShow)
                    // Records are matched by the text form of the message id.
                    if(showOnce.inAppId == inApp.inAppId.toString()){
                        val existShowTimes = showOnce.timesShowed

                        existShowTimes?.let {
                            val dataExpire = simpleDateFormat.parse(showOnce.expiredDate)

                            // An expired record is removed by blanking it. The caller gets true
                            // this time, and the next call starts a new record.
                            if (currentDataDate.after(dataExpire)){
                                updated =  true
                                expired = true
                                objInAppShow = ""
                            }else{
                                // Returns from inside the loop, so nothing is written when the
                                // limit is already reached.
                                if(existShowTimes >= numberOfShows){
                                    return true
                                }
                                showOnce.timesShowed = existShowTimes.inc()
                                updated =  true
                                objInAppShow = showOnce.toString()
                            }
                        } ?: kotlin.run {
                            updated =  true
                        }
                    }

                    // The expired matching entry is not kept; all other entries are
                    if(objInAppShow !=""){
                        newArreyInApp!!.put(objInAppShow)
                    }
                }

                // Any match ends here, after the rebuilt array is saved. The result is true only
                // when the matched record had expired.
                if(updated){
                    PreferenceUtils.setInAppShowOnce(context, newArreyInApp!!.toString())
                    return expired
                }
            }

            // Dates carried by the message take priority. Otherwise creation is now and expiry is
            // now plus ONE_MONTH, both formatted in the default time zone.
            val currentData = inApp.creationDate ?: simpleDateFormat.format(System.currentTimeMillis())
            val expiredData =
                inApp.expiredDate ?: simpleDateFormat.format(System.currentTimeMillis() + (ONE_MONTH))

            // This point is reached only when nothing matched. The new record is appended to the
            // stored array, or to the empty one when nothing was stored.
            val mInAppListShow = arrayCurrentInApp ?: newArreyInApp


            // A new record starts at one showing, because this call is the first.
            val newObjInAppShowOnce = InAppShowOnce(
                inApp.inAppId.toString(),
                inApp.schema.code,
                currentData,
                expiredData,
                1
            ).toString() // Push new Element in JsonArray

            mInAppListShow.put(JSONObject(newObjInAppShowOnce))
            PreferenceUtils.setInAppShowOnce(context, mInAppListShow.toString())

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun updateInAppExpired(context: Context) {
        try {

            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            val currentDataDate = Date()
            var deleted = false

            //Get stored Array Show Once
            val arrayCurrentInApp = convertToJSONArray(PreferenceUtils.getInAppShowOnce(context))

            //Create Mutable JsonArray To Save
            val newArreyInApp = JSONArray()

            // Any record whose expiry is before now is left out. The preference is rewritten only
            // if at least one record was dropped. An unparseable date jumps to the catch below, so
            // nothing is saved in that case.
            if(arrayCurrentInApp != null){
                //Iterate and drop expired entries
                val total = arrayCurrentInApp.length()

                for (i in 0..total-1){
                    val objInAppShow = arrayCurrentInApp.getString(i)

                    val showOnce = InAppShowOnce(objInAppShow)

                    val dataExpire = simpleDateFormat.parse(showOnce.expiredDate)
                    if (currentDataDate.after(dataExpire)){
                        deleted =  true
                    }else{
                        newArreyInApp.put(objInAppShow)
                    }
                }

                if(deleted){
                    PreferenceUtils.setInAppShowOnce(context, newArreyInApp!!.toString())
                }

            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
