// Stand-in, on 127.0.0.1 only, for the two servers the app calls (not the real services), from
// its own tables: the policy API under ApiConfig.baseUrl (/m/api/getPolicyInfo) with the pages it
// names (/m/page/...), and the filing (ICP) lookup (/api/icp?type=6&&name=<number>).
// Run: java stubs/server/StubServer.java <port>; the app reaches it with the system property
// -Drxhttp.redirect=http://127.0.0.1:<port> (see the RxHttp stand-in).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers three paths on the loopback port from the two fixed maps, with parameters read from the
 * query and the urlencoded body together. Policy and filing answers always carry HTTP 200, and a
 * miss shows only in the JSON (code 404, or data null). A page path that no policy names gets HTTP
 * 404. The filing list is sent as a JSON-quoted string, not an array. One line is printed once the
 * server listens.
 */
public class StubServer {
    // umengid -> page path (relative to baseUrl) and title
    static final Map<String, String[]> POLICIES = Map.of(
            "wudong.small.inn", new String[]{"page/privacy_policy.html", "隐私政策"},
            "wudong.small.inn.UserRule", new String[]{"page/user_agreement.html", "用户协议"});
    // filing number -> serviceName, serviceLicence, unitName, updateRecordTime, natureName
    static final Map<String, String[]> FILINGS = Map.of(
            "粤ICP备0000000000号-1A", new String[]{"示例应用", "粤ICP备0000000000号-1A", "示例科技有限公司", "2023-06-01 10:00:00", "企业"});

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/m/api/getPolicyInfo", ex -> {
            Map<String, String> form = params(ex);
            String[] policy = POLICIES.get(form.get("umengid"));
            send(ex, "application/json", policy == null ? "{\"code\":404,\"msg\":\"no policy for this id\"}"
                    : "{\"code\":200,\"msg\":\"ok\",\"obj\":{\"id\":1,\"privUid\":" + q(form.get("umengid"))
                    + ",\"channelId\":" + q(form.get("channelId")) + ",\"pageUrl\":" + q(policy[0]) + "}}");
        });
        server.createContext("/m/page/", ex -> {
            for (String[] policy : POLICIES.values()) {
                if (ex.getRequestURI().getPath().equals("/m/" + policy[0])) {
                    send(ex, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                            + policy[1] + "</title></head><body><h3>" + policy[1] + "</h3><p><span id=\"app\">本应用</span>由"
                            + "<span id=\"company\">开发者</span>提供。</p><script>function setCompany(n){document"
                            + ".getElementById('company').textContent=n}function textModify(n){document"
                            + ".getElementById('app').textContent=n}</script></body></html>");
                    return;
                }
            }
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        server.createContext("/api/icp", ex -> {
            String[] r = FILINGS.get(params(ex).get("name"));
            send(ex, "application/json", r == null ? "{\"code\":200,\"msg\":\"not found\",\"data\":null}"
                    : "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":" + q("[{\"serviceName\":" + q(r[0])
                    + ",\"serviceLicence\":" + q(r[1]) + ",\"unitName\":" + q(r[2]) + ",\"updateRecordTime\":"
                    + q(r[3]) + ",\"natureName\":" + q(r[4]) + "}]") + "}}");
        });
        server.start();
        System.out.println("StubServer listening on http://127.0.0.1:" + port);
    }

    /** Query and urlencoded form body together. */
    static Map<String, String> params(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = ex.getRequestURI().getRawQuery();
        Map<String, String> map = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    static String q(String s) {
        return s == null ? "null" : "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange ex, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
