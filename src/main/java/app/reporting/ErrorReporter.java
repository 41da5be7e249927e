/*
 * Declares error recording, user tagging, and an observer factory that reports a tagged task's
 * errors.
 */
package app.reporting;

import com.torrevik.data.models.User;

import rx.Observer;

public interface ErrorReporter {
    void setUser(User user);
    void recordError(Throwable throwable);
    <T> Observer<T> observeTask(String tag);
}
