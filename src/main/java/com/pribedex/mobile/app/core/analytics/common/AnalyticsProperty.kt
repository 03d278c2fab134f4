package com.pribedex.mobile.app.core.analytics.common

/**
 * A named value sent with analytics events or set globally on the loggers.
 */
abstract class AnalyticsProperty<out T>(name: String?, val value: Any?) {
    val name: String = name.orEmpty()
}
