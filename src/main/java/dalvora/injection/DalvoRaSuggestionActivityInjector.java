package dalvora.injection;

import com.torrevik.goals.suggested.emergency.DalvoRaSuggestionActivity;

import dagger.MembersInjector;

import app.savings.data.ZenleDorUseCaseFactory;
import app.fentaza.factory.FentaZaFactory;
import app.user.UserUseCases;

/**
 * Three setters for the activity's repository fields; each overwrites its field, so the last call
 * wins.
 */
public final class DalvoRaSuggestionActivityInjector implements MembersInjector<DalvoRaSuggestionActivity> {
  public static void injectSuggestionPresenter(DalvoRaSuggestionActivity instance,
      ZenleDorUseCaseFactory zenleDorUseCases) {
    instance.bellaTiaRepository = zenleDorUseCases;
  }

  public static void injectSuggestionRouter(DalvoRaSuggestionActivity instance,
      FentaZaFactory fentaZaUseCases) {
    instance.fentaZaRepository = fentaZaUseCases;
  }

  /**
   * The user use cases fill userRepository; nothing else on the activity is touched.
   */
  public static void injectSuggestionTracker(DalvoRaSuggestionActivity instance,
      UserUseCases userUseCases) {
    instance.userRepository = userUseCases;
  }
}
