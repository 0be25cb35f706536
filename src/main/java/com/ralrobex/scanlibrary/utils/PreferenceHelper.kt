/*
 * Backs delegated properties with one shared preferences file; the type branch follows the default
 * when reading and the assigned value when writing.
 */
package com.ralrobex.scanlibrary.utils

import android.content.Context
import com.blankj.utilcode.util.Utils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the app's SharedPreferences under [name]; it reads [default] until it is set.
 * Boolean and String values are kept.
 */
class PreferenceHelper<T>(private val name: String, private val default: T) : ReadWriteProperty<Any?, T> {
    private val preferences = Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * A Boolean default reads with getBoolean; any other default, null included, reads as a
     * String, so an Int default fails the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
        is Boolean -> preferences.getBoolean(name, default)
        else -> preferences.getString(name, default as String?)
    } as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = preferences.edit()
        when (value) {
            is Boolean -> editor.putBoolean(name, value)
            else -> editor.putString(name, value as String?)
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply()
    }

    companion object {
        const val FILE_NAME = "scan_library"
    }
}
