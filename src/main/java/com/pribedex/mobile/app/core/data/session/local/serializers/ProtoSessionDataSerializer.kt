/*
 * Turns ProtoSessionData into bytes and back by handing the shared ProtoSerializer base its parser
 * and writer.
 */
package com.pribedex.mobile.app.core.data.session.local.serializers

import com.pribedex.mobile.app.core.data.common.serializers.ProtoSerializer
import com.pribedex.mobile.app.core.data.session.local.ProtoSessionData
import javax.inject.Inject

/**
 * The default instance is passed to the base along with the message's parseFrom and writeTo.
 */
class ProtoSessionDataSerializer @Inject constructor() : ProtoSerializer<ProtoSessionData>(
  ProtoSessionData.getDefaultInstance(),
  ProtoSessionData::parseFrom,
  ProtoSessionData::writeTo
)
