/*
 * Keeps the SDK's persisted state in one private SharedPreferences file, "LavaSharedPrefs", behind
 * typed properties. The companion's nested objects build each storage key from a sub-store name,
 * "_" and a field name. Object values pass through JsonUtils as JSON strings, and plain strings
 * are stored directly. Getters read the preferences on every access, while sdkParams, appVersion
 * and enforceSecureMemberToken live only in memory.
 */
package com.melrarex.lavasdk.internal

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.pm.PackageInfoCompat
import com.melrarex.lavasdk.LavaPIConsentFlag
import java.util.UUID

@SuppressLint("MissingPermission")
internal class SPManager internal constructor(
    val appContext             : Context,
    private val sp             : SharedPreferences
) {
    internal companion object : SingletonCompanion<SPManager, Context>(::SPManager) {
        /* Sub-Stores */
        object AppInstall {
            /**
             * simpleName of the nested object is "AppInstall", so INSTALL_ID becomes
             * "AppInstall_INSTALL_ID".
             */
            private val IDENTIFIER_APP_INSTALL  : String        = AppInstall::class.java.simpleName + "_"
            val INSTALL_ID                      : String        = IDENTIFIER_APP_INSTALL         + "INSTALL_ID"
        }
        object Auth {
            private val IDENTIFIER_AUTH         : String        = Auth::class.java.simpleName   + "_"
            val USER_JSON                       : String        = IDENTIFIER_AUTH               + "USER_JSON"
            val USER_CRED                       : String        = IDENTIFIER_AUTH               + "USER_CRED"
        }
        object SecureMemberToken {
            // The key is prefixed with the Auth identifier
            private val IDENTIFIER_SECURE_MEMBER_TOKEN : String     = Auth::class.java.simpleName   + "_"
            /**
             * Resolves to "Auth_SECURE_MEMBER_TOKEN", in the same namespace as "Auth_USER_JSON"
             * and "Auth_USER_CRED".
             */
            val SECURE_MEMBER_TOKEN : String        = IDENTIFIER_SECURE_MEMBER_TOKEN         + "SECURE_MEMBER_TOKEN"
        }
        object Consent {
            private val IDENTIFIER_CONSENT      : String        = Consent::class.java.simpleName   + "_"
            val CONSENT             : String        = IDENTIFIER_CONSENT         + "CONSENT"
        }
        object GCM {
            private val IDENTIFIER_GCM      : String        = GCM::class.java.simpleName   + "_"
            val GCM_ID             : String        = IDENTIFIER_GCM         + "GCM_ID"
        }
    }
    /* Utility Constructor */
    @SuppressLint("CommitPrefEdits")
    internal constructor(ctx:Context) : this(
        appContext      = ctx.applicationContext,
        sp              = (ctx.applicationContext).getSharedPreferences("LavaSharedPrefs", Context.MODE_PRIVATE)
    ){
        // Only this constructor sets appVersion. The primary constructor leaves it null, and a
        // failed package lookup gives Long.MIN_VALUE, so the two cases stay distinguishable.
        appVersion = try {
            PackageInfoCompat.getLongVersionCode(
                ctx.packageManager.getPackageInfo(
                    ctx.packageName,
                    0
                )
            )
        }catch (e:Throwable){ Long.MIN_VALUE }
    }
    /* Fields */
    var sdkParams : LavaParams? = null

    var appVersion:Long? = null

    var enforceSecureMemberToken:Boolean = false

    var activePIConsentFlags:Set<LavaPIConsentFlag>
        get() {
            // Stored as a list of enum constant names. valueOf throws if a stored name matches no
            // LavaPIConsentFlag, and a null parse result becomes an empty set.
            return (JsonUtils.fromJsonOrNull(sp.getString(Consent.CONSENT, null), ArrayList<String>().javaClass)
                ?.map{ LavaPIConsentFlag.valueOf(it) }
                ?.toSet())
                ?: emptySet()
        }
        set(v){ sp.edit().putString(Consent.CONSENT, JsonUtils.toJson(v)).apply() }

    var gcmId: String?
        get() = sp.getString(GCM.GCM_ID, null)
        set(v) { sp.edit().putString(GCM.GCM_ID, v).apply() }

    /**
     * commit writes synchronously, so the token is saved before the setter returns, and its
     * boolean result is ignored. gcmId, consent and userCredentials use the asynchronous apply
     * instead.
     */
    var secureMemberToken: String?
        get() = sp.getString(SecureMemberToken.SECURE_MEMBER_TOKEN, null)
        set(v) { sp.edit().putString(SecureMemberToken.SECURE_MEMBER_TOKEN, v).commit() }

    var user: AuthedUser?
        get() = JsonUtils.fromJsonOrNull(sp.getString(Auth.USER_JSON, null), AuthedUser::class.java)
        set(v) { sp.edit().putString(Auth.USER_JSON, JsonUtils.toJson(v)).commit() }

    var userCredentials: UserCredentials?
        get() = JsonUtils.fromJsonOrNull(sp.getString(Auth.USER_CRED, null), UserCredentials::class.java)
        set(v) { sp.edit().putString(Auth.USER_CRED, JsonUtils.toJson(v)).apply() }

    /**
     * Synchronized, so concurrent first calls on this instance cannot each store a different UUID.
     * apply updates the in-memory preferences at once, so the next call returns the same ID even
     * before the disk write finishes.
     */
    @Synchronized
    fun getAppInstallID(): String {
        var id: String? = sp.getString(AppInstall.INSTALL_ID, null)
        if(id == null) {
            id = UUID.randomUUID().toString()
            sp.edit().putString(AppInstall.INSTALL_ID, id).apply()
        }
        return id
    }
}
