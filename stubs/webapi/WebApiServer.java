/*
 * Stand-in for the app's web API and the IP-info service that ServerLoader calls, which are not
 * reachable from here: a small HTTP server on this machine serving the files of its data folder
 * (stubs/webapi/data). A path names a file, with ".json" added when there is no such file:
 * /servers/0 is the server list of type 0, /setting the app setting, /ip/<address> the details of
 * an address, and /ip/ those of the caller's own address. A path with no file answers 404.
 * The app finds it through its web_api_url setting (res/values/strings.xml).
 */
package webapi;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class WebApiServer {
    public static final int PORT = 8089;

    public static HttpServer start(int port, File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/ip/"))
                path += exchange.getRemoteAddress().getAddress().getHostAddress();
            File file = new File(data, path);
            if (!file.isFile())
                file = new File(data, path + ".json");
            boolean found = file.isFile();
            byte[] body = found ? Files.readAllBytes(file.toPath()) : ("No data for " + path).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
