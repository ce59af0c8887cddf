package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.melvolio.ui.AppConfig;
import sdk.install.reporter.AppInstallReporter;

@RunWith(RobolectricTestRunner.class)
public class InstallReportTest {

    @Test
    public void installReportReachesLocalServer() throws Exception {
        final BlockingQueue<String> requests = new ArrayBlockingQueue<>(4);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        String site = AppConfig.siteUrl;
        try {
            AppConfig.siteUrl = "http://127.0.0.1:" + server.getAddress().getPort();
            SdkCore.getInstance().config.appId = "app7";

            assertTrue(new AppInstallReporter("app7").reportInstall(RuntimeEnvironment.getApplication()));

            String uri = requests.poll(10, TimeUnit.SECONDS);
            assertTrue(uri, uri.startsWith("/sdk/installs?"));
            assertTrue(uri, uri.contains("appid=app7"));
            assertTrue(uri, uri.contains("install=1"));
            assertEquals(null, requests.poll(300, TimeUnit.MILLISECONDS));
        } finally {
            AppConfig.siteUrl = site;
            server.stop(0);
        }
    }
}
