package com.pribedex.mobile.app.core.data.session.local.serializers

import com.pribedex.mobile.app.core.data.common.serializers.ProtoSerializer
import com.pribedex.mobile.app.core.data.session.local.ProtoSessionData

/**
 * Method references pin the parser and writer to ProtoSessionData, matching the type argument.
 */
class ProtoSessionDataSerializer : ProtoSerializer<ProtoSessionData>(
  ProtoSessionData.getDefaultInstance(),
  ProtoSessionData::parseFrom,
  ProtoSessionData::writeTo
)
