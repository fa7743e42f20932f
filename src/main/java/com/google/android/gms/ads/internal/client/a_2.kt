package com.google.android.gms.ads.internal.client

import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import serialization.GsonSerializer

/**
 * App helpers for showing a sheet once and for storing preference values.
 */
object a_2 {

    /**
     * The instance of the fragment's class already in the manager, found by the tag that sheets
     * are shown with: the class's simple name.
     */
    @JvmStatic
    fun findShownSheet(fragment: Fragment, fragmentManager: FragmentManager): Fragment? =
        fragmentManager.findFragmentByTag(fragment.javaClass.simpleName)

    /**
     * Puts a value that is not a primitive, a String or a String set as Gson JSON under key.
     */
    @JvmStatic
    fun u(value: Any?, editor: SharedPreferences.Editor, key: String) {
        editor.putString(key, GsonSerializer().toJson(value))
    }
}
