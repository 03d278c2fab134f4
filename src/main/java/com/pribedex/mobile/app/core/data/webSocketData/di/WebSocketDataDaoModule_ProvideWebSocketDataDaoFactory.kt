/*
 * Offers the DAO provider as a factory. Its static method fetches the DAO from PrePassDataBase,
 * hands it to Preconditions.b, then returns it.
 */
package com.pribedex.mobile.app.core.data.webSocketData.di

import com.pribedex.mobile.app.core.data.common.PrePassDataBase
import com.pribedex.mobile.app.core.data.webSocketData.local.WebSocketDataDao
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class WebSocketDataDaoModule_ProvideWebSocketDataDaoFactory : Factory<WebSocketDataDao> {
  override fun get(): WebSocketDataDao = throw NullPointerException()

  companion object {
    // JvmStatic makes this a static method that Java callers can reach without the companion
    // instance.
    @JvmStatic
    fun provideWebSocketDataDao(db: PrePassDataBase): WebSocketDataDao {
      val dao = db.webSocketDataDao()
      Preconditions.b(dao)
      return dao
    }
  }
}
