/*
 * Fills two dependencies of ArchivedTransactionsActivity under Dagger's MembersInjector contract.
 * The constructor stores one Provider per dependency. Each injectMembers call asks both Providers
 * for a value and passes each value to a static setter that assigns the matching activity field.
 * The setters are public and static, so they can also be called on their own with a value already
 * in hand, without building an injector.
 */
package app.archive;

import javax.inject.Provider;
import com.torrevik.activities.transactions.views.ArchivedTransactionsActivity;

import app.customer.CustomerUseCases;

import dagger.MembersInjector;

import app.archive2.ArchivedTransactionsFactory;

public final class ArchivedTransactionsInjector implements MembersInjector<ArchivedTransactionsActivity> {
  private final Provider<ArchivedTransactionsFactory> archivedTransactionsRepositoryProvider;

  private final Provider<CustomerUseCases> customerRepositoryProvider;

  public ArchivedTransactionsInjector(Provider<ArchivedTransactionsFactory> archivedTransactionsRepositoryProvider, Provider<CustomerUseCases> customerRepositoryProvider) {
    this.archivedTransactionsRepositoryProvider = archivedTransactionsRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  public static MembersInjector<ArchivedTransactionsActivity> create(Provider<ArchivedTransactionsFactory> archivedTransactionsRepositoryProvider, Provider<CustomerUseCases> customerRepositoryProvider) {
    return new ArchivedTransactionsInjector(archivedTransactionsRepositoryProvider, customerRepositoryProvider);
  }

  /**
   * Writes the ArchivedTransactionsFactory first, then the CustomerUseCases. If the second
   * Provider throws, the first field has already been assigned and the second keeps whatever it
   * held before.
   */
  @Override
  public void injectMembers(ArchivedTransactionsActivity instance) {
    injectRepository(instance, archivedTransactionsRepositoryProvider.get());
    injectTracker(instance, customerRepositoryProvider.get());
  }


  public static void injectRepository(ArchivedTransactionsActivity instance,
      ArchivedTransactionsFactory archivedTransactionsRepository) {
    instance.archivedTransactionsRepository = archivedTransactionsRepository;
  }

  /**
   * This setter writes the customerRepository field, not a field named after the method. The
   * activity lives in another package, so the field must be public for this assignment to compile.
   */
  public static void injectTracker(ArchivedTransactionsActivity instance,
      CustomerUseCases customerRepository) {
    instance.customerRepository = customerRepository;
  }
}
