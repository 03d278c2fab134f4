package com.pribedex.mobile.app.core.data.enrollment.common.testing

import com.pribedex.mobile.app.core.data.common.network.mock.NetworkMockHandler

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Test-only network mock handler for enrollment.
 */
@Singleton
class TestEnrollmentRoutesNetworkMockHandler @Inject constructor() :
    NetworkMockHandler
