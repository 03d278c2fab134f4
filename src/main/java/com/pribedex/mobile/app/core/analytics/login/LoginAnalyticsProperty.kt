/*
 * Typed login analytics properties: each data class fixes the property name and forwards its
 * String as the value to AnalyticsProperty, so equality compares that String.
 */
package com.pribedex.mobile.app.core.analytics.login

import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty

sealed class LoginAnalyticsProperty<out T>(name: String?, value: Any?) : AnalyticsProperty<T>(name, value) {

    data class LoginPolicyTypeProperty(val property: String) :
        LoginAnalyticsProperty<String>("login_policy_type", property)

    data class ReasonParameterProperty(val property: String) :
        LoginAnalyticsProperty<String>("reason", property)

}
