/*
 * The ways the app can link to a TSP app, or NONE.
 */
package com.pribedex.mobile.app.core.domain.common.models

enum class TSPIntegrationType {
    NONE,
    AIDL,
    BROADCAST_INTENT,
    DEEPLINK,
    SDK,
}
