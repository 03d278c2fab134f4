/*
 * A marker interface implemented by both ProtoTspSessionData and its Builder; it adds nothing to
 * MessageLiteOrBuilder.
 */
package com.pribedex.mobile.app.core.data.session.local;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoTspSessionDataOrBuilder extends MessageLiteOrBuilder {

}
