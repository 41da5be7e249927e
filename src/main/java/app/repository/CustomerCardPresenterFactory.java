package app.repository;

import com.torrevik.data.api.services.CardService;
import com.torrevik.data.api.services.CustomerService;

import f50.b_2;

import o50.a_2;

import ve.f_2;

import data.session.TokenManager;

import app.network.ConnectivityManager2;

/**
 * Builds a CustomerApiClient that needs two services, customer and card, besides the shared
 * client, TokenManager and ConnectivityManager2. Providers are stored unread until get.
 */
public final class CustomerCardPresenterFactory implements b_2<CustomerApiClient> {
  private final a_2<f_2> clientProvider;

  private final a_2<TokenManager> sessionProvider;

  private final a_2<ConnectivityManager2> analyticsProvider;

  private final a_2<CustomerService> customerServiceProvider;

  private final a_2<CardService> cardServiceProvider;

  public CustomerCardPresenterFactory(a_2<f_2> clientProvider, a_2<TokenManager> sessionProvider, a_2<ConnectivityManager2> analyticsProvider, a_2<CustomerService> customerServiceProvider, a_2<CardService> cardServiceProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.customerServiceProvider = customerServiceProvider;
    this.cardServiceProvider = cardServiceProvider;
  }

  @Override
  public CustomerApiClient get() {
    // Reads all five providers on each call and returns a new client; nothing is cached here.
    return newInstance(clientProvider.get(), sessionProvider.get(), analyticsProvider.get(), customerServiceProvider.get(), cardServiceProvider.get());
  }

  public static CustomerCardPresenterFactory create(a_2<f_2> clientProvider, a_2<TokenManager> sessionProvider, a_2<ConnectivityManager2> analyticsProvider, a_2<CustomerService> customerServiceProvider, a_2<CardService> cardServiceProvider) {
    return new CustomerCardPresenterFactory(clientProvider, sessionProvider, analyticsProvider, customerServiceProvider, cardServiceProvider);
  }

  /**
   * Direct construction for callers that already hold the dependencies; the argument order follows
   * the CustomerApiClient constructor.
   */
  public static CustomerApiClient newInstance(f_2 client, TokenManager session, ConnectivityManager2 analytics, CustomerService customerService, CardService cardService) {
    return new CustomerApiClient(client, session, analytics, customerService, cardService);
  }
}
