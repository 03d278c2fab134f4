package com.pribedex.mobile.app.core.data.common.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A representation of a JSON Web Token.
 */
data class JsonWebToken(val header: Header, val payload: Payload, val encodedToken: String) {
	/**
	 * A representation of a JSON Web Token header.
	 */
	@JsonClass(generateAdapter = true)
	data class Header(@Json(name = "alg") val alg: String, @Json(name = "typ") val typ: String)

	/**
	 * A representation of a JSON Web Token payload.
	 */
	@JsonClass(generateAdapter = true)
	data class Payload(@Json(name = "sub") val sub: String, @Json(name = "exp") val exp: Long)
}
