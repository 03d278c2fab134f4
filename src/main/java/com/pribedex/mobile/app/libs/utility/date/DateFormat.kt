package com.pribedex.mobile.app.libs.utility.date

/**
 * Date formats by [pattern]; [key] is how the format is shown to the user, and [separator] goes
 * after each digit count in [separatorPositions] while a date is typed.
 */
enum class DateFormat(
    val pattern: String,
    val key: String,
    val separator: Char,
    val separatorPositions: List<Int>,
) {
    MM_DD_YYYY("MM/dd/yyyy", "MM/DD/YYYY", '/', listOf(2, 4)),
    YYYY_MM_DD_T_TIME("yyyy-MM-dd'T'HH:mm:ss", "YYYY-MM-DDTHH:MM:SS", '-', listOf(4, 6)),
}
