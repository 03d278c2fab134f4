/*
 * Declares a DSL marker annotation, which stops nested builder lambdas from implicitly reaching
 * outer marked receivers.
 */
package com.pribedex.mobile.app.core.data.common.network.mock

import kotlin.DslMarker

@DslMarker
annotation class NetworkMockRouterResponseBuilderDSL
