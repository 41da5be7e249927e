package welvetro;

import com.torrevik.welvetro.views.WelveTroActivity;

import app.atm.AtmSearchFactory;
import app.prefs.QPrefs;

/**
 * Sets the fields of WelveTroActivity that WelveTroComponentImpl supplies.
 */
public final class WelveTroActivityInjector {

    /**
     * The search factory is stored in the field welveTroRepository.
     */
    public static void injectAtmSearchFactory(WelveTroActivity instance, AtmSearchFactory atmSearchFactory) {
        instance.welveTroRepository = atmSearchFactory;
    }

    /**
     * The preferences are stored in the field prefs.
     */
    public static void injectWelveTroConfig(WelveTroActivity instance, QPrefs welveTroConfig) {
        instance.prefs = welveTroConfig;
    }
}
