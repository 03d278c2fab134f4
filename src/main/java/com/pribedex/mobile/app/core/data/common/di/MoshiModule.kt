/*
 * Builds the Moshi that RetrofitModule hands to MoshiConverterFactory, so these adapters decide
 * how every Retrofit body is read and written. Eight custom serializer objects are added first.
 * EnumJsonAdapter bindings for four enums follow, with APITspProvidersNameSerializer placed
 * between the first enum binding and the other three.
 */
package com.pribedex.mobile.app.core.data.common.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.pribedex.mobile.app.core.data.alertEvent.remote.dtos.APIDisplayStatus
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.APIServiceTypes
import com.pribedex.mobile.app.core.data.enrollment.verification.remote.dtos.ApiVerifyEnrollmentVerificationStatus
import com.pribedex.mobile.app.core.data.session.remote.serializers.APITspProvidersNameSerializer
import com.pribedex.mobile.app.core.data.user.remote.dtos.APIRoleTypes
import com.pribedex.mobile.app.core.data.common.serializers.Iso8601DateSerializer
import com.pribedex.mobile.app.core.data.common.serializers.EmailSerializer
import com.pribedex.mobile.app.core.data.common.serializers.NationalPhoneNumberDigitsSerializer
import com.pribedex.mobile.app.core.data.common.serializers.E164PhoneNumberSerializer
import com.pribedex.mobile.app.core.data.common.serializers.BigMoneySerializer
import com.pribedex.mobile.app.core.data.common.serializers.CurrencyUnitSerializer
import com.pribedex.mobile.app.core.data.common.serializers.UUIDSerializer
import com.pribedex.mobile.app.core.data.common.serializers.JsonWebTokenSerializer
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.Moshi
import dagger.Provides

@Module
@InstallIn(SingletonComponent::class)
object MoshiModule {
    /**
     * Each custom serializer is registered before the enum adapters that follow; an unknown enum
     * value reads as the fallback instead of failing the whole response.
     */
    @Provides
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(JsonWebTokenSerializer)
        .add(UUIDSerializer)
        .add(CurrencyUnitSerializer)
        .add(BigMoneySerializer)
        .add(E164PhoneNumberSerializer)
        .add(NationalPhoneNumberDigitsSerializer)
        .add(EmailSerializer)
        .add(Iso8601DateSerializer)
        .add(APIRoleTypes::class.java, EnumJsonAdapter.create(APIRoleTypes::class.java).withUnknownFallback(APIRoleTypes.NONE))
        .add(APITspProvidersNameSerializer)
        .add(
            ApiVerifyEnrollmentVerificationStatus::class.java,
            EnumJsonAdapter.create(ApiVerifyEnrollmentVerificationStatus::class.java)
                .withUnknownFallback(ApiVerifyEnrollmentVerificationStatus.PENDING),
        )
        .add(APIServiceTypes::class.java, EnumJsonAdapter.create(APIServiceTypes::class.java).withUnknownFallback(APIServiceTypes.UNKNOWN))
        .add(APIDisplayStatus::class.java, EnumJsonAdapter.create(APIDisplayStatus::class.java).withUnknownFallback(APIDisplayStatus.NONE))
        .build()
}
