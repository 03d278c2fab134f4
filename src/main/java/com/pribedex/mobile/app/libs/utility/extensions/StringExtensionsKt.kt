/*
 * String helpers for forms and labels: a postal-code check that accepts partial input, spacing
 * camel-case words for display, and joining words with underscores.
 */
package com.pribedex.mobile.app.libs.utility.extensions

fun String.isValidPostalCode():Boolean {
    // Blank input counts as valid.
    if (this.isBlank()) {
        return true
    }

    // Each pattern accepts a prefix of a five-digit or ZIP+4 code, or of a letter-digit-letter
    // code with an optional space. So "K1A 0" and "12345-" pass, while "K1A0B1X" fails on length.
    val validPatterns = listOf(
        Regex("^\\d{1,5}$"),
        Regex("^\\d{5}-\\d{0,4}$"),
        Regex("^[A-Za-z]$"),
        Regex("^[A-Za-z]\\d$"),
        Regex("^[A-Za-z]\\d[A-Za-z]$"),
        Regex("^[A-Za-z]\\d[A-Za-z] $"),
        Regex("^[A-Za-z]\\d[A-Za-z] \\d$"),
        Regex("^[A-Za-z]\\d[A-Za-z] \\d[A-Za-z]$"),
        Regex("^[A-Za-z]\\d[A-Za-z] \\d[A-Za-z]\\d$"),
        Regex("^[A-Za-z]\\d[A-Za-z]\\d$"),
        Regex("^[A-Za-z]\\d[A-Za-z]\\d[A-Za-z]$"),
        Regex("^[A-Za-z]\\d[A-Za-z]\\d[A-Za-z]\\d$"))

    // Every pattern is anchored with ^ and $, so this tests the whole string.
    return validPatterns.any { pattern -> pattern.containsMatchIn(this) }
}

fun String.formatDisplayName(): String {
    if (this.isEmpty()) return ""
    val first = subSequence(0, 1).toString().uppercase()
    val remaining = subSequence(1, length)
    // Each uppercase letter gets a space before it, so "firstName" becomes "First Name".
    return remaining.fold(first) { acc, c ->
        "$acc${if (c.isUpperCase()) " $c" else c}"
    }
}

fun String.toSnakeCase(): String {
    // "Hello World" becomes "hello_world".
    return this.lowercase().trim().split(" ").fold("") { acc, word ->
        acc + word.replaceFirstChar { it } + "_"
    }.trim().dropLast(1)
}
