/*
 * Protobuf lite message holding an access token string and an int64 expiration, with a Builder and
 * a dispatch method that serves the protobuf runtime. Values live in accessToken_ and expiration_;
 * the static setters write them directly, while the Builder goes through copyOnWrite first. The
 * shared default instance is registered at class load and serves as the prototype for new builders
 * and the parser.
 */
package com.pribedex.mobile.app.core.data.data.session.local;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ProtoToken extends GeneratedMessageLite<ProtoToken, ProtoToken.Builder> implements ProtoTokenOrBuilder {
  private static final ProtoToken DEFAULT_INSTANCE = new ProtoToken();

  static {
    // Runs once at class load, so the runtime can find the default instance by class before any
    // message is built.
    GeneratedMessageLite.registerDefaultInstance(ProtoToken.class, DEFAULT_INSTANCE);
  }

  public static final int ACCESS_TOKEN_FIELD_NUMBER = 1;

  /**
   * A token that was never set reads as an empty string rather than null.
   */
  private String accessToken_ = "";

  public static void setAccessToken(ProtoToken token,
      String value) {
    token.accessToken_ = value;
  }

  public final String getAccessToken() {
    return accessToken_;
  }

  public static final int EXPIRATION_FIELD_NUMBER = 2;

  /**
   * Reads as zero when never set.
   */
  private long expiration_;

  public static void setExpiration(ProtoToken token,
      long value) {
    token.expiration_ = value;
  }

  public final long getExpiration() {
    return expiration_;
  }

  public static ProtoToken getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * <pre>
   * *
   *  Protobuf type {@code ProtoToken}
   * </pre>
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ProtoToken, Builder>
      implements
      ProtoTokenOrBuilder {
    public Builder(GeneratedMessageLite lite) {
      super((ProtoToken) lite);
    }

    /**
     * <code>string access_token = 1;</code>
     * @param value The accessToken to set.
     */
    public final void setAccessToken(
        String value) {
      // Must come before the write so the builder works on its own copy and messages already built
      // from it stay unchanged.
      copyOnWrite();
      ProtoToken.setAccessToken(instance, value);
    }
    /**
     * <code>int64 expiration = 2;</code>
     * @param value The expiration to set.
     */
    public final void setExpiration(long value) {
      copyOnWrite();
      ProtoToken.setExpiration(instance, value);
    }
  }

  // Answers the protobuf runtime's requests, selected by the ordinal of the requested operation.
  @Override
  public final Object s(
      GeneratedMessageLite.MethodToInvoke method,
      GeneratedMessageLite arg0) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        // These strings name the backing fields, so renaming accessToken_ or expiration_ means
        // editing them here too.
        Object[] objects = {"accessToken_", "expiration_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new ProtoToken();
      case 4:
        return new ProtoToken.Builder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Double-checked locking: the volatile PARSER is read outside the lock and again inside
        // it, so concurrent first calls create only one parser.
        Parser<ProtoToken> parser = PARSER;
        if (parser == null) {
          synchronized (ProtoToken.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  private static volatile Parser<ProtoToken> PARSER;

}
