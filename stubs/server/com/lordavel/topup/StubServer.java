package com.lordavel.topup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Stand-in for the app's backend, which can't be had: every endpoint the app calls, on loopback at
 * the api.server setting, with its state in memory, seeded from data.json beside this file (folder
 * in the stub.data setting). Every call needs the user's Bearer token; a recharge or a mobile-banking
 * top-up is checked, takes its amount off the balance and adds a notification.
 */
public final class StubServer {
    private final File folder = new File(System.getProperty("stub.data", "stubs/server"));
    private final URI base = URI.create(System.getProperty("api.server"));
    public final JsonObject data;
    private final HttpServer http;

    public StubServer() throws IOException {
        data = JsonParser.parseString(Files.readString(new File(folder, "data.json").toPath())).getAsJsonObject();
        JsonObject about = data.getAsJsonObject("about");
        for (String image : new String[]{"trade_license", "certificate"}) {
            about.addProperty(image, base.resolve(about.get(image).getAsString()).toString());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 0);
        http.createContext(base.getPath(), this::handle);
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String token() {
        return user().get("token").getAsString();
    }

    private JsonObject user() {
        return data.getAsJsonObject("user");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(base.getPath().length());
        if (path.startsWith("images/")) {
            File image = new File(folder, path.substring("images/".length()));
            send(exchange, 200, "image/png", image.isFile() ? Files.readAllBytes(image.toPath()) : new byte[0]);
            return;
        }
        if (!("Bearer " + token()).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            reply(exchange, 401, answer(false, "Unauthenticated."));
            return;
        }
        String route = exchange.getRequestMethod() + " " + path;
        JsonObject reply = answer(true, "OK");
        switch (route) {
            case "GET service-catalog/recharge" -> reply.add("data", data.get("operators"));
            case "GET notifications" -> reply.add("data", data.get("notifications"));
            case "GET admins" -> reply.add("data", data.get("admins"));
            case "GET about" -> reply.add("data", data.get("about"));
            case "GET support" -> reply.add("data", data.get("support"));
            case "GET home" -> {
                JsonObject home = new JsonObject();
                home.addProperty("balance", String.format("%.2f", user().get("balance").getAsDouble()));
                home.add("mbanking", data.get("mbanking"));
                reply.add("data", home);
            }
            case "GET add-money" -> {
                JsonObject addMoney = new JsonObject();
                for (String list : new String[]{"banks", "mobile", "promos"}) {
                    addMoney.add(list, data.get(list));
                }
                reply.add("data", addMoney);
            }
            case "POST recharge", "POST mobile-banking" -> {
                JsonObject body = JsonParser.parseString(
                        new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                boolean recharge = route.equals("POST recharge");
                String refused = recharge
                        ? (find("operators", "id", text(body, "operator_id")) ? null : "Unknown operator.")
                        : (find("mbanking", "name", text(body, "mbank_name")) ? null : "Unknown mobile-banking service.");
                reply = pay(body, refused, recharge ? "Recharge" : text(body, "mbank_name") + " top-up");
            }
            default -> {
                reply(exchange, 404, answer(false, "Not found."));
                return;
            }
        }
        reply(exchange, reply.get("status").getAsBoolean() ? 200 : 422, reply);
    }

    /** Checks the amount and the PIN, then takes the amount off the balance and notes it. */
    private JsonObject pay(JsonObject body, String refused, String what) {
        double amount;
        try {
            amount = Double.parseDouble(text(body, "amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        double balance = user().get("balance").getAsDouble();
        if (refused == null && !(amount > 0)) {
            refused = "Invalid amount.";
        } else if (refused == null && amount > balance) {
            refused = "Insufficient balance.";
        } else if (refused == null && !user().get("pin").getAsString().equals(text(body, "pin"))) {
            refused = "Wrong PIN.";
        }
        if (refused != null) {
            return answer(false, refused);
        }
        user().addProperty("balance", balance - amount);
        String message = String.format("%s of %.2f to %s successful.", what, amount, text(body, "number"));
        JsonObject note = new JsonObject();
        note.addProperty("title", what);
        note.addProperty("body", message);
        note.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        data.getAsJsonArray("notifications").add(note);
        return answer(true, message);
    }

    private boolean find(String list, String field, String value) {
        for (JsonElement item : data.getAsJsonArray(list)) {
            if (item.getAsJsonObject().get(field).getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static String text(JsonObject body, String field) {
        return body.has(field) && !body.get(field).isJsonNull() ? body.get(field).getAsString() : "";
    }

    private static JsonObject answer(boolean status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    private static void reply(HttpExchange exchange, int code, JsonObject body) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
