package com.pribedex.mobile.app.core.domain.tolls

/**
 * Repository interface for the TollsEventHub backend endpoint.
 */
interface  TollsEventHubRepository { }
