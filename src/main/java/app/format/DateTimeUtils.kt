/*
 * Converts between epoch milliseconds, calendar fields and display strings, mostly through the
 * system default time zone unless a ZoneId or offset is passed in. Many helpers read the clock on
 * every call, so two calls near midnight or a year boundary can see different days. Several
 * helpers build on startOfToday or getCurrentYear rather than reading fields themselves.
 * parseHours and parseTimeWithCurrentCentury throw on malformed input, while toMillis returns 0
 * instead.
 */
package app.format

import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Month
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.ceil

fun String.parseHours(): Int {
    // Reads the first two characters as an hour, so "0930" gives 9; shorter input or non-digits
    // there throw.
    return substring(0, 2).toInt()
}

/**
 * Replaces the first two characters with the current century.
 */
fun String.parseTimeWithCurrentCentury(): Int {
    // The century is the current year divided by 100, giving 20 in a year such as 2024.
    val currentCentury = getCurrentYear() / 100
    // The first two characters are dropped and the century is prefixed, so "8712" becomes "2012"
    // when the century is 20; input shorter than two characters throws.
    val datetimeWithCurrentCentury = "$currentCentury${substring(2)}"
    // Integer.valueOf throws NumberFormatException if the remaining text isn't all digits.
    return Integer.valueOf(datetimeWithCurrentCentury)
}

fun Long.formatDateTimeUs(): String {
    val date = Date(this)
    // A new formatter is built on each call; z prints the formatter's default zone, and month
    // names and AM/PM are English because of Locale.US.
    val formatter = SimpleDateFormat("MMM d, yyyy h:mm a z", Locale.US)
    return formatter.format(date)
}

/**
 * @param month 1 to 12
 */
fun isDateBeforeToday(month: Int, year: Int): Boolean {
    // Takes today's midnight and swaps in the given month and year while keeping today's day of
    // month, so it compares that day in the given month against today's start. withMonth clamps a
    // missing day, so day 31 in a 30-day month becomes the 30th. The current month and year give
    // false, since equal is not before.
    return LocalDate.now(ZoneId.systemDefault())
        .atStartOfDay()
        .withMonth(month)
        .withYear(year)
        .isBefore(startOfToday())
}

fun Long.getYearOf(calendar: Calendar): Int {
    // Sets the supplied calendar's time as a side effect, so the caller's calendar is left at this
    // instant and its own time zone decides the year.
    calendar.time = Date(this)
    return calendar[Calendar.YEAR]
}

fun isCurrentYear(year: Int): Boolean {
    return (getCurrentYear() == year)
}

fun isNewYearsEve(): Boolean {
    // Evaluated in the system default zone, so the answer follows the device's zone rather than
    // UTC.
    val currentTime = Instant.now().atZone(ZoneId.systemDefault())
    return currentTime.month.equals(Month.DECEMBER) && currentTime.dayOfMonth == 31
}

fun Long.formatLocalDate(): String {
    // The MEDIUM localized style follows the default locale.
    return Instant
            .ofEpochMilli(this)
            .atZone(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
}

/**
 * Rounds up to the next quarter hour, dropping seconds and nanos.
 */
fun Long.roundUpToQuarterHour(): Long {
    val time = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault())
    // Minutes round up in steps of 15 with ceil: minute 7 gives 15, minute 30 stays 30, and minute
    // 52 gives 60.
    val roundedMinutes = ceil(time.minute / 15.0).toInt() * 15L
    // Resetting the minute to 0 and then adding lets plusMinutes carry 60 into the next hour, or
    // the next day, at :00.
    return time.withMinute(0)
        .plusMinutes(roundedMinutes)
        .withSecond(0)
        .withNano(0)
        .toInstant()
        .toEpochMilli()
}

fun Long.formatTime(locale: Locale = Locale.getDefault()): String {
    // The locale only affects the AM/PM marker; the zone is the system default.
    return Instant.ofEpochMilli(this)
            .atZone(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("h:mm a", locale))
}

fun Long.formatTimeMillis(format: String): String {
    // The pattern is applied in the default locale; an invalid pattern makes ofPattern throw
    // IllegalArgumentException.
    return Instant.ofEpochMilli(this)
            .atZone(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern(format))
}

fun startOfToday(): LocalDateTime {
    // Returns a LocalDateTime with no zone attached, which isDateBeforeToday compares against and
    // formatElapsedTime adds to.
    return LocalDate.now(ZoneId.systemDefault()).atStartOfDay()
}

fun getTodayDayOfMonth() = Instant.now().atZone(ZoneId.systemDefault()).dayOfMonth

fun getTodayDayOfWeek(): DayOfWeek {
    return Instant.now().atZone(ZoneId.systemDefault()).dayOfWeek
}

fun currentTimeMillis() = Instant.now().toEpochMilli()

fun Long.getHourOfDay(zoneId: ZoneId = ZoneId.systemDefault()): Int {
    return Instant.ofEpochMilli(this).atZone(zoneId).hour
}

fun getCurrentMonth() = Instant.now().atZone(ZoneId.systemDefault()).monthValue

fun getCurrentYear() = Instant.now().atZone(ZoneId.systemDefault()).year

fun startOfYearMillis(year: Int, zoneId: ZoneId = ZoneId.systemDefault()): Long {
    return LocalDateTime.of(year, 1, 1, 0, 0, 0, 0)
        .atZone(zoneId)
        .toInstant()
        .toEpochMilli()
}

fun Long.getMinuteOfHour(zoneId: ZoneId = ZoneId.systemDefault()): Int {
    return Instant.ofEpochMilli(this).atZone(zoneId).minute
}

fun startOfTomorrowInYearMillis(year: Int, zoneId: ZoneId = ZoneId.systemDefault()): Long {
    // LocalDateTime.now() reads the clock in the system default zone, and only afterwards is the
    // wall time placed in zoneId, so which day is tomorrow is decided by the system zone.
    // Replacing the year keeps tomorrow's month and day, and withYear turns February 29 into
    // February 28 in a non-leap year.
    return LocalDateTime.now().plusDays(1)
        .withYear(year)
        .withHour(0)
        .withMinute(0)
        .withSecond(0)
        .withNano(0)
        .atZone(zoneId)
        .toInstant()
        .toEpochMilli()
}


fun endOfYearMillis(year: Int, zoneId: ZoneId = ZoneId.systemDefault()): Long {
    // toEpochMilli truncates the 999999999 nanoseconds, so the result is the last millisecond of
    // the year.
    return LocalDateTime.of(year, 12, 31, 23, 59, 59, 999999999)
        .atZone(zoneId)
        .toInstant()
        .toEpochMilli()
}

fun todayAtTime(
    hour: Int = 0,
    minute: Int = 0,
    second: Int = 0,
    nano: Int = 0,
    zoneId: ZoneId = ZoneId.systemDefault()
): Long {
    // Keeps today's date in zoneId and replaces the time fields; an out-of-range value such as
    // hour 24 throws DateTimeException.
    return Instant.now()
        .atZone(zoneId)
        .withHour(hour)
        .withMinute(minute)
        .withSecond(second)
        .withNano(nano)
        .toInstant()
        .toEpochMilli()
}

fun todayAtTimeWithOffset(
    hour: Int = 0,
    minute: Int = 0,
    second: Int = 0,
    nano: Int = 0,
    offsetHours: Int
): Long {
    // The date and time are taken at the fixed offset, not the system zone, so offsetHours -5 with
    // hour 9 gives 14:00 UTC on that offset's current date. The later switch to the system zone
    // leaves the instant unchanged. Offsets outside -18 to 18 throw.
    return Instant.now()
        .atOffset(ZoneOffset.ofHours(offsetHours))
        .withHour(hour)
        .withMinute(minute)
        .withSecond(second)
        .withNano(nano)
        .atZoneSameInstant(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli()
}

fun endOfTodayInYearMillis(year: Int, zoneId: ZoneId = ZoneId.systemDefault()): Long {
    // Like startOfTomorrowInYearMillis, the date comes from the system-zone clock and is then
    // placed in zoneId, with the year replaced and the time set to the day's last nanosecond.
    return LocalDateTime.now()
        .withYear(year)
        .withHour(23)
        .withMinute(59)
        .withSecond(59)
        .withNano(999999999)
        .atZone(zoneId)
        .toInstant()
        .toEpochMilli()
}

fun utcOffsetHours(zoneId: ZoneId = ZoneId.systemDefault()): Int {
    val now = ZonedDateTime.now(zoneId)
    val offsetSeconds: ZoneOffset = now.offset
    // Integer division truncates toward zero, so +05:30 gives 5 and -03:30 gives -3. The offset is
    // the one in force now, so it includes any current daylight saving.
    return offsetSeconds.totalSeconds / 3600
}

fun Long.formatElapsedTime(): String {
    // Adds the elapsed whole seconds to today's midnight and prints only the clock part, so
    // leftover milliseconds are dropped and 24 hours or more wrap around: 90,000,000 ms gives
    // 01:00:00.
    val elapsedTime = startOfToday().plusSeconds(this / 1000)
    return elapsedTime.format(DateTimeFormatter.ofPattern("HH:mm:ss"))
}

fun DayOfWeek.formatDayName(): String {
    // previousOrSame moves to this weekday on or before today so that a real date can be
    // formatted; EEEE prints the full day name in the default locale.
    return Instant.now().atZone(ZoneId.systemDefault())
        .with(TemporalAdjusters.previousOrSame(this))
        .format(DateTimeFormatter.ofPattern("EEEE"))
}

fun String.toMillis(): Long {
    var millis = 0L
    try {
        // The input must match exactly, with six fraction digits and a literal Z that is treated
        // as UTC; digits beyond milliseconds are truncated.
        val pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"
        val formatter = DateTimeFormatter.ofPattern(pattern, Locale.US)
        val localDateTime = LocalDateTime.parse(this, formatter)
        // Moving to the system zone keeps the same instant, so the result is the UTC epoch value.
        millis = localDateTime.atZone(ZoneOffset.UTC)
            .withZoneSameInstant(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()
    } catch (e: Exception) {
        // Unparseable input yields 0.
    }
    return millis
}
