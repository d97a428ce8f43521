// Stands in for the app's server: its in-memory data, loaded from seed.json, and what each call does to it.
package server;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Stream;

final class Store {
    /** An answer other than 2xx, with the message of its error body. */
    static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A stored file: its bytes and content type. */
    static final class StoredFile {
        final byte[] data;
        final String mimeType;

        StoredFile(byte[] data, String mimeType) {
            this.data = data;
            this.mimeType = mimeType;
        }
    }

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** The seed's entity lists by name; every entity carries the time of its last change in "_changed". */
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    /** Ids removed per synced collection, with the time of removal. */
    private final Map<String, Map<String, Long>> deleted = new LinkedHashMap<>();
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final Map<String, Object> configuration;
    private final List<Map<String, Object>> registrations = new ArrayList<>();
    private final Set<String> resetRequests = new HashSet<>();
    private final List<Map<String, Object>> sickNotes = new ArrayList<>();
    private final List<Map<String, Object>> supportForms = new ArrayList<>();
    private final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();
    private long clock;

    @SuppressWarnings("unchecked")
    Store(Map<String, Object> given, Path fileDir) throws IOException {
        Map<String, Object> seed = (Map<String, Object>) normalize(given);
        configuration = new LinkedHashMap<>((Map<String, Object>) seed.get("configuration"));
        long start = tick();
        for (String table : List.of("users", "newsCategories", "news", "newsDocuments", "surveys", "surveyQuestions",
                "surveyAnswers", "newsComments", "boards", "posts", "postAttachments", "contacts", "documentCategories",
                "documents", "bookings")) {
            List<Map<String, Object>> rows = new ArrayList<>();
            Object rowsGiven = seed.get(table);
            if (rowsGiven != null) {
                for (Object row : (List<Object>) rowsGiven) {
                    Map<String, Object> copy = new LinkedHashMap<>((Map<String, Object>) row);
                    copy.put("_changed", start);
                    rows.add(copy);
                }
            }
            tables.put(table, rows);
        }
        for (Map<String, Object> user : table("users")) {
            if (user.get("matrixId") != null) {
                registerChatAccount(user);
            }
        }
        if (Files.isDirectory(fileDir)) {
            try (Stream<Path> list = Files.list(fileDir)) {
                for (Path file : (Iterable<Path>) list::iterator) {
                    String name = file.getFileName().toString();
                    files.put(name, new StoredFile(Files.readAllBytes(file), mimeType(name, null)));
                }
            }
        }
    }

    /** Copies parsed JSON with whole numbers as Long, so they go out as 5 rather than 5.0. */
    @SuppressWarnings("unchecked")
    static Object normalize(Object value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                copy.put(entry.getKey(), normalize(entry.getValue()));
            }
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                copy.add(normalize(item));
            }
            return copy;
        }
        if (value instanceof Double && (Double) value == Math.rint((Double) value) && !Double.isInfinite((Double) value)) {
            return ((Double) value).longValue();
        }
        return value;
    }

    // ---------------------------------------------------------------- time and lookups

    /** Strictly increasing milliseconds, so "changed after since" never misses a change made in the same millisecond. */
    private long tick() {
        clock = Math.max(System.currentTimeMillis(), clock + 1);
        return clock;
    }

    private List<Map<String, Object>> table(String name) {
        return tables.get(name);
    }

    private Map<String, Object> find(String table, Object id) {
        for (Map<String, Object> row : table(table)) {
            if (Objects.equals(row.get("id"), String.valueOf(id))) {
                return row;
            }
        }
        return null;
    }

    private Map<String, Object> require(String table, String id) {
        Map<String, Object> row = find(table, id);
        if (row == null) {
            throw new Failure(404, "Not found.");
        }
        return row;
    }

    private void touch(Map<String, Object> row) {
        row.put("_changed", tick());
    }

    private void remove(String table, Map<String, Object> row, String... collections) {
        table(table).remove(row);
        long now = tick();
        for (String collection : collections) {
            deleted.computeIfAbsent(collection, k -> new LinkedHashMap<>()).put((String) row.get("id"), now);
        }
    }

    private static String date(Object value) {
        return value == null ? null : DATE.format(Instant.parse((String) value));
    }

    private static String now() {
        return DATE.format(Instant.now());
    }

    private static long number(Object value) {
        return value == null ? 0L : ((Number) value).longValue();
    }

    private static boolean flag(Object value) {
        return Boolean.TRUE.equals(value);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> row, String key) {
        Object value = row.get(key);
        if (value == null) {
            value = new ArrayList<>();
            row.put(key, value);
        }
        return (List<Object>) value;
    }

    static String mimeType(String name, String given) {
        if (given != null && !given.isEmpty() && !given.contains("*")) {
            return given;
        }
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".gif")) return "image/gif";
        if (lower.endsWith(".pdf")) return "application/pdf";
        if (lower.endsWith(".mp4")) return "video/mp4";
        if (lower.endsWith(".txt")) return "text/plain";
        return "application/octet-stream";
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    private String url(String base, String file) {
        return file == null ? null : base + "files/" + file;
    }

    private int fileSize(String file) {
        StoredFile stored = file == null ? null : files.get(file);
        return stored == null ? 0 : stored.data.length;
    }

    /** Keeps an uploaded file under a new unique name and returns that name. */
    private String storeFile(String originalName, String contentType, byte[] data) {
        String ext = extension(originalName == null ? "" : originalName);
        String name = UUID.randomUUID() + (ext.isEmpty() ? "" : "." + ext);
        files.put(name, new StoredFile(data, mimeType(originalName == null ? "" : originalName, contentType)));
        return name;
    }

    StoredFile file(String name) {
        return files.get(name);
    }

    /**
     * Whether a file is one that the app loads without credentials: the logo, a news picture, a news
     * category's icon or a contact's photo. Documents, board pictures and the rest need them.
     */
    boolean isPublicFile(String name) {
        if (name.equals(configuration.get("logo"))) {
            return true;
        }
        for (String[] field : new String[][]{{"news", "image"}, {"newsCategories", "image"}, {"contacts", "profileFile"}}) {
            for (Map<String, Object> row : table(field[0])) {
                if (name.equals(row.get(field[1]))) {
                    return true;
                }
            }
        }
        return false;
    }

    String supportPath() {
        return (String) configuration.get("supportApiUrl");
    }

    // ---------------------------------------------------------------- accounts

    /** The user whose e-mail and password these are, or null. */
    Map<String, Object> authenticate(String email, String password) {
        for (Map<String, Object> user : table("users")) {
            if (((String) user.get("email")).equalsIgnoreCase(email) && Objects.equals(user.get("password"), password)) {
                return user;
            }
        }
        return null;
    }

    private Map<String, Object> userByEmail(String email) {
        for (Map<String, Object> user : table("users")) {
            if (((String) user.get("email")).equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    Map<String, Object> login(Map<String, Object> user) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", flag(user.get("mustChangePassword")) ? "VALID_SET_PASSWORD" : "VALID");
        answer.put("termsAccepted", flag(user.get("termsAccepted")));
        answer.put("resyncRequired", flag(user.get("resyncRequired")));
        answer.put("userId", user.get("id"));
        return answer;
    }

    void register(Map<String, String> form) {
        String email = form.get("email");
        if (blank(form.get("firstName")) || blank(form.get("lastName")) || blank(email)) {
            throw new Failure(400, "firstName, lastName and email are required.");
        }
        if (userByEmail(email) != null) {
            throw new Failure(409, "Already registered.");
        }
        for (Map<String, Object> registration : registrations) {
            if (((String) registration.get("email")).equalsIgnoreCase(email)) {
                throw new Failure(409, "Already registered.");
            }
        }
        Map<String, Object> registration = new LinkedHashMap<>(form);
        registration.put("requestedAt", now());
        registrations.add(registration);
    }

    void requestPasswordReset(String email) {
        if (blank(email)) {
            throw new Failure(400, "email is required.");
        }
        Map<String, Object> user = userByEmail(email);
        if (user == null) {
            throw new Failure(404, "User not found.");
        }
        if (!resetRequests.add(((String) user.get("email")).toLowerCase())) {
            throw new Failure(409, "Reset already requested.");
        }
    }

    void changePassword(Map<String, Object> user, String oldPassword, String newPassword) {
        if (!Objects.equals(user.get("password"), oldPassword)) {
            throw new Failure(401, "Wrong password.");
        }
        if (blank(newPassword)) {
            throw new Failure(400, "newPassword is required.");
        }
        user.put("password", newPassword);
        user.put("mustChangePassword", false);
        resetRequests.remove(((String) user.get("email")).toLowerCase());
        touch(user);
    }

    void acceptTermsOfUse(Map<String, Object> user) {
        user.put("termsAccepted", true);
        touch(user);
    }

    void registerChat(Map<String, Object> user, String password) {
        if (blank(password)) {
            throw new Failure(400, "password is required.");
        }
        user.put("chatPassword", password);
        user.put("chatState", "ACTIVATED");
        if (user.get("matrixId") == null) {
            String local = ((String) user.get("email")).replaceAll("@.*", "");
            user.put("matrixId", "@" + local + ":chat.example.org");
        }
        registerChatAccount(user);
        touch(user);
    }

    /** Makes the user's account on the chat server, named as the staff list names them. */
    private void registerChatAccount(Map<String, Object> user) {
        org.gallarel.android.sdk.internal.server.ChatServer.get()
                .register((String) user.get("matrixId"), user.get("firstName") + " " + user.get("lastName"));
    }

    void reactivateChat(Map<String, Object> user, String password) {
        if (user.get("matrixId") == null) {
            throw new Failure(404, "Not registered for chat.");
        }
        if (blank(password)) {
            throw new Failure(400, "password is required.");
        }
        user.put("chatPassword", password);
        user.put("chatState", "ACTIVATED");
        touch(user);
    }

    void setAvatar(Map<String, Object> user, Forms.Part part) {
        if (part == null) {
            throw new Failure(400, "avatar part is required.");
        }
        String name = storeFile(part.fileName, part.contentType, part.data);
        user.put("avatar", name);
        user.put("avatarOriginalName", part.fileName);
        touch(user);
    }

    // ---------------------------------------------------------------- devices, sick notes, support

    void registerDevice(Map<String, Object> user, String registrationId, String installationId) {
        if (blank(registrationId) || blank(installationId)) {
            throw new Failure(400, "registration_id and installation_id are required.");
        }
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("user", user.get("id"));
        device.put("registrationId", registrationId);
        device.put("active", true);
        devices.put(installationId, device);
    }

    /** The device registered under the installation id (user, registrationId, active, tag), or null. */
    Map<String, Object> device(String installationId) {
        Map<String, Object> device = devices.get(installationId);
        return device == null ? null : new LinkedHashMap<>(device);
    }

    void setDeviceActive(Map<String, Object> user, String installationId, String tag, boolean active) {
        Map<String, Object> device = devices.get(installationId);
        if (device == null || !Objects.equals(device.get("user"), user.get("id"))) {
            throw new Failure(404, "Unknown installation.");
        }
        device.put("active", active);
        device.put("tag", tag);
    }

    void addSickNote(Map<String, Object> user, List<Forms.Part> parts) {
        Forms.Part file = null;
        Forms.Part key = null;
        Forms.Part iv = null;
        for (Forms.Part part : parts) {
            if ("file".equals(part.name)) file = part;
            if ("fileKey".equals(part.name)) key = part;
            if ("fileIv".equals(part.name)) iv = part;
        }
        if (file == null || key == null || iv == null) {
            throw new Failure(400, "file, fileKey and fileIv are required.");
        }
        Map<String, Object> note = new LinkedHashMap<>();
        note.put("user", user.get("id"));
        note.put("file", storeFile(file.fileName, file.contentType, file.data));
        note.put("fileKey", key.text());
        note.put("fileIv", iv.text());
        note.put("receivedAt", now());
        sickNotes.add(note);
    }

    List<Map<String, Object>> sickNotes() {
        return sickNotes;
    }

    List<Map<String, Object>> supportForms() {
        return supportForms;
    }

    void addSupportForm(String authorization, Map<String, Object> form) {
        String token = (String) configuration.get("supportToken");
        if (authorization == null || token == null || !(authorization.equals(token) || authorization.endsWith(" " + token))) {
            throw new Failure(401, "Unauthorized.");
        }
        if (form == null || blank((String) form.get("topic")) || blank((String) form.get("description"))) {
            throw new Failure(400, "topic and description are required.");
        }
        Map<String, Object> stored = new LinkedHashMap<>(form);
        stored.put("receivedAt", now());
        supportForms.add(stored);
    }

    // ---------------------------------------------------------------- news

    void likeNews(Map<String, Object> user, String newsId, boolean like) {
        Map<String, Object> news = require("news", newsId);
        List<Object> likedBy = list(news, "likedBy");
        boolean changed = like ? !likedBy.contains(user.get("id")) && likedBy.add(user.get("id")) : likedBy.remove(user.get("id"));
        if (changed) {
            touch(news);
        }
    }

    void markRead(Map<String, Object> user, String newsId) {
        Map<String, Object> news = require("news", newsId);
        List<Object> readBy = list(news, "readBy");
        if (!readBy.contains(user.get("id"))) {
            readBy.add(user.get("id"));
            touch(news);
        }
    }

    void subscribe(Map<String, Object> user, String categoryId, boolean subscribe) {
        Map<String, Object> category = require("newsCategories", categoryId);
        List<Object> unsubscribed = list(user, "unsubscribedCategories");
        boolean changed = subscribe ? unsubscribed.remove(categoryId) : !unsubscribed.contains(categoryId) && unsubscribed.add(categoryId);
        if (changed) {
            // The category goes out again so that the user's next sync carries the new "subscribed".
            touch(category);
        }
    }

    Map<String, Object> createComment(Map<String, Object> user, Map<String, Object> body) {
        if (body == null || blank((String) body.get("text"))) {
            throw new Failure(400, "text is required.");
        }
        Map<String, Object> news = require("news", (String) body.get("news"));
        if (!flag(news.get("commentsEnabled"))) {
            throw new Failure(400, "Comments are disabled.");
        }
        Object reply = body.get("reply");
        if (reply != null) {
            Map<String, Object> parent = require("newsComments", (String) reply);
            if (!Objects.equals(parent.get("newsId"), news.get("id"))) {
                throw new Failure(400, "The reply belongs to other news.");
            }
        }
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("id", UUID.randomUUID().toString());
        comment.put("newsId", news.get("id"));
        comment.put("text", body.get("text"));
        comment.put("prohibitedContent", false);
        comment.put("createdAt", DATE.format(Instant.now()));
        comment.put("replyOn", reply);
        comment.put("creator", user.get("id"));
        touch(comment);
        table("newsComments").add(comment);
        return Map.of("id", comment.get("id"));
    }

    void editComment(Map<String, Object> user, String commentId, Map<String, Object> body) {
        Map<String, Object> comment = require("newsComments", commentId);
        if (!Objects.equals(comment.get("creator"), user.get("id"))) {
            throw new Failure(403, "Not your comment.");
        }
        if (body == null || blank((String) body.get("text"))) {
            throw new Failure(400, "text is required.");
        }
        comment.put("text", body.get("text"));
        touch(comment);
    }

    // ---------------------------------------------------------------- surveys

    @SuppressWarnings("unchecked")
    void answerSurvey(Map<String, Object> user, Map<String, Object> body) {
        if (body == null || body.get("survey") == null || !(body.get("surveyAnswers") instanceof List)) {
            throw new Failure(400, "survey and surveyAnswers are required.");
        }
        String surveyId = (String) body.get("survey");
        require("surveys", surveyId);
        for (Object answer : (List<Object>) body.get("surveyAnswers")) {
            Map<String, Object> a = (Map<String, Object>) answer;
            Map<String, Object> question = require("surveyQuestions", (String) a.get("question"));
            long result = number(a.get("result"));
            if (!Objects.equals(question.get("survey"), surveyId) || result < 0 || result > number(question.get("maxChoiceNumber"))) {
                throw new Failure(400, "Invalid answer.");
            }
        }
        // A user's later answers to the same survey replace the earlier ones.
        table("surveyAnswers").removeIf(row -> Objects.equals(row.get("survey"), surveyId) && Objects.equals(row.get("user"), user.get("id")));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("survey", surveyId);
        row.put("user", user.get("id"));
        row.put("surveyAnswers", body.get("surveyAnswers"));
        table("surveyAnswers").add(row);
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> surveyResults(String surveyId) {
        Map<String, Object> survey = require("surveys", surveyId);
        List<Map<String, Object>> submissions = new ArrayList<>();
        for (Map<String, Object> row : table("surveyAnswers")) {
            if (Objects.equals(row.get("survey"), surveyId)) {
                submissions.add(row);
            }
        }
        List<Map<String, Object>> questions = new ArrayList<>();
        for (Map<String, Object> q : table("surveyQuestions")) {
            if (Objects.equals(q.get("survey"), surveyId)) {
                questions.add(q);
            }
        }
        questions.sort((a, b) -> Long.compare(number(a.get("position")), number(b.get("position"))));
        List<Object> results = new ArrayList<>();
        for (Map<String, Object> q : questions) {
            TreeMap<Long, Integer> counts = new TreeMap<>();
            int total = 0;
            for (Map<String, Object> submission : submissions) {
                for (Object answer : (List<Object>) submission.get("surveyAnswers")) {
                    Map<String, Object> a = (Map<String, Object>) answer;
                    if (Objects.equals(a.get("question"), q.get("id"))) {
                        counts.merge(number(a.get("result")), 1, Integer::sum);
                        total++;
                    }
                }
            }
            // Every choice of the question, from 1 to its maxChoiceNumber, also those nobody chose.
            List<Object> answers = new ArrayList<>();
            for (long choice = 1; choice <= number(q.get("maxChoiceNumber")); choice++) {
                answers.add(Map.of("answer", (int) choice, "answerCount", counts.getOrDefault(choice, 0)));
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("question", q.get("question"));
            result.put("choiceDescription", q.get("choiceDescription"));
            result.put("totalAnswers", total);
            result.put("answers", answers);
            results.add(result);
        }
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("id", survey.get("id"));
        summary.put("name", survey.get("name"));
        summary.put("totalResults", submissions.size());
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("survey", summary);
        answer.put("results", results);
        return answer;
    }

    // ---------------------------------------------------------------- boards

    private Map<String, Object> ownPost(Map<String, Object> user, String postId) {
        Map<String, Object> post = require("posts", postId);
        if (!Objects.equals(post.get("userId"), user.get("id"))) {
            throw new Failure(403, "Not your post.");
        }
        return post;
    }

    private void applyPostBody(Map<String, Object> post, Map<String, Object> body) {
        if (body == null || blank((String) body.get("title")) || blank((String) body.get("content")) || body.get("board") == null) {
            throw new Failure(400, "title, content and board are required.");
        }
        require("boards", (String) body.get("board"));
        post.put("title", body.get("title"));
        post.put("content", body.get("content"));
        post.put("contact", body.get("contact"));
        post.put("board", body.get("board"));
    }

    Map<String, Object> createPost(Map<String, Object> user, Map<String, Object> body) {
        Map<String, Object> post = new LinkedHashMap<>();
        applyPostBody(post, body);
        post.put("id", UUID.randomUUID().toString());
        post.put("userId", user.get("id"));
        // Nobody moderates here, so a new post is online at once.
        post.put("state", "online");
        post.put("declineReason", null);
        post.put("declineComment", null);
        post.put("createdAt", DATE.format(Instant.now()));
        post.put("expirationDate", null);
        touch(post);
        table("posts").add(post);
        return Map.of("postId", post.get("id"));
    }

    void updatePost(Map<String, Object> user, String postId, Map<String, Object> body) {
        Map<String, Object> post = ownPost(user, postId);
        applyPostBody(post, body);
        touch(post);
    }

    void deletePost(Map<String, Object> user, String postId) {
        Map<String, Object> post = ownPost(user, postId);
        for (Map<String, Object> attachment : new ArrayList<>(table("postAttachments"))) {
            if (Objects.equals(attachment.get("post"), postId)) {
                remove("postAttachments", attachment, "postAttachments", "personalPostAttachments");
            }
        }
        remove("posts", post, "posts", "personalPosts");
    }

    void addAttachments(Map<String, Object> user, String postId, List<Forms.Part> parts) {
        Map<String, Object> post = ownPost(user, postId);
        int added = 0;
        for (Forms.Part part : parts) {
            if (part.fileName == null) {
                continue;
            }
            Map<String, Object> attachment = new LinkedHashMap<>();
            attachment.put("id", UUID.randomUUID().toString());
            attachment.put("post", postId);
            attachment.put("file", storeFile(part.fileName, part.contentType, part.data));
            attachment.put("originalFileName", part.fileName);
            touch(attachment);
            table("postAttachments").add(attachment);
            added++;
        }
        if (added == 0) {
            throw new Failure(400, "No file part.");
        }
        touch(post);
    }

    @SuppressWarnings("unchecked")
    void removeAttachments(Map<String, Object> user, Map<String, Object> body) {
        if (body == null || !(body.get("attachments") instanceof List)) {
            throw new Failure(400, "attachments is required.");
        }
        for (Object id : (List<Object>) body.get("attachments")) {
            Map<String, Object> attachment = require("postAttachments", (String) id);
            Map<String, Object> post = ownPost(user, (String) attachment.get("post"));
            remove("postAttachments", attachment, "postAttachments", "personalPostAttachments");
            touch(post);
        }
    }

    // ---------------------------------------------------------------- time tracker

    @SuppressWarnings("unchecked")
    void addBookings(Map<String, Object> user, Map<String, Object> body) {
        if (!flag(user.get("timeTracker"))) {
            throw new Failure(400, "Not registered for time tracker.");
        }
        if (body == null || !(body.get("bookings") instanceof List)) {
            throw new Failure(400, "bookings is required.");
        }
        for (Object given : (List<Object>) body.get("bookings")) {
            Map<String, Object> booking = new LinkedHashMap<>((Map<String, Object>) given);
            if (booking.get("timestamp") == null || booking.get("in") == null) {
                throw new Failure(400, "timestamp and in are required.");
            }
            booking.put("user", user.get("id"));
            table("bookings").add(booking);
        }
    }

    /** Each time-tracking user with a booking, as its latest booking (by timestamp, in seconds) leaves it. */
    Map<String, Object> availability(Integer isAvailable) {
        List<Object> users = new ArrayList<>();
        for (Map<String, Object> user : table("users")) {
            if (!flag(user.get("timeTracker"))) {
                continue;
            }
            Map<String, Object> latest = null;
            for (Map<String, Object> booking : table("bookings")) {
                if (Objects.equals(booking.get("user"), user.get("id"))
                        && (latest == null || number(booking.get("timestamp")) >= number(latest.get("timestamp")))) {
                    latest = booking;
                }
            }
            if (latest == null) {
                continue;
            }
            long seconds = number(latest.get("timestamp"));
            boolean in = flag(latest.get("in"));
            boolean pause = !in && flag(latest.get("break"));
            if (isAvailable != null && (isAvailable == 1) != in) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("time", DATE.format(Instant.ofEpochSecond(seconds)));
            row.put("userId", user.get("id"));
            row.put("firstName", user.get("firstName"));
            row.put("lastName", user.get("lastName"));
            row.put("isAvailable", in);
            row.put("break", pause);
            row.put("breakComment", pause ? latest.get("breakComment") : null);
            row.put("breakSince", pause ? (int) seconds : null);
            Object interval = latest.get("breakInterval");
            row.put("breakUntil", pause && interval != null ? DATE.format(Instant.ofEpochSecond(seconds + number(interval) * 60)) : null);
            users.add(row);
        }
        return Map.of("users", users);
    }

    // ---------------------------------------------------------------- sync

    /** What changed after since (all when since is null), in the shape the app's Changes adapter reads. */
    Map<String, Object> changes(Map<String, Object> user, Long since, boolean fullPersonal, String base) {
        long from = since == null ? Long.MIN_VALUE : since;
        String me = (String) user.get("id");
        Set<String> visiblePosts = new HashSet<>();
        Set<String> ownPosts = new HashSet<>();
        for (Map<String, Object> post : table("posts")) {
            if ("online".equals(post.get("state"))) visiblePosts.add((String) post.get("id"));
            if (Objects.equals(post.get("userId"), me)) ownPosts.add((String) post.get("id"));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("news", diff("news", "news", from, row -> true, row -> news(row, base)));
        answer.put("newsCategories", diff("newsCategories", "newsCategories", from, row -> true, row -> category(row, user, base)));
        answer.put("contacts", diff("contacts", "contacts", from, row -> true, row -> contact(row, base)));
        answer.put("documents", diff("documents", "documents", from, row -> true, row -> document(row, base)));
        answer.put("documentCategories", diff("documentCategories", "documentCategories", from, row -> true, Store::documentCategory));
        answer.put("newsDocuments", diff("newsDocuments", "newsDocuments", from, row -> true, row -> newsDocument(row, base)));
        answer.put("appUsers", diff("users", "appUsers", from, row -> true, row -> appUser(row, base)));
        answer.put("surveys", diff("surveys", "surveys", from, row -> true, Store::plain));
        answer.put("surveyQuestions", diff("surveyQuestions", "surveyQuestions", from, row -> true, Store::plain));
        answer.put("newsComments", diff("newsComments", "newsComments", from, row -> true, row -> comment(row, user, base)));
        answer.put("boards", diff("boards", "boards", from, row -> true, row -> board(row, base)));
        answer.put("posts", diff("posts", "posts", from, row -> visiblePosts.contains(row.get("id")), row -> post(row, base, false)));
        long personalFrom = fullPersonal ? Long.MIN_VALUE : from;
        answer.put("personalPosts", diff("posts", "personalPosts", personalFrom, row -> ownPosts.contains(row.get("id")), row -> post(row, base, true)));
        answer.put("postAttachments", diff("postAttachments", "postAttachments", from, row -> visiblePosts.contains(row.get("post")), row -> attachment(row, base)));
        answer.put("personalPostAttachments", diff("postAttachments", "personalPostAttachments", personalFrom, row -> ownPosts.contains(row.get("post")), row -> attachment(row, base)));
        answer.put("configuration", configuration(base));
        answer.put("user", user(user, base));
        answer.put("timestamp", clock);
        if (since == null) {
            // A full sync is the resync the login asked for.
            user.put("resyncRequired", false);
        }
        return answer;
    }

    private interface RowTest {
        boolean test(Map<String, Object> row);
    }

    private interface RowView {
        Map<String, Object> view(Map<String, Object> row);
    }

    private Map<String, Object> diff(String table, String collection, long from, RowTest visible, RowView view) {
        List<Object> changed = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (number(row.get("_changed")) > from && visible.test(row)) {
                changed.add(view.view(row));
            }
        }
        List<Object> removed = new ArrayList<>();
        if (from != Long.MIN_VALUE) {
            for (Map.Entry<String, Long> entry : deleted.getOrDefault(collection, Map.of()).entrySet()) {
                if (entry.getValue() > from) {
                    removed.add(entry.getKey());
                }
            }
        }
        Map<String, Object> diff = new LinkedHashMap<>();
        diff.put("changed", changed);
        diff.put("deleted", removed);
        return diff;
    }

    // ---------------------------------------------------------------- views in the app's JSON shapes

    private static Map<String, Object> plain(Map<String, Object> row) {
        Map<String, Object> out = new LinkedHashMap<>(row);
        out.remove("_changed");
        return out;
    }

    private Map<String, Object> news(Map<String, Object> row, String base) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", row.get("id"));
        out.put("headline", row.get("headline"));
        out.put("image", url(base, (String) row.get("image")));
        out.put("content", row.get("content"));
        out.put("categoryId", row.get("categoryId"));
        out.put("important", flag(row.get("important")));
        String video = (String) row.get("video");
        out.put("video", url(base, video));
        out.put("videoSize", video == null ? null : fileSize(video));
        out.put("publishedAt", date(row.get("publishedAt")));
        out.put("visits", list(row, "readBy").size());
        out.put("likes", list(row, "likedBy").size());
        out.put("commentsEnabled", flag(row.get("commentsEnabled")));
        return out;
    }

    private Map<String, Object> category(Map<String, Object> row, Map<String, Object> user, String base) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", row.get("id"));
        out.put("name", row.get("name"));
        out.put("image", url(base, (String) row.get("image")));
        out.put("subscribed", !list(user, "unsubscribedCategories").contains(row.get("id")));
        return out;
    }

    private Map<String, Object> contact(Map<String, Object> row, String base) {
        Map<String, Object> out = plain(row);
        out.put("profileFile", url(base, (String) row.get("profileFile")));
        return out;
    }

    private Map<String, Object> document(Map<String, Object> row, String base) {
        String file = (String) row.get("file");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", row.get("id"));
        out.put("name", row.get("name"));
        out.put("size", fileSize(file));
        out.put("category", row.get("category"));
        out.put("mimeType", mimeType(file, null));
        out.put("fileExtension", extension(file));
        out.put("download", url(base, file));
        return out;
    }

    private static Map<String, Object> documentCategory(Map<String, Object> row) {
        return plain(row);
    }

    private Map<String, Object> newsDocument(Map<String, Object> row, String base) {
        String file = (String) row.get("file");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", row.get("id"));
        out.put("newsId", row.get("newsId"));
        out.put("originalName", row.get("originalName"));
        out.put("name", file);
        out.put("size", fileSize(file));
        out.put("mimeType", mimeType(file, null));
        out.put("createAt", date(row.get("createAt")));
        out.put("updatedAt", date(row.get("updatedAt")));
        out.put("download", url(base, file));
        return out;
    }

    private void putAvatar(Map<String, Object> out, Map<String, Object> user, String base) {
        String avatar = (String) user.get("avatar");
        out.put("avatarName", avatar);
        out.put("avatarOriginalName", avatar == null ? null : user.get("avatarOriginalName"));
        out.put("avatarSize", avatar == null ? null : String.valueOf(fileSize(avatar)));
        out.put("avatarMimeType", avatar == null ? null : files.get(avatar).mimeType);
        out.put("avatarDownload", url(base, avatar));
    }

    private String fullName(Map<String, Object> user) {
        return user.get("firstName") + " " + user.get("lastName");
    }

    private Map<String, Object> appUser(Map<String, Object> user, String base) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", user.get("id"));
        out.put("username", user.get("email"));
        out.put("chatEnabled", "ACTIVATED".equals(user.get("chatState")));
        out.put("matrixId", user.get("matrixId"));
        out.put("firstName", user.get("firstName"));
        out.put("lastName", user.get("lastName"));
        out.put("title", user.get("title"));
        putAvatar(out, user, base);
        return out;
    }

    private Map<String, Object> user(Map<String, Object> user, String base) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("firstName", user.get("firstName"));
        out.put("lastName", user.get("lastName"));
        out.put("title", user.get("title"));
        out.put("termsAccepted", flag(user.get("termsAccepted")));
        out.put("chatState", user.get("chatState"));
        putAvatar(out, user, base);
        return out;
    }

    private Map<String, Object> comment(Map<String, Object> row, Map<String, Object> user, String base) {
        Map<String, Object> creator = find("users", row.get("creator"));
        Map<String, Object> parent = row.get("replyOn") == null ? null : find("newsComments", row.get("replyOn"));
        Map<String, Object> parentCreator = parent == null ? null : find("users", parent.get("creator"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", row.get("id"));
        out.put("text", row.get("text"));
        out.put("prohibitedContent", flag(row.get("prohibitedContent")));
        out.put("createdAt", date(row.get("createdAt")));
        out.put("newsId", row.get("newsId"));
        out.put("replyOn", row.get("replyOn"));
        out.put("replyUsername", parentCreator == null ? null : fullName(parentCreator));
        out.put("creatorName", creator == null ? null : fullName(creator));
        out.put("creatorAvatar", creator == null ? null : url(base, (String) creator.get("avatar")));
        out.put("isOwner", Objects.equals(row.get("creator"), user.get("id")));
        return out;
    }

    private Map<String, Object> board(Map<String, Object> row, String base) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", row.get("id"));
        out.put("name", row.get("name"));
        out.put("iconFile", url(base, (String) row.get("iconFile")));
        out.put("iconSize", fileSize((String) row.get("iconFile")));
        out.put("createdAt", date(row.get("createdAt")));
        return out;
    }

    private Map<String, Object> post(Map<String, Object> row, String base, boolean personal) {
        Map<String, Object> first = null;
        int total = 0;
        for (Map<String, Object> attachment : table("postAttachments")) {
            if (Objects.equals(attachment.get("post"), row.get("id"))) {
                if (first == null) first = attachment;
                total++;
            }
        }
        Map<String, Object> author = find("users", row.get("userId"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", row.get("id"));
        out.put("title", row.get("title"));
        out.put("content", row.get("content"));
        out.put("contact", row.get("contact"));
        out.put("author", author == null ? "" : fullName(author));
        if (!personal) {
            out.put("userId", row.get("userId"));
        }
        out.put("totalAttachments", total);
        out.put("firstPostAttachment", first == null ? null : url(base, (String) first.get("file")));
        out.put("firstPostAttachmentSize", first == null ? null : fileSize((String) first.get("file")));
        out.put("board", row.get("board"));
        if (personal) {
            out.put("state", row.get("state"));
            out.put("declineReason", row.get("declineReason"));
            out.put("declineComment", row.get("declineComment"));
        }
        out.put("createdAt", date(row.get("createdAt")));
        out.put("expirationDate", date(row.get("expirationDate")));
        return out;
    }

    private Map<String, Object> attachment(Map<String, Object> row, String base) {
        String file = (String) row.get("file");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", row.get("id"));
        out.put("post", row.get("post"));
        out.put("file", url(base, file));
        out.put("fileName", file);
        out.put("fileSize", fileSize(file));
        out.put("fileMimeType", files.containsKey(file) ? files.get(file).mimeType : mimeType(file, null));
        out.put("originalFileName", row.get("originalFileName"));
        return out;
    }

    private Map<String, Object> configuration(String base) {
        Map<String, Object> out = new LinkedHashMap<>(configuration);
        out.put("logo", url(base, (String) configuration.get("logo")));
        String support = (String) configuration.get("supportApiUrl");
        out.put("supportApiUrl", support == null ? null : base + support);
        return out;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
