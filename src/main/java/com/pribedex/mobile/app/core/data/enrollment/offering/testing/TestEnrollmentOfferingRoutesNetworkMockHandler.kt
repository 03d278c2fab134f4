/*
 * Keeps a single list of offering JSON objects for mock network routes, filled once when the
 * injected singleton is built. Route code such as OfferingsRouteLambda receives this handler when
 * it builds response bodies.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering.testing

import com.pribedex.mobile.app.core.data.common.network.mock.NetworkMockHandler
import com.pribedex.mobile.android.ui.login.LoginDispatchFunction
import com.pribedex.mobile.app.core.data.common.network.json.buildJsonObject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TestEnrollmentOfferingRoutesNetworkMockHandler @Inject constructor() : NetworkMockHandler {

    /**
     * Declared lateinit but assigned in init, so it is set before any caller can reach the
     * instance.
     */
    lateinit var offerings: List<Any>

    // Seeds the handler with two sample offerings.
    init {
        offerings = listOf(
            buildJsonObject {
                "439b2a7c-e50a-48df-b8b8-a56932b3da2a".put("id")
                "Bypass".put("name")
                17.65.put("pricing")
                "USD".put("currency")
                "Enables fleet vehicles to bypass weigh stations and ports of entry".put("description")
                emptyList<String>().put("tags")
            },
            buildJsonObject { LoginDispatchFunction(9)(this) },
        )
    }
}
