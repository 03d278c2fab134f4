/*
 * Holds analytics properties defined by the data layer; each subclass fixes a property name and
 * converts its input into the value it stores.
 */
package com.pribedex.mobile.app.core.data.common.analytics

import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty
import com.pribedex.mobile.app.core.data.util.format.formatIso8601
import java.util.Date

abstract class CommonDataAnalyticsProperty<T>(
    name: String,
    value: T
) : AnalyticsProperty<T>(name, value) {

    /**
     * Stores the date as text from formatIso8601 under the name "expiration", so the property's
     * value type is String, not Date.
     */
    data class ExpirationProperty(val date: Date) : CommonDataAnalyticsProperty<String>("expiration", date.formatIso8601())

}
