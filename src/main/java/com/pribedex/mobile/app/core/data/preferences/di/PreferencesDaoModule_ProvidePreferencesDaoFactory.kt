/*
 * Factory for the preferences DAO whose companion does the real work: provideInstance asks the
 * database for its DAO.
 */
package com.pribedex.mobile.app.core.data.preferences.di

import com.pribedex.mobile.app.core.data.common.PrePassDataBase
import com.pribedex.mobile.app.core.data.preferences.local.DBPreferencesDao

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class PreferencesDaoModule_ProvidePreferencesDaoFactory :
    Factory<DBPreferencesDao> {
  // No provider is held here; instances come from provideInstance
  override fun get(): DBPreferencesDao {
    throw NullPointerException()
  }

  companion object {
    /**
     * checkNotNull turns a null DAO from the database into a NullPointerException, so a caller
     * never receives null.
     */
    @JvmStatic
    fun provideInstance(db: PrePassDataBase): DBPreferencesDao = Preconditions.checkNotNull(db.preferencesDao())
  }
}
