package app.reporting;

import rx.functions.Action1;

/**
 * Holds only the reporter and tag passed in by observeTask.
 */
public final class ReportingTask implements Action1<Throwable> {
    public final CrashlyticsReporter reporter;
    public final String tag;

    public ReportingTask(CrashlyticsReporter reporter, String tag) {
        this.reporter = reporter;
        this.tag = tag;
    }

    /**
     * An error of the task is recorded through the reporter.
     */
    @Override
    public void call(Throwable throwable) {
        reporter.recordError(throwable);
    }
}
