/*
 * A Protocol Buffers lite message for a session with three fields: user id (1), a nested
 * ProtoToken (2) and a last-modified long (3). A new instance has an empty user id, no token and a
 * last-modified value of 0. parseFrom fills one from a stream; the Builder's setters forward to
 * static setters that reject null for the object-typed fields. bitField0_ records whether the
 * token was set, and getToken substitutes ProtoToken's default instance when it was not. The
 * protobuf runtime reaches the class through s, which works the same way as in the other messages
 * here.
 */
package com.pribedex.mobile.app.core.data.session.local;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.pribedex.mobile.app.core.data.data.session.local.ProtoToken;

import java.io.InputStream;

public final class ProtoSessionData extends GeneratedMessageLite<ProtoSessionData, ProtoSessionData.Builder> implements ProtoSessionDataOrBuilder {
  private static final ProtoSessionData DEFAULT_INSTANCE;
  public static final int LAST_MODIFIED_FIELD_NUMBER = 3;
  private static volatile Parser<ProtoSessionData> PARSER = null;
  public static final int TOKEN_FIELD_NUMBER = 2;
  public static final int USER_ID_FIELD_NUMBER = 1;
  /**
   * Bit 0 records that token_ holds a value; setToken moves the field from 0 to 1. Field 1 and
   * field 3 have no presence bit.
   */
  private int bitField0_;
  /**
   * This is a plain long, so it is 0 until setLastModified stores another value.
   */
  private long lastModified_;
  private ProtoToken token_;
  private String userId_;

  /**
   * Only userId_ needs an explicit start value; token_ stays null and lastModified_ stays 0 by
   * Java defaults.
   */
  public ProtoSessionData() {
    this.userId_ = "";
  }

  public static ProtoSessionData parseFrom(InputStream input) {
    return (ProtoSessionData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static ProtoSessionData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final ProtoToken getToken() {
    // While token_ is null, which it is until setToken runs or parsing fills it, the getter
    // returns ProtoToken.getDefaultInstance() instead of null.
    ProtoToken protoToken = this.token_;
    if (protoToken != null) {
      return protoToken;
    }
    ProtoToken defaultInstance = ProtoToken.getDefaultInstance();
    return defaultInstance;
  }

  public final String getUserId() {
    return this.userId_;
  }

  static {
    ProtoSessionData defaultInstance = new ProtoSessionData();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ProtoSessionData.class, defaultInstance);
  }

  @Override
  public final Object s(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite obj) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ProtoSessionData();
      case NEW_BUILDER:
        return new Builder(DEFAULT_INSTANCE);
      case BUILD_MESSAGE_INFO:
        // bitField0_ comes first, ahead of the three fields in field-number order (userId_,
        // token_, lastModified_). The token field's presence is tracked in that bit word.
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "userId_", "token_", "lastModified_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<ProtoSessionData> parser = PARSER;
        if (parser == null) {
          synchronized (ProtoSessionData.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
              PARSER = parser;
            }
          }
        }
        // The parser is created on first request under the class lock and shared after that, as in
        // ProtoB2CUserData.
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        // Returns 1 on every call, so the message always counts as initialized.
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends GeneratedMessageLite.Builder<ProtoSessionData, Builder> implements ProtoSessionDataOrBuilder {
    /**
     * Each Builder setter calls r() and then writes into this.instance through the outer static
     * setter.
     */
    public final void setLastModified(long value) {
      r();
      ProtoSessionData.setLastModified(this.instance, value);
    }

    public final void setToken(ProtoToken value) {
      r();
      ProtoSessionData.setToken(this.instance, value);
    }

    public final void setUserId(String value) {
      r();
      ProtoSessionData.setUserId(this.instance, value);
    }

    public Builder(GeneratedMessageLite lite) {
      super((ProtoSessionData) lite);
    }
  }

  public static void setLastModified(ProtoSessionData data, long value) {
    data.lastModified_ = value;
  }

  public static void setToken(ProtoSessionData data, ProtoToken value) {
    // getClass() throws NullPointerException on a null argument before any field changes, so the
    // null check happens without an explicit if.
    value.getClass();
    data.token_ = value;
    // The OR sets bit 0 and keeps any other bits; nothing in this class clears it again.
    data.bitField0_ |= 1;
  }

  public static void setUserId(ProtoSessionData data, String value) {
    // A null user id fails here with NullPointerException, so userId_ never becomes null through
    // this setter.
    value.getClass();
    data.userId_ = value;
  }
}
