package app.reporting;

import n90.b_2;

/**
 * Holds only the reporter and tag passed in by observeTask.
 */
public final class ReportingTask implements b_2 {
    public final CrashlyticsReporter reporter;
    public final String tag;

    public ReportingTask(CrashlyticsReporter reporter, String tag) {
        this.reporter = reporter;
        this.tag = tag;
    }
}
