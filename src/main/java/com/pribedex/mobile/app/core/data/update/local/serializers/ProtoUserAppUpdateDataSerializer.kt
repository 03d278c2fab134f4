/*
 * Gives ProtoSerializer the message's default instance, parseFrom for reading and writeTo for
 * writing, so the DataStore can store ProtoUserAppUpdateData.
 */
package com.pribedex.mobile.app.core.data.update.local.serializers

import com.pribedex.mobile.app.core.data.common.serializers.ProtoSerializer
import com.pribedex.mobile.app.core.data.update.local.ProtoUserAppUpdateData

class ProtoUserAppUpdateDataSerializer :
    ProtoSerializer<ProtoUserAppUpdateData>(
        defaultInstance = ProtoUserAppUpdateData.getDefaultInstance(),
        readFromFunction = ProtoUserAppUpdateData::parseFrom,
        writeToFunction = { data, stream -> data.writeTo(stream) },
    )
