package com.pribedex.mobile.app.core.analytics.common.logger

/**
 * An error reported to the analytics loggers under its [name].
 */
abstract class AnalyticsError(name: String?) {
    val name: String = name.orEmpty()
    val eventName: String get() = name
}
