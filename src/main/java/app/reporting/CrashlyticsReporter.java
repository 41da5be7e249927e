package app.reporting;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.torrevik.data.models.User;

import l90.b_2;
import r90.a_2;

public class CrashlyticsReporter implements ErrorReporter {

    @Override
    public <T> b_2<T> observeTask(String tag) {
        // Each call builds a new ReportingTask bound to this reporter and the given tag.
        return a_2.a(NoOpTransformer.INSTANCE, new ReportingTask(this, tag));
    }

    @Override
    public void setUser(User user) {
        // user must not be null. Crashlytics takes the user ID as a string, hence String.valueOf.
        FirebaseCrashlytics.getInstance().setUserId(String.valueOf(user.getId()));
    }

    @Override
    public void recordError(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
