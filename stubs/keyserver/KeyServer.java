/* Small working replacement for the app's key server (/app/list?types=a,b) and token server (/oauth/2.0/token),
 * over the "type key secret" lines of a key file. Run: java stubs/keyserver/KeyServer.java PORT stubs/keyserver/keys.txt */
package keyserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class KeyServer {
    public static HttpServer start(int port, Path keyFile) throws IOException {
        List<String[]> keys = Files.readAllLines(keyFile).stream().map(line -> line.split(" ")).collect(Collectors.toList());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app/list", exchange -> {
            List<String> types = Arrays.asList(param(exchange, "types").split(","));
            send(exchange, types.contains("") ? "{\"code\":40001}" : "{\"code\":10000,\"data\":["
                    + keys.stream().filter(key -> types.contains(key[0]))
                    .map(key -> String.format("{\"type\":\"%s\",\"key\":\"%s\",\"secret\":\"%s\"}", (Object[]) key))
                    .collect(Collectors.joining(",")) + "]}");
        });
        server.createContext("/oauth/2.0/token", exchange -> {
            boolean known = keys.stream().anyMatch(key ->
                    key[1].equals(param(exchange, "client_id")) && key[2].equals(param(exchange, "client_secret")));
            // Every reply, invalid_client included, goes out with status 200, whereas an OAuth 2.0
            // token endpoint answers errors with 400 or 401; grant_type, which that protocol
            // requires, is never read.
            send(exchange, known ? "{\"access_token\":\"" + UUID.randomUUID() + "\",\"expires_in\":2592000}"
                    : "{\"error\":\"invalid_client\"}");
        });
        server.start();
        return server;
    }

    private static String param(HttpExchange exchange, String name) {
        Matcher matcher = Pattern.compile("(^|&)" + name + "=([^&]*)").matcher(String.valueOf(exchange.getRequestURI().getRawQuery()));
        return matcher.find() ? URLDecoder.decode(matcher.group(2), StandardCharsets.UTF_8) : "";
    }

    private static void send(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Path.of(args[1]));
    }
}
