/*
 * Interface for ProtoToken and its Builder, adding nothing to MessageLiteOrBuilder.
 */
package com.pribedex.mobile.app.core.data.data.session.local;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoTokenOrBuilder extends
    MessageLiteOrBuilder {
}
