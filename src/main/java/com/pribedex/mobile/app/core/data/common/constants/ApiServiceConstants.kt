/*
 * Holds string constants for the remote API: its base URL and a ping path.
 */
package com.pribedex.mobile.app.core.data.common.constants

const val BASE_URL: String = "https://api.service.example/api/"
const val PING_TEST: String = "isAlive"
