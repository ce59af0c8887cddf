package sdk.network;

import java.net.HttpURLConnection;
import java.net.URL;

import sdk.install.reporter.ReporterListenerBase;
import sdk.utils.Log;
import sdk.utils.UrlBuilder;

/**
 * Sends one install report as a GET of the built URL.
 */
public final class ReportRequestTask implements Runnable {

    public final UrlBuilder params;

    public ReportRequestTask(UrlBuilder params, ReporterListenerBase listener) {
        this.params = params;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(params.buildUrl()).openConnection();
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
            Log.information("ReportRequestTask", e.toString());
        }
    }
}
