package com.google.android.play.core.appupdate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.editor.listeners.BindingDialog
import bindings.BindingHolder
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.ReminderAt
import prefs.getPreferences
import serialization.GsonSerializer
import java.util.Calendar
import java.util.Date
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * App helpers: the reminder-offset setting, the last-activity time, default task times, binding
 * dialogs and fragment view bindings.
 */
object c_2 {

    private const val REMINDER_AT_KEY = "REMINDER_AT"

    /**
     * Remembers now as the user's last activity; the inactivity check counts from it.
     */
    @JvmStatic
    fun markActive(context: Context) {
        getPreferences(context).edit()
            .putLong("last_activity_timestamp", System.currentTimeMillis())
            .apply()
    }

    /**
     * Reports the stored reminder offset synchronously; FIVE_MINUTES when none is stored.
     */
    @JvmStatic
    fun loadReminderAt(context: Context, onResult: (ReminderAt) -> Unit) {
        val stored = GsonSerializer().fromJson(
            ReminderAt::class.java,
            getPreferences(context).getString(REMINDER_AT_KEY, null)
        )
        onResult(stored ?: ReminderAt.FIVE_MINUTES)
    }

    @JvmStatic
    fun saveReminderAt(context: Context, reminderAt: ReminderAt) {
        getPreferences(context).edit()
            .putString(REMINDER_AT_KEY, GsonSerializer().toJson(reminderAt))
            .commit()
    }

    /**
     * The hour of day and minute that lie the given hours and minutes after now.
     */
    @JvmStatic
    fun timeAfter(hours: Int, minutes: Int): Pair<Int, Int> {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.HOUR_OF_DAY, hours)
        calendar.add(Calendar.MINUTE, minutes)
        return Pair(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
    }

    /**
     * [timeAfter] with defaults: bit 1 of defaults replaces hours by 1; minutes are always 0. So
     * timeAfterOrDefault(0, 3) is one hour from now and timeAfterOrDefault(h, 2) is h hours from now.
     */
    @JvmStatic
    fun timeAfterOrDefault(hours: Int, defaults: Int): Pair<Int, Int> =
        timeAfter(if (defaults and 1 != 0) 1 else hours, 0)

    /**
     * The default task time (one hour from now, on that hour's day), at second 5.
     */
    @JvmStatic
    fun defaultTaskTime(): Date {
        val (hour, minute) = timeAfterOrDefault(0, 3)
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.HOUR_OF_DAY, 1)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 5)
        return calendar.time
    }

    /**
     * Shows a full-screen BindingDialog with the binding that inflate makes, after onBind has
     * set up its views. onBind gets the dialog first and the binding second.
     */
    @JvmStatic
    fun <VB : ViewBinding> showBindingDialog(
        context: Context,
        inflate: (LayoutInflater) -> VB,
        onBind: (BindingDialog, VB) -> Any?
    ) {
        val dialog = BindingDialog(context) { inflater -> inflate(inflater) as BindingHolder }
        @Suppress("UNCHECKED_CAST")
        onBind(dialog, dialog.binding as VB)
        dialog.show()
    }

    /**
     * The fragment's view binding, made from its view on first use and dropped when the view is
     * destroyed.
     */
    @JvmStatic
    fun <VB : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> VB): ReadOnlyProperty<Fragment, VB> =
        FragmentViewBindingProperty(fragment, bind)

    private class FragmentViewBindingProperty<VB : ViewBinding>(
        fragment: Fragment,
        private val bind: (View) -> VB
    ) : ReadOnlyProperty<Fragment, VB> {

        private var binding: VB? = null

        init {
            fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                        viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                            override fun onDestroy(owner: LifecycleOwner) {
                                binding = null
                            }
                        })
                    }
                }
            })
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
            binding?.let { return it }
            val created = bind(thisRef.requireView())
            binding = created
            return created
        }
    }
}
