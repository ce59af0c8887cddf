package sdk.install;

import android.content.Context;

import common.utils.ValueUtils;
import sdk.SdkCore;
import sdk.config.SdkConfig;
import sdk.install.reporter.AppInstallReporter;
import sdk.install.reporter.ReporterListenerAdapter;
import sdk.install.reporter.ReporterListenerBase;
import sdk.network.ReportRequestTask;
import sdk.offerwall.OfferWallResult;
import sdk.utils.Log;
import sdk.utils.SystemInfo;
import sdk.utils.UrlBuilder;
import sdk.utils.UrlResolver;

/**
 * Reports app installs to the server.
 */
public abstract class InstallReporter {

    /**
     *
     * @param appId The app ID to report the install for. Must not be null nor empty.
     */
    public InstallReporter(final String appId) {
        // Only validates the app id; this class does not keep it.
        if (ValueUtils.isNullOrEmpty(appId)) {
            throw new IllegalArgumentException("App id cannot be null nor empty.");
        }
    }

    /**
     * Sends the install report on a background thread.
     * @param context The application context.
     * @return {@code false} if the device is not supported.
     */
    public boolean reportInstall(final Context context) {

        // Checked before SystemInfo.init, so unsupported devices return early without using the
        // context.
        if(!SystemInfo.isDeviceSupported()){
            Log.information("InstallReporter", OfferWallResult.DEVICE_NOT_SUPPORTED.code);
            return false;
        }

        SystemInfo.init(context);
        final SdkConfig configAlias = SdkCore.getInstance().config;
        final String url = UrlResolver.resolve("installs");
        final UrlBuilder params = new UrlBuilder(url, configAlias);

        params.addParameters(null);
        params.installFlag = true;
        params.includeCommonParameters = true;

        // Only AppInstallReporter subclasses work here; any other subclass fails this cast with
        // ClassCastException.
        final ReporterListenerBase listenerBase = new ReporterListenerAdapter((AppInstallReporter) this);
        final ReportRequestTask request = new ReportRequestTask(params, listenerBase);
        // A new thread per call, so this returns true before the request completes; repeated calls
        // send repeated reports.
        final Thread requestThread = new Thread(request);
        requestThread.start();
        return true;
    }
}
