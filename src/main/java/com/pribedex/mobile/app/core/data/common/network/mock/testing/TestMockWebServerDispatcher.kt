/*
 * A MockWebServer dispatcher that answers every recorded request with status 404.
 */
package com.pribedex.mobile.app.core.data.common.network.mock.testing

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import javax.inject.Inject

class TestMockWebServerDispatcher @Inject constructor() : Dispatcher() {

    /**
     * The request's contents are ignored, and each call builds a fresh response.
     */
    override fun dispatch(request: RecordedRequest): MockResponse =
        MockResponse().setResponseCode(404)
}
