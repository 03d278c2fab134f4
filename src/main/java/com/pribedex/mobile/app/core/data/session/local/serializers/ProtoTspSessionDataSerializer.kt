/*
 * Turns ProtoTspSessionData into bytes and back by handing the shared ProtoSerializer base its
 * parser and writer.
 */
package com.pribedex.mobile.app.core.data.session.local.serializers

import com.pribedex.mobile.app.core.data.common.serializers.ProtoSerializer
import com.pribedex.mobile.app.core.data.session.local.ProtoTspSessionData
import javax.inject.Inject

/**
 * Like the other two session serializers, it differs only in the message type.
 */
class ProtoTspSessionDataSerializer @Inject constructor() : ProtoSerializer<ProtoTspSessionData>(
  ProtoTspSessionData.getDefaultInstance(),
  ProtoTspSessionData::parseFrom,
  ProtoTspSessionData::writeTo
)
