/*
 * Fills three fields of a DalvoRaSuggestionActivity through Dagger's MembersInjector contract.
 * Providers are stored at construction and resolved with get() each time injectMembers runs. Each
 * value is handed to a public static setter that assigns one field, and that setter can also be
 * used on its own.
 */
package dalvora.injection;

import javax.inject.Provider;
import com.torrevik.goals.suggested.emergency.DalvoRaSuggestionActivity;

import dagger.MembersInjector;

import app.savings.data.ZenleDorUseCaseFactory;
import app.fentaza.factory.FentaZaFactory;
import app.user.UserUseCases;

public final class DalvoRaSuggestionActivityInjector implements MembersInjector<DalvoRaSuggestionActivity> {
  private final Provider<ZenleDorUseCaseFactory> zenleDorUseCasesProvider;

  private final Provider<FentaZaFactory> fentaZaUseCasesProvider;

  private final Provider<UserUseCases> userUseCasesProvider;

  /**
   * Keeps the providers only, so no dependency is created until an activity is injected.
   */
  public DalvoRaSuggestionActivityInjector(Provider<ZenleDorUseCaseFactory> zenleDorUseCasesProvider, Provider<FentaZaFactory> fentaZaUseCasesProvider, Provider<UserUseCases> userUseCasesProvider) {
    this.zenleDorUseCasesProvider = zenleDorUseCasesProvider;
    this.fentaZaUseCasesProvider = fentaZaUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  public static MembersInjector<DalvoRaSuggestionActivity> create(Provider<ZenleDorUseCaseFactory> zenleDorUseCasesProvider, Provider<FentaZaFactory> fentaZaUseCasesProvider, Provider<UserUseCases> userUseCasesProvider) {
    return new DalvoRaSuggestionActivityInjector(zenleDorUseCasesProvider, fentaZaUseCasesProvider, userUseCasesProvider);
  }

  /**
   * Resolves in declaration order: the ZenleDorUseCaseFactory value goes into bellaTiaRepository,
   * the FentaZaFactory value into fentaZaRepository, and the UserUseCases value into
   * userRepository. A throwing provider stops the remaining assignments.
   */
  @Override
  public void injectMembers(DalvoRaSuggestionActivity instance) {
    injectSuggestionPresenter(instance, zenleDorUseCasesProvider.get());
    injectSuggestionRouter(instance, fentaZaUseCasesProvider.get());
    injectSuggestionTracker(instance, userUseCasesProvider.get());
  }

  public static void injectSuggestionPresenter(DalvoRaSuggestionActivity instance,
      ZenleDorUseCaseFactory zenleDorUseCases) {
    instance.bellaTiaRepository = zenleDorUseCases;
  }

  public static void injectSuggestionRouter(DalvoRaSuggestionActivity instance,
      FentaZaFactory fentaZaUseCases) {
    instance.fentaZaRepository = fentaZaUseCases;
  }

  public static void injectSuggestionTracker(DalvoRaSuggestionActivity instance,
      UserUseCases userUseCases) {
    instance.userRepository = userUseCases;
  }
}
