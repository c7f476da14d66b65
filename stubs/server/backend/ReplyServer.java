// Stand-in for the app's backend (not the real server): a small HTTP server on this machine that
// answers each request path from a folder of reply files, <folder>/<path>.json (a path with no file
// answers 404), and prints each request it gets. Run alone: java backend.ReplyServer FOLDER PORT
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReplyServer {
    private final File folder;
    private HttpServer server;
    /** Each request as "PATH BODY", in the order they came. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public ReplyServer(File folder) {
        this.folder = folder;
    }

    /** Starts on 127.0.0.1 at the port (0: any free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            // a path written with a double slash ("//a/b") reads as authority "a"; like a web server, take it as "/a/b"
            String path = (exchange.getRequestURI().getAuthority() == null ? "" : "/" + exchange.getRequestURI().getAuthority()) + exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(path + " " + body);
            File reply = new File(folder, path.substring(1) + ".json");
            System.out.println("backend: " + exchange.getRequestMethod() + " " + path + " " + body + (reply.isFile() ? "" : " -> 404"));
            byte[] out = reply.isFile() ? Files.readAllBytes(reply.toPath()) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(reply.isFile() ? 200 : 404, out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = new ReplyServer(new File(args[0])).start(Integer.parseInt(args[1]));
        System.out.println("backend stand-in on http://127.0.0.1:" + port + " answering from " + args[0]);
    }
}
