/*
 * Builds the mock reply to an enrollment upsert by reading the request JSON and picking one
 * outcome in priority order: 409 for a reserved email, 201 echoing a supplied enrollment id,
 * otherwise a plain 200 success.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.testing

import arrow.core.Either

import com.pribedex.mobile.app.core.data.common.network.applyStatus
import com.pribedex.mobile.app.core.data.common.network.mock.NetworkMockRouter

import okhttp3.Response

import org.json.JSONObject

/**
 * Helper function for building HTTP responses in mock network routes.
 */
internal suspend fun enrollmentUpsertRouteBody(
    builder: Response.Builder,
    router: NetworkMockRouter
): Response.Builder {
    val json = NetworkMockRouter.readRequestBodyJson(router.request)

    // enrollmentId is optional, and any failure reading it, such as a missing key, becomes null.
    val enrollmentId = Either.catch {
        json.getJSONObject("contact").getString("enrollmentId")
    }.getOrNull()
    // Email is required: without contact.email, getString throws out of this function.
    val email = json.getJSONObject("contact").getString("email")

    // This check runs first, so the conflict wins even when an enrollmentId is present.
    if (email.equals("taken@example.com", ignoreCase = true)) {
        builder.applyStatus(409)
        NetworkMockRouter.applyJsonBody(builder) {
            JSONObject().apply {
                put("errorCode", "enrollment.email_taken")
            }
        }
        return builder
    }

    if (enrollmentId != null) {
        builder.applyStatus(201)
        NetworkMockRouter.applyJsonBody(builder) {
            JSONObject().apply {
                put("enrollmentId", enrollmentId)
                put("status", "draft")
            }
        }
        return builder
    }

    builder.applyStatus(200)
    NetworkMockRouter.applyJsonBody(builder) {
        JSONObject().apply {
            put("success", true)
        }
    }
    return builder
}
