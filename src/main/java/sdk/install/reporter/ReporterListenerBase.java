package sdk.install.reporter;

/**
 * Listener for install report requests.
 */
public abstract class ReporterListenerBase {
}
