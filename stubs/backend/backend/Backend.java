package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the app's backend, which can't be had here: an HTTP server on the address of the
 * app's base URL setting. It answers the paths the app requests from data.json beside it, as
 * {"code":"1","data":...} or {"code":"0","data":reason}, and serves the project images in img/.
 */
public final class Backend {
    private static final Path DIR = Path.of("stubs", "backend");
    private static HttpServer server;
    private static JsonObject db;

    /** Starts the server once in this JVM. */
    public static synchronized void start(String baseUrl) throws IOException {
        if (server != null) {
            return;
        }
        db = JsonParser.parseString(Files.readString(DIR.resolve("data.json"))).getAsJsonObject();
        URI uri = URI.create(baseUrl);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", Backend::handle);
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", Files.readAllBytes(DIR.resolve("img").resolve(Path.of(path).getFileName())));
                return;
            }
            String[] p = path.split("/");
            // /personZWY/wx/<module>/<action>/<arguments>
            JsonElement answer = switch (p.length > 4 ? p[4] : "") {
                case "passwordLogin2" -> login(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                case "personMaps" -> ok(select("persons", r -> p[5].equals(text(r, "registerId"))));
                case "allProjectPage" -> ok(page(projects(p[7], false), p[5], p[6]));
                case "myProjectPage" -> ok(page(projects(p[7], true), p[5], p[6]));
                case "projectIncome" -> ok(page(select("incomes", r -> p[7].equals(text(r, "personId"))), p[5], p[6]));
                case "getProjectDetail" -> detail(p[6], exchange.getRequestHeaders().getFirst("Host"));
                default -> null;
            };
            if (answer == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json;charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (NoSuchFileException | ArrayIndexOutOfBoundsException e) {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private static JsonElement login(Map<String, String> form) throws IOException {
        JsonArray users = select("users", r -> text(r, "mobile").equals(form.get("mobile")));
        if (users.isEmpty()) {
            return fail("账号不存在");
        }
        JsonObject user = users.get(0).getAsJsonObject().deepCopy();
        if (!md5(text(user, "password")).equals(form.get("password"))) {
            return fail("密码错误");
        }
        user.remove("password");
        return ok(user);
    }

    /** All projects, or only the person's, each with the person's receiveState where there is one. */
    private static JsonArray projects(String personId, boolean mine) {
        JsonArray result = new JsonArray();
        for (JsonElement element : db.getAsJsonArray("projects")) {
            JsonObject project = element.getAsJsonObject().deepCopy();
            project.remove("images");
            JsonArray receives = select("receives", r -> personId.equals(text(r, "personId")) && text(r, "projectId").equals(text(project, "projectId")));
            if (!receives.isEmpty()) {
                project.add("receiveState", receives.get(0).getAsJsonObject().get("receiveState"));
            }
            if (!mine || !receives.isEmpty()) {
                result.add(project);
            }
        }
        return result;
    }

    private static JsonElement detail(String projectId, String host) {
        JsonArray found = select("projects", r -> projectId.equals(text(r, "projectId")));
        if (found.isEmpty()) {
            return fail("项目不存在");
        }
        JsonObject project = found.get(0).getAsJsonObject().deepCopy();
        JsonArray images = new JsonArray();
        for (JsonElement image : project.getAsJsonArray("images")) {
            JsonObject res = new JsonObject();
            res.addProperty("imgUrl", "http://" + host + "/img/" + image.getAsString());
            images.add(res);
        }
        project.remove("images");
        project.add("projectDetailResEntityList", images);
        return ok(project);
    }

    private static JsonObject page(JsonArray all, String page, String size) {
        int from = (Integer.parseInt(page) - 1) * Integer.parseInt(size);
        JsonArray records = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(all.size(), from + Integer.parseInt(size)); i++) {
            records.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("records", records);
        return result;
    }

    private static JsonArray select(String table, Predicate<JsonObject> filter) {
        JsonArray result = new JsonArray();
        for (JsonElement row : db.getAsJsonArray(table)) {
            if (filter.test(row.getAsJsonObject())) {
                result.add(row);
            }
        }
        return result;
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) ? row.get(field).getAsString() : "";
    }

    private static JsonObject ok(JsonElement data) {
        return answer("1", data);
    }

    private static JsonObject fail(String reason) {
        return answer("0", new JsonPrimitive(reason));
    }

    private static JsonObject answer(String code, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.add("data", data);
        return answer;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return form;
    }

    private static String md5(String text) throws IOException {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
