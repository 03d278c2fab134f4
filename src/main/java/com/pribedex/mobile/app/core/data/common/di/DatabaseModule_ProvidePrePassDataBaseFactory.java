/*
 * Builds the app's main Room database, PrePassDataBase, stored under the file name App-DataBase,
 * through the static providePrePassDataBase helper, which takes the Android Context.
 */
package com.pribedex.mobile.app.core.data.common.di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pribedex.mobile.app.core.data.common.PrePassDataBase;
import com.pribedex.mobile.app.core.data.common.PrePassDataBaseMigrations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DatabaseModule_ProvidePrePassDataBaseFactory implements Factory<PrePassDataBase> {
  public static PrePassDataBase providePrePassDataBase(Context context) {
    RoomDatabase.Builder builder = Room.databaseBuilder(context, PrePassDataBase.class, "App-DataBase");
    // Migrations have to be on the builder before build(), because Room chooses among the
    // registered ones by their start and end versions when it opens an older database file.
    builder.addMigrations(PrePassDataBaseMigrations.FIRST_MIGRATION, PrePassDataBaseMigrations.SECOND_MIGRATION, PrePassDataBaseMigrations.THIRD_MIGRATION);
    // The p, q and r flags are written straight into the builder's fields, so build() sees them
    // when it creates the database.
    builder.p = false;
    builder.q = true;
    builder.r = false;
    return (PrePassDataBase) builder.build();
  }

  @Override
  public PrePassDataBase get() {
    throw null;
  }
}
