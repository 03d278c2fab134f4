/*
 * Builds a mock success response for a route. It sets status 200, then hands the same builder to
 * the router, which fills the body by running an OfferingJsonBuilderBlock over the shared handler.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering.testing

import com.pribedex.mobile.app.core.data.common.network.applyStatus
import com.pribedex.mobile.app.core.data.common.network.mock.NetworkMockRouter
import okhttp3.Response

// Answers the offerings route with status 200 and a body built from the handler.
internal class OfferingsRouteLambda(
    private val router: NetworkMockRouter,
    private val handler: TestEnrollmentOfferingRoutesNetworkMockHandler
) : suspend (Response.Builder) -> Response.Builder {
    override suspend operator fun invoke(builder: Response.Builder): Response.Builder {
        builder.applyStatus(200)
        router.setBody(
            builder,
        ) { OfferingJsonBuilderBlock(handler, 0).invoke(this) }
        // Returns the builder it was given, so the caller can keep chaining on it.
        return builder
    }
}
