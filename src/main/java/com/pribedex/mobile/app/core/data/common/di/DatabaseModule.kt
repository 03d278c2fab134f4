package com.pribedex.mobile.app.core.data.common.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import com.pribedex.mobile.app.core.data.common.PrePassDataBaseMigrations
import com.pribedex.mobile.app.core.data.common.PrePassDataBase
import androidx.room.Room
import android.content.Context
import javax.inject.Singleton
import dagger.Provides

/**
 * Installed in SingletonComponent, so its bindings are available application-wide.
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    /**
     * Room keys the file on this name; renaming it opens a new empty database and leaves existing
     * data behind. Room matches migrations by their start and end versions.
     */
    @Provides
    @Singleton
    fun providePrePassDataBase(@ApplicationContext context: Context): PrePassDataBase =
        Room.databaseBuilder(context, PrePassDataBase::class.java, "App-DataBase")
            .addMigrations(
                PrePassDataBaseMigrations.MIGRATION_56_57,
                PrePassDataBaseMigrations.MIGRATION_60_61,
                PrePassDataBaseMigrations.MIGRATION_61_62,
            )
            .build()
}
