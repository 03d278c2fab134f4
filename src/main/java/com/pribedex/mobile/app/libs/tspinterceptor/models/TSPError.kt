/*
 * Defines a closed set of TSP failures, each carrying a readable message.
 */
package com.pribedex.mobile.app.libs.tspinterceptor.models

sealed class TSPError(val message: String){
    /**
     * Builds its message from the vin instead of taking one from the caller.
     */
    class AuthenticationFailed(vin:String): TSPError("User could not be authenticated with vin: $vin")
    class VinNotFound(message: String): TSPError(message)
    class VinNotReceived(message: String): TSPError(message)
    class TSPFromDeepLinkFailed(message: String): TSPError(message)
    class TSPFromBroadcastFailed(message: String): TSPError(message)
}
