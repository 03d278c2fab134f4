/*
 * Pairs a vehicle's vin with its provider name; both fields are mutable.
 */
package com.pribedex.mobile.app.libs.tspinterceptor.models

data class TSPInfo(
    var vin: String,
    var provider: String
)
