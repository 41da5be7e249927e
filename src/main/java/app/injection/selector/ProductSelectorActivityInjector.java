/*
 * Dagger members injector that fills six fields of ProductSelectorActivity. The constructor and
 * create store one provider per dependency. injectMembers calls each provider once, in declaration
 * order, and passes the result to a static helper that assigns one field directly. The helpers are
 * public and static, so code holding instances can inject a single field without building this
 * injector.
 */
package app.injection.selector;

import javax.inject.Provider;
import com.torrevik.membership.productselector.views.ProductSelectorActivity;

import app.common.QFeatures;
import app.customer.CustomerUseCases;
import app.data.ToggleState;
import app.membership.provider.MembershipUseCaseFactory;
import app.prefs.QPrefs;
import dynamicmodule.DynamicModuleManager;
import dagger.MembersInjector;

public final class ProductSelectorActivityInjector
    implements MembersInjector<ProductSelectorActivity> {
  private final Provider<ToggleState> appSessionStateProvider;

  private final Provider<CustomerUseCases> customerRepositoryProvider;

  private final Provider<DynamicModuleManager> dynamicFeatureLoaderProvider;

  private final Provider<QFeatures> featuresProvider;

  private final Provider<MembershipUseCaseFactory> membershipRepositoryProvider;

  /**
   * Supplies QPrefs, which injectPreferences writes into the subscriptionRepository field.
   */
  private final Provider<QPrefs> subscriptionRepositoryProvider;

  public ProductSelectorActivityInjector(Provider<ToggleState> appSessionStateProvider, Provider<CustomerUseCases> customerRepositoryProvider, Provider<DynamicModuleManager> dynamicFeatureLoaderProvider, Provider<QFeatures> featuresProvider, Provider<MembershipUseCaseFactory> membershipRepositoryProvider, Provider<QPrefs> subscriptionRepositoryProvider) {
    this.appSessionStateProvider = appSessionStateProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.dynamicFeatureLoaderProvider = dynamicFeatureLoaderProvider;
    this.featuresProvider = featuresProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  public static MembersInjector<ProductSelectorActivity> create(Provider<ToggleState> appSessionStateProvider, Provider<CustomerUseCases> customerRepositoryProvider, Provider<DynamicModuleManager> dynamicFeatureLoaderProvider, Provider<QFeatures> featuresProvider, Provider<MembershipUseCaseFactory> membershipRepositoryProvider, Provider<QPrefs> subscriptionRepositoryProvider) {
    return new ProductSelectorActivityInjector(appSessionStateProvider, customerRepositoryProvider, dynamicFeatureLoaderProvider, featuresProvider, membershipRepositoryProvider, subscriptionRepositoryProvider);
  }

  @Override
  public void injectMembers(ProductSelectorActivity instance) {
    // Assignments run in sequence, so if a later provider throws, the fields set before it stay
    // set.
    injectSelectorPresenter(instance, appSessionStateProvider.get());
    injectAnalytics(instance, customerRepositoryProvider.get());
    // DynamicModuleManager from dynamicFeatureLoaderProvider goes to the dynamicFeatureLoader
    // field.
    injectProductRepository(instance, dynamicFeatureLoaderProvider.get());
    // QFeatures from featuresProvider goes to the features field.
    injectSelectorRouter(instance, featuresProvider.get());
    // MembershipUseCaseFactory is stored as membershipRepository.
    injectBilling(instance, membershipRepositoryProvider.get());
    injectPreferences(instance, subscriptionRepositoryProvider.get());
  }


  public static void injectSelectorPresenter(
      ProductSelectorActivity instance, ToggleState appSessionState) {
    // Stores the ToggleState as appSessionState; the activity lives in another package, so the
    // field must be public for this write to compile.
    instance.appSessionState = appSessionState;
  }

  public static void injectAnalytics(
      ProductSelectorActivity instance, CustomerUseCases customerRepository) {
    // Writes the CustomerUseCases into customerRepository without a null check.
    instance.customerRepository = customerRepository;
  }

  public static void injectProductRepository(
      ProductSelectorActivity instance, DynamicModuleManager dynamicFeatureLoader) {
    instance.dynamicFeatureLoader = dynamicFeatureLoader;
  }

  public static void injectSelectorRouter(ProductSelectorActivity instance, QFeatures features) {
    // Overwrites any previous value; calling twice keeps only the second QFeatures.
    instance.features = features;
  }

  public static void injectBilling(
      ProductSelectorActivity instance, MembershipUseCaseFactory membershipRepository) {
    instance.membershipRepository = membershipRepository;
  }

  public static void injectPreferences(
      ProductSelectorActivity instance, QPrefs subscriptionRepository) {
    // Last of the six assignments that injectMembers performs.
    instance.subscriptionRepository = subscriptionRepository;
  }
}
