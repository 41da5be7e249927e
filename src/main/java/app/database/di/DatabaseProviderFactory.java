/*
 * Supplies the QRoomDatabase binding as a Dagger Factory. get resolves a Context from its Provider
 * and delegates to DatabaseModule.provideDatabase. The static provideDatabase lets generated code
 * make the same call without creating a factory instance.
 */
package app.database.di;

import android.content.Context;

import com.torrevik.data.db.QRoomDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseProviderFactory implements Factory<QRoomDatabase> {

  private final DatabaseModule module;
  private final Provider<Context> contextProvider;

  public DatabaseProviderFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DatabaseProviderFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseProviderFactory(module, contextProvider);
  }

  public static QRoomDatabase provideDatabase(DatabaseModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so no
    // null database reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }

  /**
   * Nothing is cached here; each get calls the module again. Whether repeated calls share one
   * database is decided by the module or by whatever wraps this factory.
   */
  @Override public QRoomDatabase get() {
    return provideDatabase(module, contextProvider.get());
  }
}
