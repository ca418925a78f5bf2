// Stub server for the outside services the app calls, on this machine (written from the app's
// callers): the page service (GET /page/{page}, TeletekstApiService), the update service
// (GET /updatecheck/android/{version}, Updater) and the Kantar registration endpoint
// (GET /?vendor=at&cs_fpid={id}, RegistrationService).
//
// Start: java stubs/server/stubserver/StubServer.java [--port 8471] [--pages DIR]
//        [--update FILE] [--kantar-fail N]
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class StubServer {
    public static final int DEFAULT_PORT = 8471;

    private static HttpServer server;
    private static Path pagesDir = Paths.get("stubs/server/pages");
    private static volatile Path updateFile;
    private static volatile int registrationFailures;
    private static final List<String> registrations = new ArrayList<>();

    private StubServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = DEFAULT_PORT;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--pages": pagesDir = Paths.get(args[i + 1]); break;
                case "--update": updateFile = Paths.get(args[i + 1]); break;
                case "--kantar-fail": registrationFailures = Integer.parseInt(args[i + 1]); break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        start(port);
        System.out.println("stub server listening on http://127.0.0.1:" + port + "/ pages from " + pagesDir);
    }

    /** Starts the server once; a server that another run already started on the port is kept. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (BindException alreadyRunning) {
            return;
        }
        server.createContext("/", StubServer::handle);
        server.start();
    }

    public static void setPagesDir(Path dir) {
        pagesDir = dir;
    }

    /** The answer of the update service, or null for 404. */
    public static void setUpdateFile(Path file) {
        updateFile = file;
    }

    /** The next n registrations answer 500. */
    public static void failRegistrations(int n) {
        registrationFailures = n;
    }

    /** The Kantar ids registered so far, failed calls included, oldest first. */
    public static List<String> registrations() {
        synchronized (registrations) {
            return new ArrayList<>(registrations);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        try {
            if (path.startsWith("/page/")) {
                String page = path.substring("/page/".length());
                Path file = pagesDir.resolve(page + ".json");
                answerFile(exchange, page.matches("[0-9]{3}(-[0-9]{1,2})?") && Files.isRegularFile(file) ? file : null);
            } else if (path.startsWith("/updatecheck/android/")) {
                Path file = updateFile;
                answerFile(exchange, file != null && Files.isRegularFile(file) ? file : null);
            } else if (path.equals("/") && query != null && query.contains("vendor=at")) {
                register(exchange, query);
            } else {
                answer(exchange, 404, "not found");
            }
        } finally {
            exchange.close();
        }
    }

    private static void register(HttpExchange exchange, String query) throws IOException {
        String id = null;
        for (String part : query.split("&")) {
            if (part.startsWith("cs_fpid=")) {
                id = URLDecoder.decode(part.substring("cs_fpid=".length()), StandardCharsets.UTF_8);
            }
        }
        boolean fail = registrationFailures > 0;
        if (fail) {
            registrationFailures--;
        }
        synchronized (registrations) {
            registrations.add(id);
        }
        System.out.println("kantar registration cs_fpid=" + id + (fail ? " -> 500" : " -> 200"));
        answer(exchange, fail ? 500 : (id == null ? 400 : 200), fail ? "failed" : "ok");
    }

    private static void answerFile(HttpExchange exchange, Path file) throws IOException {
        if (file == null) {
            answer(exchange, 404, "not found");
        } else {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            answer(exchange, 200, new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        }
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
