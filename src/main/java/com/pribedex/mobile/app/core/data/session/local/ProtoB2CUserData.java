/*
 * A Protocol Buffers lite message with four string fields for a user: subject, name, email and
 * user name, numbered 1 to 4. A new instance starts with all four set to the empty string. Values
 * arrive either through parseFrom, which parses a stream against DEFAULT_INSTANCE, or through
 * Builder, whose setters forward to the static setters that assign the fields directly. The
 * protobuf runtime drives the class through s, which hands back new instances, builders, the field
 * layout, the default instance and one shared parser that is created lazily.
 */
package com.pribedex.mobile.app.core.data.session.local;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class ProtoB2CUserData extends GeneratedMessageLite<ProtoB2CUserData, ProtoB2CUserData.Builder> implements ProtoB2CUserDataOrBuilder {
  private static final ProtoB2CUserData DEFAULT_INSTANCE;
  public static final int EMAIL_FIELD_NUMBER = 3;
  public static final int NAME_FIELD_NUMBER = 2;
  /**
   * The field is volatile so that the unlocked first read in the GET_PARSER case sees a fully
   * published parser once another thread has stored it.
   */
  private static volatile Parser<ProtoB2CUserData> PARSER = null;
  public static final int SUBJECT_FIELD_NUMBER = 1;
  public static final int USER_NAME_FIELD_NUMBER = 4;
  private String email_;
  private String name_;
  private String subject_;
  private String userName_;

  /**
   * Starting every field at "" means a getter returns an empty string, not null, on any instance
   * whose field has not been assigned.
   */
  public ProtoB2CUserData() {
    this.subject_ = "";
    this.name_ = "";
    this.email_ = "";
    this.userName_ = "";
  }

  public static ProtoB2CUserData parseFrom(InputStream input) {
    return (ProtoB2CUserData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static ProtoB2CUserData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final String getEmail() {
    return this.email_;
  }

  public final String getName() {
    return this.name_;
  }

  public final String getSubject() {
    return this.subject_;
  }

  public final String getUserName() {
    return this.userName_;
  }

  static {
    // This runs once, when the class loads. Registering the instance lets the protobuf runtime
    // look up the default instance by class, and the parseFrom and NEW_BUILDER paths depend on
    // DEFAULT_INSTANCE being set here.
    ProtoB2CUserData defaultInstance = new ProtoB2CUserData();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ProtoB2CUserData.class, defaultInstance);
  }

  @Override
  public final Object s(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite obj) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ProtoB2CUserData();
      case NEW_BUILDER:
        return new Builder(DEFAULT_INSTANCE);
      case BUILD_MESSAGE_INFO:
        // Names the backing fields in field-number order, from subject_ for 1 to userName_ for 4,
        // so renaming a Java field also means changing its string here.
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"subject_", "name_", "email_", "userName_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<ProtoB2CUserData> parser = PARSER;
        // Double-checked locking: the fast path skips the lock once PARSER is set. The second read
        // inside the lock keeps a thread that lost the race from replacing a parser another thread
        // has already stored.
        if (parser == null) {
          synchronized (ProtoB2CUserData.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        // Returns 1 on every call, so an instance counts as initialized whatever its fields hold.
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        // There is no memo to store, so the request is ignored and null is returned.
        return null;
      default:
        // Any MethodToInvoke value not handled above throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }
  }

  /**
   * Each setter calls r() and then writes into this.instance through the outer class's static
   * setter of the same name, so the field-writing logic lives in one place.
   */
  public static final class Builder extends GeneratedMessageLite.Builder<ProtoB2CUserData, Builder> implements ProtoB2CUserDataOrBuilder {
    public final void setEmail(String value) {
      r();
      ProtoB2CUserData.setEmail((ProtoB2CUserData) this.instance, value);
    }

    public final void setName(String value) {
      r();
      ProtoB2CUserData.setName((ProtoB2CUserData) this.instance, value);
    }

    public final void setSubject(String value) {
      r();
      ProtoB2CUserData.setSubject((ProtoB2CUserData) this.instance, value);
    }

    public final void setUserName(String value) {
      r();
      ProtoB2CUserData.setUserName((ProtoB2CUserData) this.instance, value);
    }

    public Builder(GeneratedMessageLite lite) {
      super((ProtoB2CUserData) lite);
    }
  }

  /**
   * Assigns the field directly. Builder.setSubject reaches the message through this method.
   */
  public static void setSubject(ProtoB2CUserData data, String value) {
    data.subject_ = value;
  }

  public static void setName(ProtoB2CUserData data, String value) {
    data.name_ = value;
  }

  public static void setEmail(ProtoB2CUserData data, String value) {
    data.email_ = value;
  }

  public static void setUserName(ProtoB2CUserData data, String value) {
    data.userName_ = value;
  }
}
