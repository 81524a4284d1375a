// Stand-in for the app-controller server (not reachable here): takes token registrations on this machine and answers with a Response JSON.
package app.controller.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.zallalix.appcontroller.model.Response;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listens on 127.0.0.1 at a free port; point ApiClient at {@link #url()} through the system
 * property "appcontroller.url". POST /register with {"token": ...} is answered with status code
 * "200" and the token kept, a registration without a token with "400".
 */
public class AppControllerServer {
    private final HttpServer server;
    private final List<String> tokens = new CopyOnWriteArrayList<>();

    public AppControllerServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/register", exchange -> {
            JsonObject request = new Gson().fromJson(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            Response response = new Response();
            if (request != null && request.has("token") && !request.get("token").getAsString().isEmpty()) {
                tokens.add(request.get("token").getAsString());
                response.setStatusCode("200");
            } else {
                response.setStatusCode("400");
                response.setErrorMessage("token missing");
            }
            byte[] answer = response.toJson().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The tokens registered so far, oldest first.
     */
    public List<String> tokens() {
        return tokens;
    }

    public void stop() {
        server.stop(0);
    }
}
