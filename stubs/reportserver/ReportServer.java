/*
 * Stand-in for the SDK's report server (BaseService.TOUTIAO_UP_DATE), which can't be had here. It prints each
 * form post to the report path and answers by its "do": install, game_reg, pay {"ret":1};
 * getRegPayDay {"ret":1,"data":{"money":"<the money posted>"}}; any other {"ret":0}.
 * Run by hand: java stubs/reportserver/ReportServer.java [port]   (8088 when none is given)
 */
package reportserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReportServer {
    private static final String PATH = "/api/toutiao/upDate.php";
    /** Each post's form, in the order they came. */
    public final List<Map<String, String>> posts = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public ReportServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext(PATH, this::answer);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] keyValue = pair.split("=", 2);
            form.put(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
        }
        posts.add(form);
        System.out.println("report post: " + form);
        String action = String.valueOf(form.get("do"));
        String answer = action.matches("install|game_reg|pay") ? "{\"ret\":1}"
                : action.equals("getRegPayDay") ? "{\"ret\":1,\"data\":{\"money\":\"" + form.get("money") + "\"}}"
                : "{\"ret\":0}";
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println("report server at " + new ReportServer(args.length > 0 ? Integer.parseInt(args[0]) : 8088).url());
    }
}
