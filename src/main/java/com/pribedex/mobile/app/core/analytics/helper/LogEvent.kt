package com.pribedex.mobile.app.core.analytics.helper

/**
 * What happened to a form field that is logged.
 */
enum class LogEvent {
    EDITED_FIELD,
    UNFOCUSED_FIELD,
}
