package app.archive;

import com.torrevik.activities.transactions.views.ArchivedTransactionsActivity;

import app.customer.CustomerUseCases;

import dagger.MembersInjector;

import app.archive2.ArchivedTransactionsFactory;

/**
 * Writes fields of ArchivedTransactionsActivity directly, so those fields must stay non-private
 * and remain null until injection runs.
 */
public final class ArchivedTransactionsInjector implements MembersInjector<ArchivedTransactionsActivity> {

  public static void injectRepository(ArchivedTransactionsActivity instance,
      ArchivedTransactionsFactory archivedTransactionsRepository) {
    instance.archivedTransactionsRepository = archivedTransactionsRepository;
  }

  public static void injectTracker(ArchivedTransactionsActivity instance,
      CustomerUseCases customerRepository) {
    instance.customerRepository = customerRepository;
  }
}
