/*
 * Wraps an encrypted SharedPreferences file for typed reads and writes, and moves values out of an
 * older Hawk store into it. The backing preferences are built lazily on first use, so every
 * getter, setter and the migration share one instance opened with a keystore master key. Objects
 * are stored as Gson JSON strings, using the same Gson that migrateLegacy gives to Hawk's parser.
 * migrateLegacy initialises Hawk itself before any Hawk call.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.orhanobut.hawk.GsonParser
import com.orhanobut.hawk.Hawk

import com.google.gson.Gson

/**
 * Encrypted preferences facade
 */
class QPrefs(
    private val context: Context,
    val gson: Gson,
) {
    /**
     * Created on first access. Key names use deterministic AES256-SIV, so the same key always maps
     * to the same stored entry, while values use AES256-GCM.
     */
    val prefs: SharedPreferences by lazy {
        EncryptedSharedPreferences.create(
            "q_prefs",
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    fun contains2(key: String): Boolean = prefs.contains(key)

    fun remove2(key: String): Unit = prefs.edit { remove(key) }

    fun clear2() {
        prefs.edit { clear() }
    }

    //region Primitives

    fun getBoolean2(key: String, defVal: Boolean): Boolean = when {
        else -> prefs.getBoolean(key, defVal)
    }

    /**
     * Checking contains first means a stored 0 comes back as 0, and defVal is returned only when
     * the key is absent; the 0 passed to getInt is never the result.
     */
    fun getInt2(key: String, defVal: Int?): Int? = when {
        prefs.contains(key) -> prefs.getInt(key, 0)
        else -> defVal
    }

    fun getLong2(key: String, defVal: Long? = null): Long? =
        when {
            prefs.contains(key) -> prefs.getLong(key, 0L)
            else -> defVal
        }

    fun getString2(key: String, defVal: String? = null): String? =
        prefs.getString(key, defVal)

    /**
     * toSet gives the caller its own set rather than the instance that getStringSet handed out.
     */
    fun getStringSet2(key: String, defVal: Set<String>?): Set<String>? =
        prefs.getStringSet(key, defVal)?.toSet()

    fun putBoolean2(key: String, value: Boolean): Boolean = when {
        else -> {
            // edit with no commit argument applies asynchronously, so true is returned before the
            // write reaches disk.
            prefs.edit { putBoolean(key, value) }
            true
        }
    }

    fun putInt2(key: String, value: Int) {
        prefs.edit { putInt(key, value) }
    }

    fun putLong2(key: String, value: Long) {
        prefs.edit { putLong(key, value) }
    }

    /**
     * A null value removes the key, because SharedPreferences.putString treats null like remove.
     */
    fun putString2(key: String, value: String?) {
        prefs.edit { putString(key, value) }
    }

    fun putStringSet2(key: String, value: Set<String>) {
        prefs.edit { putStringSet(key, value) }
    }

    //endregion

    //region Object
    /**
     * Serializes the value to JSON and stores it under the key.
     */
    fun <T> putObject(key: String, value: T): Boolean = when {
        else -> gson.toJson(value).let {
            // The JSON string is stored under key, so it can be read back with getString2 and
            // parsed with gson.
            prefs.edit { putString(key, it) }
            true
        }
    }
    //endregion

    //region Migration
    private fun migrateBoolean(key: String) {
        // Copies the value and then deletes the Hawk entry, so a second run finds nothing and
        // leaves the preferences untouched; the stored value must be a Boolean or the assignment
        // fails.
        if (Hawk.contains(key)) {
            val value: Boolean = Hawk.get(key)
            putBoolean2(key, value)
            Hawk.delete(key)
        }
    }

    private fun migrateInt(key: String) {
        if (Hawk.contains(key)) {
            val value: Int = Hawk.get(key)
            putInt2(key, value)
            Hawk.delete(key)
        }
    }

    private fun migrateLong(key: String) {
        if (Hawk.contains(key)) {
            val value: Long = Hawk.get(key)
            putLong2(key, value)
            Hawk.delete(key)
        }
    }

    private fun migrateString(key: String) {
        if (Hawk.contains(key)) {
            val value: String? = Hawk.get(key)
            putString2(key, value)
            Hawk.delete(key)
        }
    }

    private fun migrateStringSet(key: String) {
        if (Hawk.contains(key)) {
            val value: Set<String> = Hawk.get(key)
            putStringSet2(key, value)
            Hawk.delete(key)
        }
    }

    fun migrateLegacy() {
        // Hawk has to be initialised before contains, get or delete are used, and sharing gson
        // keeps its parser consistent with putObject.
        Hawk.init(context).setParser(GsonParser(gson)).build()
        if (Hawk.contains("token")) {
            // These five keys hold structured values, so they are re-serialised to JSON strings
            // through putObject instead of a typed put.
            putObject("token", Hawk.get<Any>("token"))
            Hawk.delete("token")
        }
        if (Hawk.contains("customer")) {
            putObject("customer", Hawk.get<Any>("customer"))
            Hawk.delete("customer")
        }
        if (Hawk.contains("features")) {
            putObject("features", Hawk.get<Any>("features"))
            Hawk.delete("features")
        }
        if (Hawk.contains("notificationSettings")) {
            putObject("notificationSettings", Hawk.get<Any>("notificationSettings"))
            Hawk.delete("notificationSettings")
        }
        if (Hawk.contains("milestoneDate")) {
            putObject("milestoneDate", Hawk.get<Any>("milestoneDate"))
            Hawk.delete("milestoneDate")
        }
        migrateStringSet("dismissedBanners")
        migrateString("inviteCode")
        migrateString("installReferrer")
        migrateString("socialSignIn")
        migrateString("gsmRegistrationToken")
        migrateString("passCodeMD5")
        migrateLong("userId")
        migrateInt("passcodeAttempts")
        migrateInt("noTimesDeclinedReview")
        migrateBoolean("passCodeSet")
        migrateBoolean("fingerprintSet")
        migrateBoolean("acquiredUser")
        migrateBoolean("askedToReview")
        migrateBoolean("askedToInvite")
        migrateBoolean("readyForReview")
        migrateBoolean("hasReviewedApp")
        migrateBoolean("userReadOptOutNotice")
        migrateBoolean("membershipIsInDowngrade")
    }
    //endregion

    companion object {
        /** The requirement bit of a source that keeps its result in the preferences (see REQUIRED_FLAGS). */
        const val PREFS_CACHE_FLAGS = 4
    }
}
