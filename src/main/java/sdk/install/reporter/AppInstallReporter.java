/*
 * Concrete install reporter; InstallReporter rejects a null or empty app ID.
 */
package sdk.install.reporter;

import sdk.install.InstallReporter;

public final class AppInstallReporter extends InstallReporter {

    public AppInstallReporter(final String appId) {
        super(appId);
    }
}
