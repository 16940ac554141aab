/*
 * Formats epoch milliseconds with a SimpleDateFormat pattern in the default locale and time zone,
 * and gives the current month as 1 to 12.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {
    const val FORMAT_DATE = "yyyy-MM-dd"
    const val FORMAT_TIME = "HH:mm"

    fun formatTime(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    /** This month's number, "1" to "12". */
    fun currentMonth(): String = (Calendar.getInstance().get(Calendar.MONTH) + 1).toString()
}
