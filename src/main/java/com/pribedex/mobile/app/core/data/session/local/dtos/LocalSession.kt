/*
 * Holds the three stored protobuf messages of one session together as a single value.
 */
package com.pribedex.mobile.app.core.data.session.local.dtos

import com.pribedex.mobile.app.core.data.session.local.ProtoB2CUserData
import com.pribedex.mobile.app.core.data.session.local.ProtoSessionData
import com.pribedex.mobile.app.core.data.session.local.ProtoTspSessionData

/**
 * As a data class, its equality compares all three messages.
 */
data class LocalSession(
    val sessionData: ProtoSessionData,
    val tspSessionData: ProtoTspSessionData,
    val b2cUserData: ProtoB2CUserData
)
