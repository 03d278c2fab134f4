package com.pribedex.mobile.app.core.data.tsp

/**
 * TSP token that only holds the access token.
 * @param[accessToken] access token
 */
public data class TSPToken (

    var accessToken: String = "")
