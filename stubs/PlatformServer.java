/*
 * Stand-in for the 350 platform server (not rebuilt) on the manifest's http://127.0.0.1:8350/.
 * It certifies a name with an 18-character ID number and acknowledges role reports.
 */
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class PlatformServer {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8350), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), "utf-8").split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "utf-8") : "");
            }
            String name = form.getOrDefault("name", "").replace("\"", ""), action = form.getOrDefault("action", "");
            String answer = action.equals("role") ? "0,\"msg\":\"role " + form.get("roleID") + " recorded"
                    : name.isEmpty() ? "1,\"msg\":\"姓名不能为空"
                    : form.getOrDefault("id_card", "").length() != 18 ? "1,\"msg\":\"身份证号应为18位" : "0,\"msg\":\"认证成功：" + name;
            byte[] body = ("{\"status\":" + answer + "\"}").getBytes("utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
