// List server stand-in: serves the list files beside it by name and takes the token POST.
// From the project root: java stubs/listserver/ListServer.java [port]
package listserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ListServer {

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8080), 0);
        server.createContext("/", exchange -> {
            File file = new File("stubs/listserver", new File(exchange.getRequestURI().getPath()).getName());
            boolean post = exchange.getRequestMethod().equals("POST");
            if (post)
                System.out.println("token: " + new String(exchange.getRequestBody().readAllBytes()));
            exchange.sendResponseHeaders(post || file.isFile() ? 200 : 404, 0);
            if (!post && file.isFile())
                Files.copy(file.toPath(), exchange.getResponseBody());
            exchange.close();
        });
        server.start();
    }
}
