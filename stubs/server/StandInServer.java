// Stands in for the app's server: a local HTTP server that answers the app's REST calls from the data in seed.json.
package server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * Serves the paths of the app's Retrofit interfaces below baseUrl(). Every call but register,
 * password/reset, the support form and the pictures the app loads without credentials (logo, news
 * pictures, news category icons, contact photos) needs HTTP Basic credentials (e-mail and password
 * of a seed user). Requests are handled one at a time.
 */
public final class StandInServer {
    private final HttpServer http;
    private final Store store;
    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class).serializeNulls();

    private StandInServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Loads the seed (and the files in "files" next to it) and starts on a free port of 127.0.0.1. */
    public static StandInServer start(Path seedFile) throws IOException {
        return start(seedFile, 0);
    }

    @SuppressWarnings("unchecked")
    public static StandInServer start(Path seedFile, int port) throws IOException {
        Object seed = new Moshi.Builder().build().adapter(Object.class).fromJson(Files.readString(seedFile));
        Path dir = seedFile.toAbsolutePath().getParent();
        // The company's chat server starts with it, holding the chat accounts of the seed.
        org.gallarel.android.sdk.internal.server.ChatServer.start();
        Store store = new Store((Map<String, Object>) seed, dir.resolve("files"));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInServer server = new StandInServer(http, store);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** What the server keeps of the device registered under the installation id, or null. */
    public Map<String, Object> device(String installationId) {
        return store.device(installationId);
    }

    public void stop() {
        http.stop(0);
    }

    /** The sick notes received (user, file, fileKey, fileIv, receivedAt), for tests. */
    public List<Map<String, Object>> sickNotes() {
        return store.sickNotes();
    }

    /** The support forms received, as their JSON bodies plus receivedAt, for tests. */
    public List<Map<String, Object>> supportForms() {
        return store.supportForms();
    }

    /** The content of a file the server keeps, for tests. */
    public byte[] fileData(String name) {
        return store.file(name).data;
    }

    /** Start command: java server.StandInServer [seed.json] [port]; runs until the process ends. */
    public static void main(String[] args) throws IOException {
        Path seed = Paths.get(args.length > 0 ? args[0] : "stubs/server/seed.json");
        StandInServer server = start(seed, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Stand-in server at " + server.baseUrl());
    }

    // ---------------------------------------------------------------- request handling

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getRawPath().replaceAll("^/+", "");
            byte[] body = exchange.getRequestBody().readAllBytes();
            Object answer = route(exchange, method, path, body);
            if (answer instanceof Store.StoredFile) {
                Store.StoredFile file = (Store.StoredFile) answer;
                exchange.getResponseHeaders().set("Content-Type", file.mimeType);
                send(exchange, 200, file.data);
            } else if (answer == null) {
                exchange.sendResponseHeaders(204, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                send(exchange, 200, json.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Store.Failure failure) {
            fail(exchange, failure.status, failure.getMessage());
        } catch (RuntimeException | IOException e) {
            // Bodies the app would never send (wrong JSON, wrong types) end here.
            fail(exchange, 400, "Bad request: " + e);
        } finally {
            exchange.close();
        }
    }

    private void fail(HttpExchange exchange, int status, String message) throws IOException {
        if (status == 401) {
            exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"stand-in\"");
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        String body = json.toJson(Map.of("statusCode", status, "message", message));
        send(exchange, status, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] data) throws IOException {
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        }
    }

    /** The base for absolute URLs in answers, taken from the Host the client used (an emulator reaches the host as 10.0.2.2). */
    private String base(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort()) + "/";
    }

    /** The user named by the Basic credentials of the Authorization header; 401 when there is none. */
    private Map<String, Object> user(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header != null && header.regionMatches(true, 0, "Basic ", 0, 6)) {
            String decoded;
            try {
                decoded = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                decoded = "";
            }
            int colon = decoded.indexOf(':');
            if (colon > 0) {
                Map<String, Object> user = store.authenticate(decoded.substring(0, colon), decoded.substring(colon + 1));
                if (user != null) {
                    return user;
                }
            }
        }
        throw new Store.Failure(401, "Unauthorized.");
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> jsonBody(byte[] body) throws IOException {
        return (Map<String, Object>) Store.normalize(json.fromJson(new String(body, StandardCharsets.UTF_8)));
    }

    private static Map<String, String> form(byte[] body) {
        return Forms.urlEncoded(new String(body, StandardCharsets.UTF_8));
    }

    private static List<Forms.Part> parts(HttpExchange exchange, byte[] body) {
        return Forms.multipart(exchange.getRequestHeaders().getFirst("Content-Type"), body);
    }

    private Object route(HttpExchange exchange, String method, String path, byte[] body) throws IOException {
        String[] p = path.split("/");
        String route = method + " " + path;
        Map<String, String> query = Forms.urlEncoded(exchange.getRequestURI().getRawQuery());

        // Calls without Basic credentials.
        if (route.equals("POST register")) {
            store.register(form(body));
            return null;
        }
        if (route.equals("POST password/reset")) {
            store.requestPasswordReset(form(body).get("email"));
            return null;
        }
        if (method.equals("POST") && path.equals(store.supportPath() + "/api/support")) {
            store.addSupportForm(exchange.getRequestHeaders().getFirst("Authorization"), jsonBody(body));
            return null;
        }
        if (method.equals("GET") && p.length == 2 && p[0].equals("files") && store.isPublicFile(p[1])) {
            return store.file(p[1]);
        }

        Map<String, Object> user = user(exchange);
        if (route.equals("POST login")) {
            return store.login(user);
        }
        if (route.equals("PUT password")) {
            Map<String, String> f = form(body);
            store.changePassword(user, f.get("oldPassword"), f.get("newPassword"));
            return null;
        }
        if (route.equals("POST terms-of-use/accept")) {
            store.acceptTermsOfUse(user);
            return null;
        }
        if (route.equals("GET changes")) {
            String since = query.get("since");
            return store.changes(user, since == null || since.isEmpty() ? null : Long.valueOf(since),
                    Boolean.parseBoolean(query.get("force_full_personal_sync")), base(exchange));
        }
        if (method.equals("GET") && p.length == 2 && p[0].equals("files")) {
            Store.StoredFile file = store.file(p[1]);
            if (file == null) {
                throw new Store.Failure(404, "Not found.");
            }
            return file;
        }
        // news/{id}/like, news/{id}/read
        if (p.length == 3 && p[0].equals("news")) {
            if (p[2].equals("like") && (method.equals("POST") || method.equals("DELETE"))) {
                store.likeNews(user, p[1], method.equals("POST"));
                return null;
            }
            if (p[2].equals("read") && method.equals("POST")) {
                store.markRead(user, p[1]);
                return null;
            }
        }
        // news-categories/{id}/subscription
        if (p.length == 3 && p[0].equals("news-categories") && p[2].equals("subscription")
                && (method.equals("POST") || method.equals("DELETE"))) {
            store.subscribe(user, p[1], method.equals("POST"));
            return null;
        }
        if (route.equals("POST news-comments")) {
            return store.createComment(user, jsonBody(body));
        }
        if (method.equals("PUT") && p.length == 2 && p[0].equals("news-comments")) {
            store.editComment(user, p[1], jsonBody(body));
            return null;
        }
        if (route.equals("POST surveys")) {
            store.answerSurvey(user, jsonBody(body));
            return null;
        }
        if (method.equals("GET") && p.length == 3 && p[0].equals("surveys") && p[2].equals("results")) {
            return store.surveyResults(p[1]);
        }
        if (route.equals("POST posts")) {
            return store.createPost(user, jsonBody(body));
        }
        if (p.length == 2 && p[0].equals("posts")) {
            if (method.equals("POST")) {
                store.updatePost(user, p[1], jsonBody(body));
                return null;
            }
            if (method.equals("DELETE")) {
                store.deletePost(user, p[1]);
                return null;
            }
        }
        if (method.equals("POST") && p.length == 3 && p[0].equals("posts") && p[2].equals("attachments")) {
            store.addAttachments(user, p[1], parts(exchange, body));
            return null;
        }
        if (route.equals("POST attachments/remove")) {
            store.removeAttachments(user, jsonBody(body));
            return null;
        }
        if (route.equals("POST time-tracker/bookings")) {
            store.addBookings(user, jsonBody(body));
            return null;
        }
        if (route.equals("GET time-tracker/users")) {
            String available = query.get("isAvailable");
            return store.availability(available == null || available.isEmpty() ? null : Integer.valueOf(available));
        }
        if (route.equals("POST sick-notes")) {
            store.addSickNote(user, parts(exchange, body));
            return null;
        }
        if (route.equals("POST avatar")) {
            Forms.Part avatar = null;
            for (Forms.Part part : parts(exchange, body)) {
                if ("avatar".equals(part.name)) {
                    avatar = part;
                }
            }
            store.setAvatar(user, avatar);
            return null;
        }
        if (route.equals("PUT chat/register")) {
            store.registerChat(user, form(body).get("password"));
            return null;
        }
        if (route.equals("PATCH chat/reactivate")) {
            store.reactivateChat(user, form(body).get("password"));
            return null;
        }
        if (route.equals("POST devices/gcm")) {
            Map<String, String> f = form(body);
            store.registerDevice(user, f.get("registration_id"), f.get("installation_id"));
            return null;
        }
        // device/{installationId}/push/reactivate|deactivate
        if (method.equals("POST") && p.length == 4 && p[0].equals("device") && p[2].equals("push")
                && (p[3].equals("reactivate") || p[3].equals("deactivate"))) {
            store.setDeviceActive(user, p[1], form(body).get("tag"), p[3].equals("reactivate"));
            return null;
        }
        throw new Store.Failure(404, "No such endpoint: " + method + " /" + path);
    }
}
