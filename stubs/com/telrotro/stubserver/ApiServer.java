package com.telrotro.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import io.openim.android.sdk.internal.IMServer;
import io.openim.android.sdk.models.UserInfo;

/**
 * Stand-in for the app's business API server (not available here): a small HTTP server on the
 * loopback address that keeps its data in memory and answers the endpoints the app calls, in the
 * envelope the app unwraps: {"errCode": 0, "errMsg": "", "errDlt": "", "data": ...}. Registration
 * and login create the IM user and its token in the in-memory IM server of this process.
 */
public class ApiServer {
    /** What account/verifyAnswer answers on success; the app compares it with its own text. */
    public static final String VERIFY_SUCCESS = "Verification successful";

    private static ApiServer running;

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, User> usersByPhone = new LinkedHashMap<>();
    private final Map<String, User> usersById = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    /** Uploaded files by object name, served back under {@link #FILES}. */
    private final Map<String, byte[]> files = new HashMap<>();
    /** The path prefix uploaded files are served at. */
    public static final String FILES = "files/";

    /** An endpoint's work: the request in, the envelope's data out, or an {@link ApiError}. */
    public interface Endpoint {
        Object handle(Call call) throws ApiError;
    }

    /** A refusal: the envelope's errCode and message. */
    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A registered user. */
    public static class User {
        public String userID, phoneNumber, passwordHash, nickname, faceURL = "", invitationCode, question, answer, chatToken;
    }

    /** One request: its JSON body (empty for other content), its headers and raw bytes. */
    public class Call {
        public final JsonObject body;
        public final Headers headers;
        public final byte[] raw;

        Call(JsonObject body, Headers headers, byte[] raw) {
            this.body = body;
            this.headers = headers;
            this.raw = raw;
        }

        /** The user whose chat token the "token" header carries. */
        public User user() throws ApiError {
            String token = headers.getFirst("token");
            for (User u : usersById.values()) {
                if (token != null && token.equals(u.chatToken)) return u;
            }
            throw new ApiError(1501, "not logged in");
        }
    }

    /** Starts the server on the given loopback port once per process; later calls return it. */
    public static synchronized ApiServer start(int port) throws IOException {
        if (running == null) running = new ApiServer(port);
        return running;
    }

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        accountEndpoints();
        // Each area's endpoints live in a class of their own in this package, installed here.
        QuestionEndpoints.install(this);
        CommonEndpoints.install(this);
        MineEndpoints.install(this);
        SignEndpoints.install(this);
        TeamEndpoints.install(this);
        WalletEndpoints.install(this);
        RedPacketEndpoints.install(this);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Adds an endpoint at a path relative to the API base, such as "user/current". */
    public void register(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public synchronized User userById(String userID) {
        return usersById.get(userID);
    }

    /** Every registered user, in the order they registered. */
    public synchronized java.util.List<User> users() {
        return new java.util.ArrayList<>(usersByPhone.values());
    }

    /** Keeps an uploaded file under its object name. */
    public synchronized void storeFile(String objectName, byte[] bytes) {
        files.put(objectName, bytes);
    }

    /** An uploaded file, or null. */
    public synchronized byte[] file(String objectName) {
        return files.get(objectName);
    }

    /** Deletes an account: its phone number is free again and its chat token no longer works. */
    public synchronized void removeUser(User u) {
        usersByPhone.remove(u.phoneNumber);
        usersById.remove(u.userID);
    }

    /** The code of an unused captcha, as a person would read it off the picture. */
    public synchronized String captchaCode(String id) {
        return captchas.get(id);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        if (path.equals("hosts")) {
            // The host list the app fetches at start: this server, in Base64 (the app reads a list without a comma so).
            reply(ex, 200, "text/plain", Base64.getEncoder().encodeToString(("127.0.0.1:" + port()).getBytes(StandardCharsets.UTF_8)));
            return;
        }
        if (path.startsWith(FILES)) {
            byte[] file = file(path.substring(FILES.length()));
            if (file == null) {
                reply(ex, 404, "text/plain", "no file " + path);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null) {
            reply(ex, 404, "text/plain", "no endpoint " + path);
            return;
        }
        JsonObject envelope = new JsonObject();
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = type.contains("json") ? new String(raw, StandardCharsets.UTF_8) : "";
            JsonElement parsed = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
            JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            Object data;
            synchronized (this) {
                data = endpoint.handle(new Call(body, ex.getRequestHeaders(), raw));
            }
            envelope.addProperty("errCode", 0);
            envelope.addProperty("errMsg", "");
            envelope.addProperty("errDlt", "");
            envelope.add("data", gson.toJsonTree(data));
        } catch (ApiError e) {
            envelope.addProperty("errCode", e.code);
            envelope.addProperty("errMsg", e.getMessage());
            envelope.addProperty("errDlt", "");
        } catch (RuntimeException e) {
            envelope.addProperty("errCode", 500);
            envelope.addProperty("errMsg", "bad request: " + e.getMessage());
            envelope.addProperty("errDlt", "");
        }
        reply(ex, 200, "application/json", gson.toJson(envelope));
    }

    private static void reply(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ------------------------------------------------------------------ account

    private void accountEndpoints() {
        endpoints.put("account/captcha", call -> {
            String code = String.format("%04d", random.nextInt(10000));
            String id = UUID.randomUUID().toString();
            captchas.put(id, code);
            Map<String, String> data = new LinkedHashMap<>();
            data.put("id", id);
            data.put("img", captchaImage(code));
            return data;
        });
        endpoints.put("account/register", call -> {
            JsonObject body = call.body;
            String phone = required(body, "phoneNumber");
            if (usersByPhone.containsKey(phone)) throw new ApiError(20002, "phone number already registered");
            User u = new User();
            u.phoneNumber = phone;
            u.passwordHash = hash(required(body, "password"));
            u.nickname = required(body, "nickname");
            u.invitationCode = required(body, "invitationCode");
            u.question = optional(body, "question");
            u.answer = optional(body, "answer");
            do {
                u.userID = String.valueOf(1_000_000_000L + (random.nextLong() & Long.MAX_VALUE) % 9_000_000_000L);
            } while (usersById.containsKey(u.userID));
            usersByPhone.put(phone, u);
            usersById.put(u.userID, u);
            UserInfo im = new UserInfo();
            im.setUserID(u.userID);
            im.setNickname(u.nickname);
            im.setFaceURL(u.faceURL);
            im.setPhoneNumber(phone);
            IMServer.get().registerUser(im);
            return certificate(u);
        });
        endpoints.put("account/login", call -> {
            JsonObject body = call.body;
            String expected = captchas.remove(optional(body, "captchaID"));
            if (expected == null || !expected.equals(optional(body, "captchaCode"))) {
                throw new ApiError(20003, "incorrect captcha code");
            }
            User u = usersByPhone.get(required(body, "phoneNumber"));
            if (u == null) throw new ApiError(20004, "account not registered");
            if (!u.passwordHash.equals(hash(required(body, "password")))) throw new ApiError(20001, "incorrect password");
            return certificate(u);
        });
        endpoints.put("account/findByPhone", call -> {
            JsonObject body = call.body;
            User u = usersByPhone.get(required(body, "phoneNumber"));
            if (u == null) throw new ApiError(20004, "account not registered");
            if (u.question == null || u.question.isEmpty()) throw new ApiError(20005, "no security question set for this account");
            Map<String, String> data = new LinkedHashMap<>();
            data.put("userID", u.userID);
            data.put("question", u.question);
            return data;
        });
        endpoints.put("account/verifyAnswer", call -> {
            JsonObject body = call.body;
            checkAnswer(body);
            Map<String, String> data = new LinkedHashMap<>();
            data.put("message", VERIFY_SUCCESS);
            return data;
        });
        endpoints.put("account/resetPasswordByForget", call -> {
            JsonObject body = call.body;
            User u = checkAnswer(body);
            u.passwordHash = hash(required(body, "newPassword"));
            return null;
        });
    }

    private User checkAnswer(JsonObject body) throws ApiError {
        User u = usersById.get(required(body, "userID"));
        if (u == null) throw new ApiError(20004, "account not registered");
        if (u.answer == null || !u.answer.equals(optional(body, "answer").trim())) {
            throw new ApiError(20006, "incorrect answer");
        }
        return u;
    }

    /** Logs the user in: a new IM token and chat token. */
    private Map<String, String> certificate(User u) {
        u.chatToken = UUID.randomUUID().toString();
        Map<String, String> cert = new LinkedHashMap<>();
        cert.put("userID", u.userID);
        cert.put("nickname", u.nickname);
        cert.put("faceURL", u.faceURL);
        cert.put("imToken", IMServer.get().issueToken(u.userID));
        cert.put("chatToken", u.chatToken);
        return cert;
    }

    // ------------------------------------------------------------------ helpers

    static String required(JsonObject body, String name) throws ApiError {
        String v = optional(body, name);
        if (v.trim().isEmpty()) throw new ApiError(1001, name + " is required");
        return v;
    }

    static String optional(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int number(JsonObject body, String name, int otherwise) throws ApiError {
        JsonElement e = body.get(name);
        if (e == null || e.isJsonNull()) return otherwise;
        try {
            return e.getAsInt();
        } catch (RuntimeException bad) {
            throw new ApiError(1001, name + " must be a number");
        }
    }

    static String hash(String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return Base64.getEncoder().encodeToString(md.digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The code drawn as seven-segment digits into a PNG, Base64-encoded (no fonts needed). */
    private static String captchaImage(String code) {
        // Segments a..g as {x, y, w, h} on a 16x28 digit cell.
        int[][] seg = {{2, 0, 12, 3}, {13, 2, 3, 11}, {13, 15, 3, 11}, {2, 25, 12, 3}, {0, 15, 3, 11}, {0, 2, 3, 11}, {2, 12, 12, 3}};
        String[] lit = {"abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg", "abc", "abcdefg", "abcdfg"};
        BufferedImage img = new BufferedImage(24 * code.length() + 8, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEF2FA));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new Color(0x1B3A8A));
        for (int i = 0; i < code.length(); i++) {
            String on = lit[code.charAt(i) - '0'];
            for (int s = 0; s < 7; s++) {
                if (on.indexOf('a' + s) >= 0) g.fillRect(6 + i * 24 + seg[s][0], 6 + seg[s][1], seg[s][2], seg[s][3]);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
