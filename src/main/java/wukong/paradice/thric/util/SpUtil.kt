/*
 * Wraps the private SharedPreferences file "piece", reached through App.getContext(), for strings,
 * booleans and a free game counter; writes use apply(), which returns before saving to disk.
 */
package wukong.paradice.thric.util

import android.content.Context
import android.content.SharedPreferences
import wukong.paradice.thric.App

object SpUtil {

    /**
     * A missing key returns an empty string rather than null.
     */
    fun getString(key: String): String? {
        return App.getContext().getSharedPreferences("piece", Context.MODE_PRIVATE).getString(key, "")
    }

    fun getSp(): SharedPreferences {
        return App.getContext().getSharedPreferences("piece", Context.MODE_PRIVATE)
    }

    fun putString(key: String, value: String) {
        getSp().edit().putString(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        getSp().edit().putBoolean(key, value).apply()
    }

    /**
     * Returns 3 until updateInt first stores "freeCount".
     */
    fun getFreeGameCount(): Int {
        return App.getContext().getSharedPreferences("piece", Context.MODE_PRIVATE).getInt("freeCount", 3)
    }

    fun updateInt(value: Int) {
        App.getContext().getSharedPreferences("piece", Context.MODE_PRIVATE).edit().putInt("freeCount", value).apply()
    }
}
