/*
 * Lets protobuf look up ProtoTspProvider constants by number through forNumber, which returns null
 * for unknown numbers.
 */
package com.pribedex.mobile.app.core.data.session.local;

import com.google.protobuf.Internal;

class ProtoTspProviderLiteMap implements Internal.EnumLiteMap<ProtoTspProvider> {
    @Override
    public ProtoTspProvider findValueByNumber(int number) {
        return ProtoTspProvider.forNumber(number);
    }
}
