package host;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the app's own server at ApiConfig.baseUrl, which can't be had here. It listens on
 * 127.0.0.1 at the port of the system property api.baseUrl and answers each form POST to
 * api/ENDPOINT from the data file stubs/server/ENDPOINT/VALUE.json (or under the folder that the
 * property api.data names), VALUE being the form's field
 * (key for queryConfigByKey, umengid for getPolicy). A value it holds no file for gets
 * {"code":404}.
 */
public final class ApiServer {
    private static HttpServer sServer;

    private ApiServer() {
    }

    public static synchronized void start() throws IOException {
        if (sServer != null) {
            return;
        }
        URI base = URI.create(System.getProperty("api.baseUrl", "http://127.0.0.1:18089/m/"));
        sServer = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 0);
        sServer.createContext(base.getPath() + "api/", exchange -> {
            String endpoint = exchange.getRequestURI().getPath().substring(base.getPath().length() + 4);
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String value = URLDecoder.decode(form.substring(form.indexOf('=') + 1), StandardCharsets.UTF_8);
            Path file = Paths.get(System.getProperty("api.data", "stubs/server")).resolve(endpoint).resolve(value + ".json");
            boolean held = "POST".equals(exchange.getRequestMethod()) && endpoint.matches("\\w+")
                    && value.matches("[\\w.-]+") && Files.isRegularFile(file);
            byte[] body = held ? Files.readAllBytes(file)
                    : "{\"code\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        sServer.start();
    }

    public static synchronized void stop() {
        if (sServer != null) {
            sServer.stop(0);
            sServer = null;
        }
    }
}
