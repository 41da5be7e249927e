/*
 * Builds CustomerApiClient objects for Dagger from five providers: a Gson, a TokenManager, a
 * ConnectivityManager2, a CustomerService and a CardService. The providers are only stored, either
 * at construction or through create. get resolves all five and passes them to newInstance, which
 * calls the CustomerApiClient constructor with the same argument order.
 */
package app.repository;

import com.torrevik.data.api.services.CardService;
import com.torrevik.data.api.services.CustomerService;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.google.gson.Gson;

import data.session.TokenManager;

import app.network.ConnectivityManager2;

public final class CustomerCardPresenterFactory implements Factory<CustomerApiClient> {
  private final Provider<Gson> clientProvider;

  private final Provider<TokenManager> sessionProvider;

  private final Provider<ConnectivityManager2> analyticsProvider;

  private final Provider<CustomerService> customerServiceProvider;

  private final Provider<CardService> cardServiceProvider;

  public CustomerCardPresenterFactory(Provider<Gson> clientProvider, Provider<TokenManager> sessionProvider, Provider<ConnectivityManager2> analyticsProvider, Provider<CustomerService> customerServiceProvider, Provider<CardService> cardServiceProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.customerServiceProvider = customerServiceProvider;
    this.cardServiceProvider = cardServiceProvider;
  }

  @Override
  public CustomerApiClient get() {
    // Every provider is invoked once per call, left to right, and a new CustomerApiClient is
    // returned each time. Whether the two services or the Gson are shared between clients is
    // decided by the providers, not by this class.
    return newInstance(clientProvider.get(), sessionProvider.get(), analyticsProvider.get(), customerServiceProvider.get(), cardServiceProvider.get());
  }

  public static CustomerCardPresenterFactory create(Provider<Gson> clientProvider, Provider<TokenManager> sessionProvider, Provider<ConnectivityManager2> analyticsProvider, Provider<CustomerService> customerServiceProvider, Provider<CardService> cardServiceProvider) {
    return new CustomerCardPresenterFactory(clientProvider, sessionProvider, analyticsProvider, customerServiceProvider, cardServiceProvider);
  }

  /**
   * Static path that needs no provider. It forwards the five resolved values, customer service
   * before card service, straight to the constructor; get is its only caller shown.
   */
  public static CustomerApiClient newInstance(Gson client, TokenManager session, ConnectivityManager2 analytics, CustomerService customerService, CardService cardService) {
    return new CustomerApiClient(client, session, analytics, customerService, cardService);
  }
}
