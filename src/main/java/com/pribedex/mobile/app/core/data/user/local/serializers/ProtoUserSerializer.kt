/*
 * Plugs ProtoUser's default instance, protobuf parser and writer into the shared ProtoSerializer
 * used by the user DataStore.
 */
package com.pribedex.mobile.app.core.data.user.local.serializers

import com.pribedex.mobile.app.core.data.common.serializers.ProtoSerializer
import com.pribedex.mobile.app.core.data.user.local.ProtoUser
import javax.inject.Inject

class ProtoUserSerializer @Inject constructor() : ProtoSerializer<ProtoUser>(
    defaultInstance = ProtoUser.getDefaultInstance(),
    readFromFunction = { ProtoUser.parseFrom(it) },
    writeToFunction = { protoUser, output -> protoUser.writeTo(output) }
)
