/*
 * Base for screen tags; PrePassAnalyticsHelper sends name to the logger.
 */
package com.pribedex.mobile.app.core.analytics.common.recorder

abstract class ScreenTag(val name: String)
