/*
 * Wraps a version string that must match major.minor.patch with an optional alphanumeric suffix;
 * construction throws on anything else.
 */
package com.pribedex.mobile.app.core.domain.common.models

import java.util.regex.Matcher
import java.util.regex.Pattern

@JvmInline
value class AppVersion(val value: String) {

    init {
        validate(value)
    }

    companion object {
        /**
         * Major may be empty, so ".4.5" matches, and the optional fourth group takes a suffix such
         * as "rc1".
         */
        val VERSION_PATTERN: Pattern = Pattern.compile("(\\d*)\\.(\\d+)\\.(\\d+)(?:\\.([a-zA-Z0-9]+))?")
        fun validate(value: String) {
            require(value.isNotBlank()) { "AppVersion cannot be blank" }
            val matcher = VERSION_PATTERN.matcher(value)
            require(matcher.matches()) { "AppVersion is not in valid format $value" }
        }

        fun matcher(value: String): Matcher {
            val matcher = VERSION_PATTERN.matcher(value)
            check(matcher.matches()) { "AppVersion is not in valid format $value" }
            return matcher
        }

        /**
         * Drops the suffix and leading zeros, so "01.2.03.rc1" becomes "1.2.3" and ".4.5" becomes
         * "0.4.5".
         */
        fun normalize(value: String): String {
            val major = matcher(value).group(1).ifEmpty { "0" }.toInt()
            val minor = matcher(value).group(2).toInt()
            val patch = matcher(value).group(3).toInt()
            return "${major}.${minor}.${patch}"
        }
    }
}
