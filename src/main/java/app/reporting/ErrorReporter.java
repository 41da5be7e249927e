package app.reporting;

import com.torrevik.data.models.User;

import l90.b_2;

/**
 * Error reporting contract; CrashlyticsReporter implements it.
 */
public interface ErrorReporter {
    void setUser(User user);
    void recordError(Throwable throwable);
    <T> b_2<T> observeTask(String tag);
}
