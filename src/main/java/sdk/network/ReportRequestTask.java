package sdk.network;

import java.net.HttpURLConnection;
import java.net.URL;

import sdk.install.reporter.ReporterListenerBase;
import sdk.utils.Log;
import sdk.utils.UrlBuilder;

/**
 * Sends one install report as a GET of the built URL and logs the server's answer code.
 */
public final class ReportRequestTask implements Runnable {

    public final UrlBuilder params;
    public final ReporterListenerBase listener;

    public ReportRequestTask(UrlBuilder params, ReporterListenerBase listener) {
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(params.buildUrl()).openConnection();
            int code = connection.getResponseCode();
            connection.disconnect();
            Log.information("ReportRequestTask", "install report answered " + code);
        } catch (Exception e) {
            Log.information("ReportRequestTask", e.toString());
        }
    }
}
