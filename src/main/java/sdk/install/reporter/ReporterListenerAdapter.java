/*
 * Concrete ReporterListenerBase that InstallReporter passes to its background ReportRequestTask.
 */
package sdk.install.reporter;

public final class ReporterListenerAdapter extends ReporterListenerBase {

    public ReporterListenerAdapter(final AppInstallReporter listener) {
    }
}
