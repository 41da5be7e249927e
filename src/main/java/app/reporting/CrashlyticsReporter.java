/*
 * Sends errors and the current user's id to Firebase Crashlytics. observeTask builds an RxJava
 * observer that ignores emitted values, records any onError throwable through recordError, and
 * does nothing on completion.
 */
package app.reporting;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.torrevik.data.models.User;

import rx.Observer;
import rx.observers.Observers;

public class CrashlyticsReporter implements ErrorReporter {

    @Override
    public <T> Observer<T> observeTask(String tag) {
        return Observers.create(NoOpTransformer.INSTANCE, new ReportingTask(this, tag));
    }

    @Override
    public void setUser(User user) {
        FirebaseCrashlytics.getInstance().setUserId(String.valueOf(user.getId()));
    }

    @Override
    public void recordError(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
