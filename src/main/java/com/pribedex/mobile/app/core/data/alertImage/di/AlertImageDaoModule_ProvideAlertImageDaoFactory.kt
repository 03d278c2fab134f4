/*
 * Dagger factory that obtains AlertImageDao from a PrePassDataBase through the static companion
 * method, which checks the result before returning it.
 */
package com.pribedex.mobile.app.core.data.alertImage.di

import com.pribedex.mobile.app.core.data.alertImage.local.AlertImageDao
import com.pribedex.mobile.app.core.data.common.PrePassDataBase
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class AlertImageDaoModule_ProvideAlertImageDaoFactory : Factory<AlertImageDao> {
  override fun get(): AlertImageDao = provideAlertImageDao(db = throw NullPointerException())

  companion object {
    @JvmStatic
    fun provideAlertImageDao(db: PrePassDataBase): AlertImageDao {
      val dao = db.alertImageDao()
      // Throws if the database returns null, so the graph never hands out a null DAO.
      Preconditions.checkNotNullFromProvides(dao)
      return dao
    }
  }
}
