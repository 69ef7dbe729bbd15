package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own backend, the server behind ApiService, which can't be had here.
 * A small HTTP server on 127.0.0.1 (port: system property backend.port, default 18080) that keeps
 * its state in memory (State), seeded from the files in stubs/backend/seed, and answers every
 * call in the envelope the app reads: {code, msg, status, data}, status "SUCCESSS" on success. It knows the
 * user by the token that the app's HttpParamInterceptor adds. Routes are registered per area.
 */
public class Backend {

    public static final String OK = "SUCCESSS";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public interface Route {
        Object handle(Req req);
    }

    /** A refusal the app shows: status FAIL with this message. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(String msg) {
            this(400, msg);
        }

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final State state;
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;

    public Backend(State state) {
        this.state = state;
        Account.register(this);
        Shop.register(this);
        Orders.register(this);
        Me.register(this);
        Wallet.register(this);
        Video.register(this);
    }

    /** path without the leading "/", e.g. "api/main/login" */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger("backend.port", 18080);
        new Backend(State.seeded()).start(port);
        System.out.println("[backend] listening on http://127.0.0.1:" + port);
    }

    public void start(int port) throws IOException {
        // answers go out at once (no Nagle delay between the head and the body of small answers)
        System.setProperty("sun.net.httpserver.nodelay", "true");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        Map<String, Object> body = new LinkedHashMap<>();
        int httpCode = 200;
        try {
            Req req = Req.parse(ex, readAll(ex.getRequestBody()), state);
            if (path.startsWith("stub/upload/")) {
                // an upload address handed out by the backend: the body is the file, the auth a header
                boolean stored;
                synchronized (state) {
                    stored = state.receiveUpload(path.substring("stub/upload/".length()),
                            ex.getRequestHeaders().getFirst("Authorization"), req.raw);
                }
                send(ex, stored ? 200 : 403, "{\"stored\":" + stored + "}");
                return;
            }
            if ("PUT".equals(ex.getRequestMethod())) {
                // Aliyun OSS's PutObject, as the SDK sends it to a bucket's own domain (oss.endpoint
                // names this server by a host name): PUT /<object key>. The object is kept under its
                // key; the answer is OSS's (200, the content's MD5 as ETag)
                synchronized (state) {
                    state.uploads.put(path, req.raw);
                }
                ex.getResponseHeaders().set("ETag", "\"" + State.md5(req.raw).toUpperCase() + "\"");
                ex.getResponseHeaders().set("x-oss-request-id", java.util.UUID.randomUUID().toString());
                ex.sendResponseHeaders(200, -1);
                ex.close();
                return;
            }
            boolean stubFile = path.startsWith("stub/file/");
            byte[] file;
            synchronized (state) {
                file = state.uploads.get(stubFile ? path.substring("stub/file/".length()) : path);
            }
            if (stubFile || file != null && "GET".equals(ex.getRequestMethod())) {
                // a stored upload (video, chat image, photo; an OSS object at its own path), served
                // for the app to show or play
                if (file == null) {
                    send(ex, 404, "{}");
                } else {
                    ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
                    ex.sendResponseHeaders(200, file.length);
                    try (OutputStream os = ex.getResponseBody()) {
                        os.write(file);
                    }
                }
                return;
            }
            if (path.equals("stub/qr")) {
                // a QR code picture of ?text=, drawn with ZXing when it is on the class path
                byte[] png = qrPng(req.get("text"));
                if (png == null) {
                    send(ex, 404, "{}");
                } else {
                    ex.getResponseHeaders().set("Content-Type", "image/png");
                    ex.sendResponseHeaders(200, png.length);
                    try (OutputStream os = ex.getResponseBody()) {
                        os.write(png);
                    }
                }
                return;
            }
            if (path.equals("stub/sms")) {
                // what an SMS gateway would deliver: the last code issued to a phone
                String code;
                synchronized (state) {
                    code = state.smsCodes.get(req.get("phone"));
                }
                send(ex, 200, GSON.toJson(java.util.Collections.singletonMap("code", code)));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                httpCode = 404;
                throw new ApiError(404, "no such endpoint: " + path);
            }
            Object data;
            synchronized (state) {
                data = route.handle(req);
            }
            body.put("code", 200);
            body.put("msg", "操作成功");
            body.put("status", OK);
            body.put("data", data);
        } catch (ApiError e) {
            body.put("code", e.code);
            body.put("msg", e.getMessage());
            body.put("status", "FAIL");
            body.put("data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            httpCode = 500;
            body.put("code", 500);
            body.put("msg", String.valueOf(e));
            body.put("status", "FAIL");
            body.put("data", null);
        }
        send(ex, httpCode, GSON.toJson(body));
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A 300×300 PNG QR code of text, or null without ZXing (looked up at run time: it is optional). */
    static byte[] qrPng(String text) {
        try {
            Class<?> format = Class.forName("com.google.zxing.BarcodeFormat");
            Class<?> writer = Class.forName("com.google.zxing.qrcode.QRCodeWriter");
            @SuppressWarnings({"unchecked", "rawtypes"}) Object qr = Enum.valueOf((Class) format, "QR_CODE");
            Object matrix = writer.getMethod("encode", String.class, format, int.class, int.class)
                    .invoke(writer.getDeclaredConstructor().newInstance(), text, qr, 300, 300);
            java.lang.reflect.Method get = matrix.getClass().getMethod("get", int.class, int.class);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(300, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) {
                    img.setRGB(x, y, (Boolean) get.invoke(matrix, x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (ReflectiveOperationException | IOException | RuntimeException e) {
            return null;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** One page of a list in BaseListModel's shape: list, page, totalPages. */
    public static Map<String, Object> page(List<?> all, int page, int pageLimit) {
        if (page < 1) page = 1;
        if (pageLimit < 1) pageLimit = 10;
        int from = Math.min((page - 1) * pageLimit, all.size());
        int to = Math.min(from + pageLimit, all.size());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", new ArrayList<>(all.subList(from, to)));
        m.put("page", page);
        m.put("totalPages", Math.max(1, (all.size() + pageLimit - 1) / pageLimit));
        return m;
    }

    /** A whole list in BaseListModel's shape, for the lists the app asks for without paging. */
    public static Map<String, Object> all(List<?> list) {
        return page(list, 1, Math.max(1, list.size()));
    }

    /** A request: its form, query and multipart text fields, uploaded files and the caller's token. */
    public static class Req {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        final byte[] raw;
        final State state;
        /** This server as the caller reached it, e.g. "http://127.0.0.1:18080", for addresses it hands out. */
        public String baseUrl = "";

        Req(byte[] raw, State state) {
            this.raw = raw;
            this.state = state;
        }

        static Req parse(HttpExchange ex, byte[] raw, State state) {
            Req r = new Req(raw, state);
            String host = ex.getRequestHeaders().getFirst("Host");
            r.baseUrl = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) r.form(query);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                r.multipart(raw, type.substring(type.indexOf("boundary=") + 9));
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                r.form(new String(raw, StandardCharsets.UTF_8));
            }
            return r;
        }

        private void form(String s) {
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
                } catch (Exception e) {
                    params.put(k, v);
                }
            }
        }

        private void multipart(byte[] raw, String boundary) {
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) continue;
                String head = part.substring(0, headEnd);
                String content = part.substring(headEnd + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) {
                    files.put(name.group(1), bytes);
                } else {
                    params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int getInt(String name, int def) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The caller's field, refused with msg when empty. */
        public String need(String name, String msg) {
            String v = get(name).trim();
            if (v.isEmpty()) throw new ApiError(msg);
            return v;
        }

        /** The logged-in user, or null. */
        public Map<String, Object> userOrNull() {
            return state.userByToken(get("token"));
        }

        /** The logged-in user; a call without a valid token is refused. */
        public Map<String, Object> user() {
            Map<String, Object> u = userOrNull();
            if (u == null) throw new ApiError(401, "请先登录");
            return u;
        }
    }
}
