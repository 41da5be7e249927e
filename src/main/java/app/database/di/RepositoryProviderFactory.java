/*
 * Supplies the RxDataRepository binding. get pulls a QPrefs and a QRoomDatabase from their
 * Providers, which is the same database type DatabaseProviderFactory produces. It hands both to
 * DatabaseModule.provideLocalRepository and rejects a null result. The static provideRepository
 * does the same work for callers that already hold the module and both inputs.
 */
package app.database.di;

import com.torrevik.data.db.QRoomDatabase;

import app.prefs.QPrefs;

import app.repository2.RxDataRepository;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryProviderFactory implements Factory<RxDataRepository> {

  private final DatabaseModule module;
  private final Provider<QPrefs> prefsProvider;
  private final Provider<QRoomDatabase> databaseProvider;

  public RepositoryProviderFactory(DatabaseModule module, Provider<QPrefs> prefsProvider,
      Provider<QRoomDatabase> databaseProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.databaseProvider = databaseProvider;
  }

  public static RepositoryProviderFactory create(DatabaseModule module,
      Provider<QPrefs> prefsProvider, Provider<QRoomDatabase> databaseProvider) {
    return new RepositoryProviderFactory(module, prefsProvider, databaseProvider);
  }

  public static RxDataRepository provideRepository(DatabaseModule instance, QPrefs prefs,
      QRoomDatabase database) {
    // The module method called is provideLocalRepository. A null return raises
    // NullPointerException here instead of being handed on as a repository.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalRepository(prefs, database));
  }

  @Override public RxDataRepository get() {
    // Java evaluates arguments left to right, so prefs are resolved before the database. If the
    // prefs Provider throws, the database Provider is never asked.
    return provideRepository(module, prefsProvider.get(), databaseProvider.get());
  }
}
