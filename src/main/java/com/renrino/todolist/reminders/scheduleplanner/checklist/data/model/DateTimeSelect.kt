/*
 * Holds a picked date and time plus flags for whether a date and a time were chosen. Every
 * accessor is synchronized on the object and every field is volatile. isConfirmed and noDate read
 * and write the same confirmed field.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.data.model

import com.google.android.play.core.appupdate.c_2

import java.io.Serializable
import java.util.Calendar
import java.util.Date

class DateTimeSelect : Serializable {
    @Volatile
    private var selectedDate: Date

    @Volatile
    private var dateSelected: Boolean = false
    @Volatile
    private var timeSelected: Boolean = false
    @Volatile
    private var confirmed: Boolean = false

    /** Whether the selection was confirmed; read under this object's monitor. */
    val isConfirmed: Boolean
        @Synchronized get() = confirmed

    /**
     * Set when the due-date sheet was saved with "no date" chosen, so the add screen keeps the
     * task undated instead of giving it the default date.
     */
    var noDate: Boolean
        @Synchronized get() = confirmed
        @Synchronized set(value) {
            confirmed = value
        }

    init {
        // The pair's first value becomes the hour and its second the minute of today's date;
        // seconds are pinned to 5, and milliseconds keep the current time's value.
        val currentTime = c_2.timeAfterOrDefault(0, 3)
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, currentTime.first)
        calendar.set(Calendar.MINUTE, currentTime.second)
        calendar.set(Calendar.SECOND, 5)
        selectedDate = calendar.time

    }



    /**
     * Hour and minute are read from the stored Date in the default time zone.
     */
    val hour: Int
        @Synchronized get() {
            return selectedDate.hours
        }

    val minute: Int
        @Synchronized get() {
            return selectedDate.minutes
        }

    /**
     * Both the getter and the setter copy the Date, so a caller who changes its own Date
     * afterwards does not alter the stored selection.
     */
    var date: Date
        @Synchronized get() {
            return Date(selectedDate.time)
        }
        @Synchronized set(date) {
            selectedDate = Date(date.time)
        }

    var isDateSelected: Boolean
        @Synchronized get() {
            return dateSelected
        }
        @Synchronized set(selected) {
            dateSelected = selected
        }

    var isTimeSelected: Boolean
        @Synchronized get() {
            return timeSelected
        }
        @Synchronized set(selected) {
            timeSelected = selected
        }


}
