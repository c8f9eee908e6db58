// Stand-in for the app's update server: on 127.0.0.1 and a free port, answers any GET with the version code (or reply) it was started with.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class UpdateServer {
    private final HttpServer http;

    public UpdateServer(int versionCode) throws IOException {
        this(String.valueOf(versionCode));
    }

    /** Answers with the given reply, such as the server's "ERROR1". */
    public UpdateServer(String reply) throws IOException {
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            if ("GET".equals(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(405, -1);
            }
            exchange.close();
        });
        // Started from a daemon thread, so its dispatcher is a daemon too and a server left
        // running never keeps the JVM alive.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The URL to set as the system property "updateCheckUrl". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        System.out.println(new UpdateServer(Integer.parseInt(args[0])).url());
        Thread.currentThread().join();
    }
}
