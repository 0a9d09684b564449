/*
 * Wraps the app's default SharedPreferences with typed put and get pairs keyed by string. Each
 * getter without a default returns an empty string, 0, 0.0f or false for a missing key. putString
 * uses commit, so the write reaches disk before it returns, while the other put methods use apply
 * and persist in the background. clearAll removes every key except the stored server type.
 */
package tech.jalvilia.goodwork.app.data.shared_prefs

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

open class BasePreferences(val context: Context) {

    /**
     * This is assigned in init, so it is always set before any method can run.
     */
    lateinit var preferences: SharedPreferences

    init {
        preferences = PreferenceManager.getDefaultSharedPreferences(context)
    }

    fun putString(context: Context, key: String, value: String) {
        val editor = preferences.edit()
        editor.putString(key, value).commit()
    }

    /**
     * A missing key yields an empty string rather than null, which AppPrefs.getForType relies on
     * to return null.
     */
    fun getString(context: Context, key: String): String? {
        return preferences.getString(key, "")
    }

    fun getString(context: Context, key: String, defaultStr: String): String? {
        return preferences.getString(key, defaultStr)
    }

    fun putLong(context: Context, key: String, value: Long) {
        val editor = preferences.edit()
        editor.putLong(key, (value)).apply()

    }

    fun getLong(context: Context, key: String): Long {
        return preferences.getLong(key, 0)
    }

    fun getLong(context: Context, key: String, def: Long): Long {
        return preferences.getLong(key, def)
    }


    fun putBoolean(context: Context, key: String, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, (value)).apply()
    }

    fun getBoolean(context: Context, key: String): Boolean {
        return preferences.getBoolean(key, false)
    }

    fun getBoolean(context: Context, key: String, def: Boolean): Boolean {
        return preferences.getBoolean(key, def)
    }


    fun putFloat(context: Context, key: String, value: Float) {
        val editor = preferences.edit()
        editor.putFloat(key, (value)).apply()
    }

    fun getFloat(context: Context, key: String): Float {
        return preferences.getFloat(key, 0.0f)
    }

    fun getFloat(context: Context, key: String, def: Float): Float {
        return preferences.getFloat(key, def)
    }


    fun putInt(context: Context, key: String, value: Int) {
        val editor = preferences.edit()
        editor.putInt(key, (value)).apply()

    }

    fun getInt(context: Context, key: String): Int {
        return preferences.getInt(key, 0)
    }

    fun getInt(context: Context, key: String, def: Int): Int {
        return preferences.getInt(key, def)
    }

    /**
     * This uses apply, so the removal is persisted asynchronously.
     */
    fun removeRecord(context: Context, key: String) {
        preferences.edit().remove(key).apply()
    }

    /**
     * Each key is removed with its own synchronous commit, so every removal is on disk before the
     * next one starts.
     */
    fun clearAll(context: Context) {
        preferences.all.forEach {
            // the selected server type survives a reset
            if(it.key != AppPrefs.SERVER_TYPE){
                preferences.edit().remove(it.key).commit()
            }

        }

    }

}
