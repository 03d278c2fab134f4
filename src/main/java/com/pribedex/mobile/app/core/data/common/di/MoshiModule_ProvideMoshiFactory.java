/*
 * Assembles the app's Moshi JSON configuration from custom serializer singletons and from enum
 * adapters that map unrecognised names to a chosen constant instead of rejecting them. Serializers
 * and adapters are put on one Moshi.Builder in a fixed order, and the Moshi is constructed from
 * that builder at the end. get() calls provideMoshi directly, so every request for the binding
 * rebuilds the builder and returns a new Moshi instance.
 */
package com.pribedex.mobile.app.core.data.common.di;

import com.pribedex.mobile.app.core.data.alertEvent.remote.dtos.APIDisplayStatus;
import com.pribedex.mobile.app.core.data.common.serializers.BigMoneySerializer;
import com.pribedex.mobile.app.core.data.common.serializers.CurrencyUnitSerializer;
import com.pribedex.mobile.app.core.data.common.serializers.E164PhoneNumberSerializer;
import com.pribedex.mobile.app.core.data.common.serializers.EmailSerializer;
import com.pribedex.mobile.app.core.data.common.serializers.Iso8601DateSerializer;
import com.pribedex.mobile.app.core.data.common.serializers.JsonWebTokenSerializer;
import com.pribedex.mobile.app.core.data.common.serializers.NationalPhoneNumberDigitsSerializer;
import com.pribedex.mobile.app.core.data.common.serializers.UUIDSerializer;
import com.pribedex.mobile.app.core.data.enrollment.verification.remote.dtos.ApiVerifyEnrollmentVerificationStatus;
import com.pribedex.mobile.app.core.data.session.remote.serializers.APITspProvidersNameSerializer;
import com.pribedex.mobile.app.core.data.user.remote.dtos.APIRoleTypes;
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.APIServiceTypes;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.EnumJsonAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MoshiModule_ProvideMoshiFactory implements Factory<Moshi> {
  public static Moshi provideMoshi() {
    Moshi.Builder builder = new Moshi.Builder();
    // Each serializer object goes to builder.b in a fixed sequence. APITspProvidersNameSerializer
    // is handed over later, between the role-type and verification-status enum adapters.
    builder.b(JsonWebTokenSerializer.INSTANCE);
    builder.b(UUIDSerializer.INSTANCE);
    builder.b(CurrencyUnitSerializer.INSTANCE);
    builder.b(BigMoneySerializer.INSTANCE);
    builder.b(E164PhoneNumberSerializer.INSTANCE);
    builder.b(NationalPhoneNumberDigitsSerializer.INSTANCE);
    builder.b(EmailSerializer.INSTANCE);
    builder.b(Iso8601DateSerializer.INSTANCE);
    // Enum adapters that fall back to a default value for unknown constants
    new EnumJsonAdapter<>(APIRoleTypes.class, null, false);
    Class roleTypesRawClass = APIRoleTypes.class;
    Class<APIRoleTypes> roleTypesClass = APIRoleTypes.class;
    APIRoleTypes roleTypesFallback = APIRoleTypes.NONE;
    // With the third constructor argument true, a JSON string that matches none of APIRoleTypes'
    // constants decodes to APIRoleTypes.NONE instead of raising an error. The class paired with it
    // in builder.a makes this adapter apply to APIRoleTypes.
    builder.a(roleTypesClass, new EnumJsonAdapter<>(roleTypesRawClass, roleTypesFallback, true));
    builder.b(APITspProvidersNameSerializer.INSTANCE);
    new EnumJsonAdapter<>(ApiVerifyEnrollmentVerificationStatus.class, null, false);
    Class verificationStatusRawClass = ApiVerifyEnrollmentVerificationStatus.class;
    Class<ApiVerifyEnrollmentVerificationStatus> verificationStatusClass = ApiVerifyEnrollmentVerificationStatus.class;
    ApiVerifyEnrollmentVerificationStatus verificationStatusFallback = ApiVerifyEnrollmentVerificationStatus.PENDING;
    // An unrecognised verification status name decodes to PENDING, so the rest of the app receives
    // a known constant rather than a parse failure.
    builder.a(verificationStatusClass, new EnumJsonAdapter<>(verificationStatusRawClass, verificationStatusFallback, true));
    new EnumJsonAdapter<>(APIServiceTypes.class, null, false);
    Class serviceTypesRawClass = APIServiceTypes.class;
    Class<APIServiceTypes> serviceTypesClass = APIServiceTypes.class;
    APIServiceTypes serviceTypesFallback = APIServiceTypes.UNKNOWN;
    // Unknown service type names decode to APIServiceTypes.UNKNOWN, and unknown display status
    // names, handled below the same way, decode to APIDisplayStatus.NONE.
    builder.a(serviceTypesClass, new EnumJsonAdapter<>(serviceTypesRawClass, serviceTypesFallback, true));
    new EnumJsonAdapter<>(APIDisplayStatus.class, null, false);
    Class displayStatusRawClass = APIDisplayStatus.class;
    Class<APIDisplayStatus> displayStatusClass = APIDisplayStatus.class;
    APIDisplayStatus displayStatusFallback = APIDisplayStatus.NONE;
    builder.a(displayStatusClass, new EnumJsonAdapter<>(displayStatusRawClass, displayStatusFallback, true));
    // Built last, once all serializers and all four fallback enum adapters are on the builder.
    return new Moshi(builder);
  }

  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static final class InstanceHolder {
  }
}
