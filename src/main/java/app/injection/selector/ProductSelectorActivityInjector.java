package app.injection.selector;

import com.torrevik.membership.productselector.views.ProductSelectorActivity;

import common.AppFeatures;
import app.customer.CustomerUseCases;
import app.data.ToggleState;
import app.membership.provider.MembershipUseCaseFactory;
import app.prefs.QPrefs;
import dynamicmodule.DynamicModuleManager;
import dagger.MembersInjector;

/**
 * Each static method writes one activity field; go by the parameter, not the method name.
 * injectSelectorPresenter sets appSessionState, injectSelectorRouter sets features, injectBilling
 * sets membershipRepository, and injectPreferences sets subscriptionRepository.
 */
public final class ProductSelectorActivityInjector
    implements MembersInjector<ProductSelectorActivity> {

  public static void injectSelectorPresenter(
      ProductSelectorActivity instance, ToggleState appSessionState) {
    instance.appSessionState = appSessionState;
  }

  public static void injectAnalytics(
      ProductSelectorActivity instance, CustomerUseCases customerRepository) {
    instance.customerRepository = customerRepository;
  }

  public static void injectProductRepository(
      ProductSelectorActivity instance, DynamicModuleManager dynamicFeatureLoader) {
    // injectProductRepository stores the dynamic module manager.
    instance.dynamicFeatureLoader = dynamicFeatureLoader;
  }

  public static void injectSelectorRouter(ProductSelectorActivity instance, AppFeatures features) {
    instance.features = features;
  }

  public static void injectBilling(
      ProductSelectorActivity instance, MembershipUseCaseFactory membershipRepository) {
    instance.membershipRepository = membershipRepository;
  }

  public static void injectPreferences(
      ProductSelectorActivity instance, QPrefs subscriptionRepository) {
    instance.subscriptionRepository = subscriptionRepository;
  }
}
