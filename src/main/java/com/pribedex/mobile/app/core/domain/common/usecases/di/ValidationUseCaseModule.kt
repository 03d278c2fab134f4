/*
 * Hilt module that hands out five validator objects as they are; no method builds anything. The
 * methods carry no scope annotation, but that changes nothing, because a Kotlin object is a single
 * instance per process.
 */
package com.pribedex.mobile.app.core.domain.common.usecases.di

import com.pribedex.mobile.app.core.domain.common.usecases.DateExpirationValidationUseCase
import com.pribedex.mobile.app.core.domain.common.usecases.ValidateFamilyNameUseCase
import com.pribedex.mobile.app.core.domain.common.usecases.ValidateGivenNameUseCase
import com.pribedex.mobile.app.core.domain.common.usecases.ValidatePhoneNumberUseCase
import com.pribedex.mobile.app.core.domain.fileselector.FileSelectorValidationUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The stateless validators are objects, so they are handed to the classes that inject them here.
 */
@Module
@InstallIn(SingletonComponent::class)
object ValidationUseCaseModule {
    @Provides
    fun provideValidateGivenNameUseCase(): ValidateGivenNameUseCase = ValidateGivenNameUseCase

    @Provides
    fun provideValidateFamilyNameUseCase(): ValidateFamilyNameUseCase = ValidateFamilyNameUseCase

    @Provides
    fun provideValidatePhoneNumberUseCase(): ValidatePhoneNumberUseCase = ValidatePhoneNumberUseCase

    @Provides
    fun provideDateExpirationValidationUseCase(): DateExpirationValidationUseCase = DateExpirationValidationUseCase

    /**
     * FileSelectorValidationUseCase comes from the fileselector package rather than common
     * usecases, yet it is provided here with the other validators.
     */
    @Provides
    fun provideFileSelectorValidationUseCase(): FileSelectorValidationUseCase = FileSelectorValidationUseCase
}
