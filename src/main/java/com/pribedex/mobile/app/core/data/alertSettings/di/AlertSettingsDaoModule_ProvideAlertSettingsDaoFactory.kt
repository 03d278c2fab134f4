/*
 * Wraps the AlertSettingsDao lookup in a Dagger Factory type, with a static companion function
 * that reads the DAO from a given PrePassDataBase.
 */
package com.pribedex.mobile.app.core.data.alertSettings.di

import com.pribedex.mobile.app.core.data.alertSettings.local.AlertSettingsDao
import com.pribedex.mobile.app.core.data.common.PrePassDataBase
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class AlertSettingsDaoModule_ProvideAlertSettingsDaoFactory : Factory<AlertSettingsDao> {
    override fun get(): AlertSettingsDao {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun provideAlertSettingsDao(db: PrePassDataBase): AlertSettingsDao {
            // checkNotNullFromProvides throws a NullPointerException if the database returns null,
            // so a null DAO never reaches an injection site.
            return Preconditions.checkNotNullFromProvides(db.alertSettingsDao())
        }
    }
}
