/*
 * Registers a singleton, injectable NetworkMockHandler that adds no members of its own and relies
 * only on what the interface itself supplies.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote

import com.pribedex.mobile.app.core.data.common.network.mock.NetworkMockHandler

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EnrollmentRoutesRuntimeNetworkMockHandler @Inject constructor() : NetworkMockHandler
