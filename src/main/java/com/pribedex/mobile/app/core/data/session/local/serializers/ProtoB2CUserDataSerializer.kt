/*
 * Turns ProtoB2CUserData into bytes and back by handing the shared ProtoSerializer base its parser
 * and writer.
 */
package com.pribedex.mobile.app.core.data.session.local.serializers

import com.pribedex.mobile.app.core.data.common.serializers.ProtoSerializer
import com.pribedex.mobile.app.core.data.session.local.ProtoB2CUserData
import javax.inject.Inject

class ProtoB2CUserDataSerializer @Inject constructor() : ProtoSerializer<ProtoB2CUserData>(
  ProtoB2CUserData.getDefaultInstance(),
  ProtoB2CUserData::parseFrom,
  ProtoB2CUserData::writeTo
)
