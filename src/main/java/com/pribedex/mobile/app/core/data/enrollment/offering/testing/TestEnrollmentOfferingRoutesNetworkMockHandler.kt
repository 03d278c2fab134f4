package com.pribedex.mobile.app.core.data.enrollment.offering.testing

import com.pribedex.mobile.app.core.data.common.network.mock.NetworkMockHandler
import javax.inject.Singleton

@Singleton
class TestEnrollmentOfferingRoutesNetworkMockHandler : NetworkMockHandler {

    /**
     * Must be set before any route reads it; reading a lateinit property before assignment throws.
     */
    lateinit var offerings: List<Any>
}
