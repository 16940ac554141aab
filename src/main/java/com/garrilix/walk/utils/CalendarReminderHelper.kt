package com.garrilix.walk.utils

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.app.Activity
import android.content.*
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract.*
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.Calendar
import java.util.TimeZone

/**
 * The daily sign-in reminder: an event repeated every day at 9:00 in the system calendar, with an
 * alert. The calendar is changed in a task posted after the call, so the caller is done with its
 * switch first; the callback then hears whether the reminder is set.
 */
class CalendarReminderHelper {

    /** Sets ([enable]) or removes the reminder; without calendar permission asks for it with [requestCode] instead. */
    fun setReminder(requestCode: Int, activity: Activity, callback: ((Boolean) -> Unit)?, enable: Boolean) {
        if (!granted(activity, READ_CALENDAR) || !granted(activity, WRITE_CALENDAR)) {
            ActivityCompat.requestPermissions(activity, arrayOf(READ_CALENDAR, WRITE_CALENDAR), requestCode)
            return
        }
        val resolver = activity.contentResolver
        mainHandler.post {
            if (!enable) resolver.delete(Events.CONTENT_URI, "${Events.TITLE} = ?", arrayOf(TITLE))
            else if (!isSet(resolver)) insertEvent(resolver)
            callback?.invoke(isSet(resolver))
        }
    }

    private fun insertEvent(resolver: ContentResolver) {
        val calendarId = resolver.query(Calendars.CONTENT_URI, arrayOf(Calendars._ID), null, null, null)
            ?.use { if (it.moveToFirst()) it.getLong(0) else null } ?: return
        val start = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 9)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        val event = ContentValues().apply {
            put(Events.CALENDAR_ID, calendarId)
            put(Events.TITLE, TITLE)
            put(Events.DTSTART, start.timeInMillis)
            put(Events.DURATION, "PT10M")
            put(Events.RRULE, "FREQ=DAILY")
            put(Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            put(Events.HAS_ALARM, 1)
        }
        val eventId = resolver.insert(Events.CONTENT_URI, event)?.let { ContentUris.parseId(it) } ?: return
        resolver.insert(Reminders.CONTENT_URI, ContentValues().apply {
            put(Reminders.EVENT_ID, eventId)
            put(Reminders.MINUTES, 0)
            put(Reminders.METHOD, Reminders.METHOD_ALERT)
        })
    }

    companion object {
        private const val TITLE = "签到提醒：今天的金币还没领"
        private val mainHandler = Handler(Looper.getMainLooper())

        /** Whether the reminder is in the calendar (false without permission to read it). */
        fun isReminderSet(activity: Activity): Boolean = granted(activity, READ_CALENDAR) && isSet(activity.contentResolver)

        private fun isSet(resolver: ContentResolver): Boolean =
            resolver.query(Events.CONTENT_URI, arrayOf(Events._ID), "${Events.TITLE} = ?", arrayOf(TITLE), null)
                ?.use { it.count > 0 } ?: false

        private fun granted(activity: Activity, permission: String) =
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }
}
