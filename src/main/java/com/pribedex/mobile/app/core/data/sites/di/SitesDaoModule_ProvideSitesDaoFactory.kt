/*
 * Factory for the SiteDao provision. Its companion method takes the DAO from the database and
 * checks it before handing it back.
 */
package com.pribedex.mobile.app.core.data.sites.di

import com.pribedex.mobile.app.core.data.common.PrePassDataBase
import com.pribedex.mobile.app.core.data.sites.local.SiteDao
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class SitesDaoModule_ProvideSitesDaoFactory : Factory<SiteDao> {
  override fun get(): SiteDao {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun provideSitesDao(db: PrePassDataBase): SiteDao {
      val dao = db.siteDao()
      // Throws NullPointerException if siteDao returned null, because a non-nullable provision may
      // not yield null.
      Preconditions.checkNotNullFromProvides(dao)
      return dao
    }
  }
}
