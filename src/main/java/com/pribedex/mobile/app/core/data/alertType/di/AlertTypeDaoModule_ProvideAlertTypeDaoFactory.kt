/*
 * Dagger factory type for the DAO binding: the static provideAlertTypeDao calls the object module
 * directly and passes the result through checkNotNullFromProvides, which throws a
 * NullPointerException if the database returns null, so null never reaches an injection site.
 */
package com.pribedex.mobile.app.core.data.alertType.di

import com.pribedex.mobile.app.core.data.alertType.local.AlertTypeDao
import com.pribedex.mobile.app.core.data.common.PrePassDataBase
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class AlertTypeDaoModule_ProvideAlertTypeDaoFactory : Factory<AlertTypeDao> {
    override fun get(): AlertTypeDao = throw NullPointerException()

    companion object {
        @JvmStatic
        fun provideAlertTypeDao(db: PrePassDataBase): AlertTypeDao =
            Preconditions.checkNotNullFromProvides(AlertTypeDaoModule.provideAlertTypeDao(db))
    }
}
