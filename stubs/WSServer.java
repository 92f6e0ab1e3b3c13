// Stand-in for the web service that WSClient asks: the real service can't be had here.
// A JDK HttpServer on loopback: GET /ws?key=K answers the value given for K at start, or nothing.
// Start: java stubs/WSServer.java PORT key=value...
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class WSServer {
    public static void main(String[] args) throws Exception {
        final Map<String, String> values = new HashMap<String, String>();
        for (int i = 1; i < args.length; i++) {
            int equals = args[i].indexOf('=');
            values.put(args[i].substring(0, equals), args[i].substring(equals + 1));
        }
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ws", exchange -> {
            String value = "";
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    if (pair.startsWith("key=")) {
                        value = values.getOrDefault(URLDecoder.decode(pair.substring(4), "UTF-8"), "");
                    }
                }
            }
            byte[] body = value.getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
        System.out.println("WSServer on http://127.0.0.1:" + port + "/ws");
    }
}
