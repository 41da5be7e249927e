/*
 * Supplies the CoroutineDataRepository binding from the same two inputs RepositoryProviderFactory
 * uses, QPrefs and QRoomDatabase. It routes them to the module's provideCacheRepository instead of
 * provideLocalRepository. get resolves both Providers and delegates to the static
 * provideSecondaryRepository, which rejects a null result.
 */
package app.database.di;

import com.torrevik.data.db.QRoomDatabase;

import app.prefs.QPrefs;

import app.repository2.CoroutineDataRepository;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecondaryRepositoryFactory implements Factory<CoroutineDataRepository> {

  private final DatabaseModule module;
  private final Provider<QPrefs> prefsProvider;
  private final Provider<QRoomDatabase> databaseProvider;

  public SecondaryRepositoryFactory(DatabaseModule module, Provider<QPrefs> prefsProvider,
      Provider<QRoomDatabase> databaseProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.databaseProvider = databaseProvider;
  }

  public static SecondaryRepositoryFactory create(DatabaseModule module,
      Provider<QPrefs> prefsProvider, Provider<QRoomDatabase> databaseProvider) {
    return new SecondaryRepositoryFactory(module, prefsProvider, databaseProvider);
  }

  public static CoroutineDataRepository provideSecondaryRepository(DatabaseModule instance,
      QPrefs prefs, QRoomDatabase database) {
    // A null from provideCacheRepository becomes a NullPointerException here, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheRepository(prefs, database));
  }

  @Override public CoroutineDataRepository get() {
    // Prefs are fetched before the database, following Java's left-to-right argument order. Each
    // get also calls the module again, because this class keeps no instance of its own.
    return provideSecondaryRepository(module, prefsProvider.get(), databaseProvider.get());
  }
}
