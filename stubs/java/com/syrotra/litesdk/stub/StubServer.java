// Stand-in for the SDK's server, which can't be had. A small HTTP server on 127.0.0.1 only that
// answers the REST contract of the SDK's API interfaces (AuthApiInterfaces, CardsApiInterfaces,
// WalletApiInterfaces) from state kept in memory: users, sessions, wallets, exchange rates,
// history records, cards and card order addresses. Codes the real server would send by SMS are
// printed to stdout (its log) and kept for lastCode(). Tests and the example drive it through the
// plain Java methods below as well as over HTTP.
package com.syrotra.litesdk.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

public class StubServer {

    /** The tokens of a session, as POST /auth/signup/confirm and /auth/refresh give them. */
    public static final class Tokens {
        public final String accessToken;
        public final String refreshToken;
        public final long ttl;

        Tokens(String accessToken, String refreshToken, long ttl) {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.ttl = ttl;
        }
    }

    static final class User {
        final String phone;
        final String password;
        final String referralCode;
        String email;
        final Map<String, Wallet> wallets = new LinkedHashMap<>();
        final List<JsonObject> history = new ArrayList<>(); // oldest first
        final List<Card> cards = new ArrayList<>();
        JsonObject orderAddress;

        User(String phone, String password, String referralCode) {
            this.phone = phone;
            this.password = password;
            this.referralCode = referralCode;
        }
    }

    static final class Wallet {
        final String currency;
        final String address;
        BigDecimal balance;

        Wallet(String currency, String address, BigDecimal balance) {
            this.currency = currency;
            this.address = address;
            this.balance = balance;
        }
    }

    static final class Session {
        final String phone;
        final String accessToken = UUID.randomUUID().toString();
        final String refreshToken = UUID.randomUUID().toString();
        final long ttl;
        final long expiresAt;

        Session(String phone, long ttl) {
            this.phone = phone;
            this.ttl = ttl;
            this.expiresAt = System.currentTimeMillis() + ttl * 1000;
        }
    }

    static final class Card {
        final String id;
        final String number;
        final String currency;
        final boolean changePinBySms;
        BigDecimal balance;
        String pin;
        String smsCode; // the SMS code sent for a PIN change and not used yet

        Card(String id, String number, String currency, BigDecimal balance, boolean changePinBySms, String pin) {
            this.id = id;
            this.number = number;
            this.currency = currency;
            this.balance = balance;
            this.changePinBySms = changePinBySms;
            this.pin = pin;
        }
    }

    static final class Rate {
        final BigDecimal rate;
        final BigDecimal min; // bounds of the amount, in the source currency
        final BigDecimal max;

        Rate(BigDecimal rate, BigDecimal min, BigDecimal max) {
            this.rate = rate;
            this.min = min;
            this.max = max;
        }
    }

    /** A refusal: answered with its HTTP status and {"message": ...}. */
    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final long DEFAULT_TTL = 3600;
    static final String CARD_CURRENCY = "EUR";
    /** Fixed fee of a card load, in the card's currency. */
    static final BigDecimal CARD_LOAD_FEE = new BigDecimal("1.00");
    /** Share of a card payout taken as fee, on top of the amount. */
    static final BigDecimal PAYOUT_FEE_SHARE = new BigDecimal("0.01");
    /** Worth in EUR of one unit of each currency; the exchange rates and their min/max come from it. */
    static final Map<String, BigDecimal> PRICES = new LinkedHashMap<>();
    /** What a new user's wallets hold. */
    static final Map<String, BigDecimal> START_BALANCES = new LinkedHashMap<>();
    static final BigDecimal MIN_EUR = new BigDecimal("10");
    static final BigDecimal MAX_EUR = new BigDecimal("10000");
    static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    static final Pattern PIN = Pattern.compile("^\\d{4}$");

    static {
        PRICES.put("BTC", new BigDecimal("60000"));
        PRICES.put("ETH", new BigDecimal("3000"));
        PRICES.put("USDT", new BigDecimal("0.92"));
        PRICES.put("CRPT", new BigDecimal("0.05"));
        PRICES.put("EUR", BigDecimal.ONE);
        START_BALANCES.put("BTC", new BigDecimal("0.01"));
        START_BALANCES.put("ETH", new BigDecimal("0.5"));
        START_BALANCES.put("USDT", new BigDecimal("250"));
        START_BALANCES.put("CRPT", new BigDecimal("1000"));
        START_BALANCES.put("EUR", new BigDecimal("100"));
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String[]> signUps = new HashMap<>(); // phone -> {password, referralCode}
    private final Map<String, Session> byAccess = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();
    private final Map<String, Rate> rates = new HashMap<>(); // "FROM/TO"
    private final Map<String, Card> cards = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(); // phone or card id -> last code sent
    private final int port;
    private HttpServer server;
    private long nextId = 1;

    public StubServer(int port) {
        this.port = port;
        for (String from : PRICES.keySet()) {
            for (String to : PRICES.keySet()) {
                BigDecimal price = PRICES.get(from);
                rates.put(from + "/" + to, new Rate(
                        price.divide(PRICES.get(to), 10, RoundingMode.HALF_UP),
                        MIN_EUR.divide(price, 8, RoundingMode.UP),
                        MAX_EUR.divide(price, 8, RoundingMode.DOWN)));
            }
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        stub.start();
        System.out.println("Stub server listening on " + stub.url());
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    // ---- plain Java access for tests and the example ----

    /** A signed-up user with the starting wallets and one card, and a session of DEFAULT_TTL. */
    public synchronized Tokens createUser(String phone, String password) {
        if (users.containsKey(phone)) throw new IllegalStateException("user exists: " + phone);
        newUser(phone, password);
        return createSession(phone, DEFAULT_TTL);
    }

    public synchronized Tokens createSession(String phone, long ttlSeconds) {
        Session s = newSession(user(phone).phone, ttlSeconds);
        return new Tokens(s.accessToken, s.refreshToken, s.ttl);
    }

    /** Adds a History record (JSON of the SDK's History class); id, status and date are filled if absent. */
    public synchronized void addHistory(String phone, JsonObject record) {
        JsonObject copy = record.deepCopy();
        if (!copy.has("id")) copy.addProperty("id", "h" + nextId++);
        if (!copy.has("operationStatus")) copy.addProperty("operationStatus", "SUCCESS");
        if (!copy.has("operationDate")) copy.addProperty("operationDate", now());
        user(phone).history.add(copy);
    }

    /** The user's records, newest first (as GET /history gives them). */
    public synchronized List<JsonObject> history(String phone) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : user(phone).history) list.add(r.deepCopy());
        Collections.reverse(list);
        return list;
    }

    /** The wallet's balance, or null when the user has no wallet of that currency. */
    public synchronized BigDecimal balance(String phone, String currency) {
        Wallet w = user(phone).wallets.get(currency);
        return w == null ? null : w.balance;
    }

    public synchronized String address(String phone, String currency) {
        Wallet w = user(phone).wallets.get(currency);
        return w == null ? null : w.address;
    }

    /** Adds a card to the user and gives its id. */
    public synchronized String addCard(String phone, String currency, BigDecimal balance, boolean changePinBySms) {
        return newCard(user(phone), currency, balance, changePinBySms).id;
    }

    public synchronized List<String> cardIds(String phone) {
        List<String> ids = new ArrayList<>();
        for (Card c : user(phone).cards) ids.add(c.id);
        return ids;
    }

    public synchronized String cardPin(String cardId) {
        return cards.get(cardId).pin;
    }

    public synchronized BigDecimal cardBalance(String cardId) {
        return cards.get(cardId).balance;
    }

    /** The card order address the user sent ({country, city, street, postcode}), or null. */
    public synchronized JsonObject cardAddress(String phone) {
        JsonObject a = user(phone).orderAddress;
        return a == null ? null : a.deepCopy();
    }

    public synchronized String email(String phone) {
        return user(phone).email;
    }

    /** The last code "sent" by SMS to a phone (sign-up) or for a card (PIN change), or null. */
    public synchronized String lastCode(String phoneOrCardId) {
        return codes.get(phoneOrCardId);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement answer;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject json = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            synchronized (this) {
                answer = route(ex, json);
            }
        } catch (Refusal r) {
            status = r.status;
            answer = message(r.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            answer = message("bad request: " + e.getMessage());
        }
        System.out.println("[stub] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement route(HttpExchange ex, JsonObject body) {
        String[] seg = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        String arg = null;
        // cards/{id}/... and wallets/{currency}/address carry their argument as the second segment
        if (seg.length >= 3 && (seg[0].equals("wallets") || seg[0].equals("cards") && !seg[1].equals("order"))) {
            arg = seg[1];
            seg[1] = "{}";
        }
        String key = ex.getRequestMethod() + " /" + String.join("/", seg);
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        switch (key) {
            case "POST /auth/refresh": return refresh(body);
            case "POST /auth/signup": return signUp(body);
            case "POST /auth/signup/resend": return resendSignUpCode(body);
            case "POST /auth/signup/confirm": return confirmSignUp(body);
            default: break;
        }
        User u = authorise(ex);
        switch (key) {
            case "GET /profile": return profile(u);
            case "PUT /profile/email": return changeEmail(u, body);
            case "GET /wallets": return wallets(u);
            case "GET /wallets/{}/address": return walletAddress(u, arg);
            case "GET /rates": return rate(required(query, "from"), required(query, "to"));
            case "POST /exchange": return exchange(u, body);
            case "POST /send/wallet": return sendToWallet(u, body);
            case "POST /send/phone": return sendToPhone(u, body);
            case "POST /contacts/check": return checkContacts(body);
            case "POST /payout/card": return payoutToCard(u, body);
            case "GET /history": return history(u, query);
            case "GET /cards": return cards(u);
            case "GET /cards/{}/history": return cardHistory(card(u, arg));
            case "POST /cards/{}/pin": return changePin(card(u, arg), body);
            case "POST /cards/{}/pin/code": return sendPinCode(card(u, arg));
            case "POST /cards/{}/pin/confirm": return confirmPin(card(u, arg), body);
            case "GET /cards/{}/load/rate": return loadRate(card(u, arg), required(query, "currency"));
            case "POST /cards/{}/load": return loadCard(u, card(u, arg), body);
            case "POST /cards/order/address": return orderAddress(u, body);
            default: throw new Refusal(404, "no such endpoint: " + key);
        }
    }

    private User authorise(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        Session s = header != null && header.startsWith("Bearer ") ? byAccess.get(header.substring(7).trim()) : null;
        if (s == null) throw new Refusal(401, "unknown token");
        if (System.currentTimeMillis() >= s.expiresAt) throw new Refusal(401, "token expired");
        return users.get(s.phone);
    }

    // ---- auth and profile ----

    private JsonElement refresh(JsonObject body) {
        Session old = byRefresh.remove(text(body, "refreshToken"));
        if (old == null) throw new Refusal(401, "unknown refresh token");
        byAccess.remove(old.accessToken);
        return tokens(newSession(old.phone, DEFAULT_TTL));
    }

    private JsonElement signUp(JsonObject body) {
        String phone = text(body, "phone");
        String password = text(body, "password");
        if (findUser(phone) != null) throw new Refusal(409, "phone already registered");
        signUps.put(phone, new String[]{password, optional(body, "referralCode")});
        sendCode(phone);
        return new JsonObject();
    }

    private JsonElement resendSignUpCode(JsonObject body) {
        String phone = text(body, "phone");
        if (!signUps.containsKey(phone)) throw new Refusal(400, "no sign-up waits for this phone");
        sendCode(phone);
        return new JsonObject();
    }

    private JsonElement confirmSignUp(JsonObject body) {
        String phone = text(body, "phone");
        String[] signUp = signUps.get(phone);
        if (signUp == null) throw new Refusal(400, "no sign-up waits for this phone");
        if (!text(body, "code").equals(codes.get(phone))) throw new Refusal(400, "wrong code");
        signUps.remove(phone);
        newUser(phone, signUp[0]);
        return tokens(newSession(phone, DEFAULT_TTL));
    }

    private JsonElement profile(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("phone", u.phone);
        o.addProperty("email", u.email);
        o.addProperty("referralCode", u.referralCode);
        return o;
    }

    private JsonElement changeEmail(User u, JsonObject body) {
        String email = text(body, "email");
        if (!EMAIL.matcher(email).matches()) throw new Refusal(400, "invalid e-mail");
        u.email = email;
        return profile(u);
    }

    // ---- wallets, rates, operations ----

    private JsonElement wallets(User u) {
        JsonArray list = new JsonArray();
        for (Wallet w : u.wallets.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("currency", w.currency);
            o.addProperty("balance", w.balance);
            o.addProperty("address", w.address);
            list.add(o);
        }
        return list;
    }

    private JsonElement walletAddress(User u, String currency) {
        JsonObject o = new JsonObject();
        o.addProperty("currency", currency);
        o.addProperty("address", wallet(u, currency).address);
        return o;
    }

    private JsonElement rate(String from, String to) {
        Rate r = findRate(from, to);
        JsonObject o = new JsonObject();
        o.addProperty("sourceCurrency", from);
        o.addProperty("targetCurrency", to);
        o.addProperty("rate", r.rate);
        o.addProperty("min", r.min);
        o.addProperty("max", r.max);
        return o;
    }

    private JsonElement exchange(User u, JsonObject body) {
        String from = text(body, "from");
        String to = text(body, "to");
        BigDecimal amount = amount(body);
        Rate r = findRate(from, to);
        checkBounds(amount, r);
        Wallet target = wallet(u, to);
        debit(wallet(u, from), amount);
        BigDecimal credit = amount.multiply(r.rate).setScale(8, RoundingMode.DOWN);
        target.balance = target.balance.add(credit);
        JsonObject part = new JsonObject();
        JsonObject exchangeRate = new JsonObject();
        exchangeRate.addProperty("sourceCurrency", from);
        exchangeRate.addProperty("targetCurrency", to);
        part.add("exchangeRate", exchangeRate);
        part.add("creditAmount", money(credit, to));
        return record(u, "EXCHANGE", "walletHistoryRecordExchange", part);
    }

    private JsonElement sendToWallet(User u, JsonObject body) {
        String currency = text(body, "currency");
        String address = text(body, "address");
        BigDecimal amount = amount(body);
        Wallet source = wallet(u, currency);
        User receiver = null;
        for (User other : users.values()) {
            Wallet w = other.wallets.get(currency);
            if (w != null && w.address.equals(address)) receiver = other;
        }
        if (receiver == null) throw new Refusal(400, "unknown address");
        debit(source, amount);
        JsonObject part = new JsonObject();
        part.addProperty("toAddress", address);
        part.add("debitAmount", money(amount, currency));
        JsonElement sent = record(u, "TRANSFER_WALLET", "walletHistoryRecordTransferWallet", part);
        receive(receiver, null, source.address, currency, amount);
        return sent;
    }

    private JsonElement sendToPhone(User u, JsonObject body) {
        String currency = text(body, "currency");
        String phone = text(body, "phone");
        BigDecimal amount = amount(body);
        Wallet source = wallet(u, currency);
        debit(source, amount);
        JsonObject part = new JsonObject();
        part.addProperty("toPhone", phone);
        part.add("debitAmount", money(amount, currency));
        JsonElement sent = record(u, "TRANSFER_PHONE", "walletHistoryRecordTransferPhone", part);
        User receiver = findUser(phone);
        if (receiver != null) receive(receiver, u.phone, source.address, currency, amount);
        return sent;
    }

    /** Credits a receiving user and gives them a RECEIVE_WALLET_INTERNAL record. */
    private void receive(User receiver, String fromName, String fromAddress, String currency, BigDecimal amount) {
        Wallet w = receiver.wallets.computeIfAbsent(currency, c -> new Wallet(c, newAddress(c), BigDecimal.ZERO));
        w.balance = w.balance.add(amount);
        JsonObject part = new JsonObject();
        part.addProperty("fromName", fromName);
        part.addProperty("fromAddress", fromAddress);
        part.add("debitAmount", money(amount, currency));
        part.add("mainAmount", money(amount, currency));
        record(receiver, "RECEIVE_WALLET_INTERNAL", "walletHistoryRecordReceiveInternal", part);
    }

    private JsonElement checkContacts(JsonObject body) {
        JsonArray found = new JsonArray();
        JsonElement phones = body.get("phones");
        if (phones == null || !phones.isJsonArray()) throw new Refusal(400, "phones is required");
        for (JsonElement p : phones.getAsJsonArray()) {
            if (findUser(p.getAsString()) != null) found.add(p.getAsString());
        }
        JsonObject o = new JsonObject();
        o.add("users", found);
        return o;
    }

    private JsonElement payoutToCard(User u, JsonObject body) {
        String currency = text(body, "currency");
        String cardNumber = text(body, "cardNumber");
        BigDecimal amount = amount(body);
        BigDecimal fee = amount.multiply(PAYOUT_FEE_SHARE).setScale(8, RoundingMode.UP);
        debit(wallet(u, currency), amount.add(fee));
        JsonObject part = new JsonObject();
        part.addProperty("toCardPAN", cardNumber);
        part.add("debitAmount", money(amount, currency));
        part.add("totalFeeAmount", money(fee, currency));
        return record(u, "PAYOUT_CARD", "walletHistoryRecordPayoutCard", part);
    }

    private JsonElement history(User u, Map<String, String> query) {
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int count = Integer.parseInt(query.getOrDefault("count", "20"));
        JsonArray page = new JsonArray();
        for (int i = u.history.size() - 1 - offset; i >= 0 && page.size() < count; i--) page.add(u.history.get(i));
        return page;
    }

    // ---- cards ----

    private JsonElement cards(User u) {
        JsonArray list = new JsonArray();
        for (Card c : u.cards) {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("cardNumber", c.number);
            o.addProperty("balance", c.balance);
            o.addProperty("currency", c.currency);
            o.addProperty("type", c.changePinBySms ? "WALLETTO" : "SYROTRA");
            o.addProperty("changePinBySms", c.changePinBySms);
            list.add(o);
        }
        return list;
    }

    /** The user's CARD_* records whose card part names this card, newest first. */
    private JsonElement cardHistory(Card c) {
        JsonArray list = new JsonArray();
        List<JsonObject> all = cardOwner(c).history;
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject r = all.get(i);
            if (!r.has("historyOperationType") || !r.get("historyOperationType").getAsString().startsWith("CARD_")) continue;
            for (Map.Entry<String, JsonElement> e : r.entrySet()) {
                if (e.getKey().startsWith("walletHistoryRecordCard") && e.getValue().isJsonObject()
                        && c.number.equals(optional(e.getValue().getAsJsonObject(), "cardNumber"))) {
                    list.add(r);
                    break;
                }
            }
        }
        return list;
    }

    private JsonElement changePin(Card c, JsonObject body) {
        String pin = pin(body);
        if (c.changePinBySms) throw new Refusal(400, "this card's PIN changes through an SMS code");
        c.pin = pin;
        return new JsonObject();
    }

    private JsonElement sendPinCode(Card c) {
        if (!c.changePinBySms) throw new Refusal(400, "this card's PIN changes without an SMS code");
        c.smsCode = sendCode(c.id);
        return new JsonObject();
    }

    private JsonElement confirmPin(Card c, JsonObject body) {
        if (c.smsCode == null || !c.smsCode.equals(text(body, "smsCode"))) throw new Refusal(400, "wrong code");
        c.pin = pin(body);
        c.smsCode = null;
        return new JsonObject();
    }

    private JsonElement loadRate(Card c, String currency) {
        Rate r = findRate(currency, c.currency);
        JsonObject o = new JsonObject();
        o.addProperty("rate", r.rate);
        o.addProperty("fee", CARD_LOAD_FEE);
        o.addProperty("min", r.min);
        o.addProperty("max", r.max);
        return o;
    }

    private JsonElement loadCard(User u, Card c, JsonObject body) {
        String currency = text(body, "currency");
        BigDecimal amount = amount(body);
        Rate r = findRate(currency, c.currency);
        checkBounds(amount, r);
        BigDecimal credit = amount.multiply(r.rate).subtract(CARD_LOAD_FEE).setScale(2, RoundingMode.DOWN);
        if (credit.signum() <= 0) throw new Refusal(400, "amount does not cover the fee");
        debit(wallet(u, currency), amount);
        c.balance = c.balance.add(credit);
        JsonObject part = new JsonObject();
        part.addProperty("cardNumber", c.number);
        part.add("creditAmount", money(credit, c.currency));
        JsonObject rec = record(u, "CARD_LOAD", "walletHistoryRecordCardPayload", part);
        rec.addProperty("wallettoOperationType", "LOAD_CARD");
        rec.addProperty("wallettoOperationStatus", "APPROVED");
        return rec;
    }

    private JsonElement orderAddress(User u, JsonObject body) {
        JsonObject a = new JsonObject();
        for (String field : new String[]{"country", "city", "street", "postcode"}) a.addProperty(field, text(body, field));
        u.orderAddress = a;
        return a.deepCopy();
    }

    // ---- state helpers ----

    private User newUser(String phone, String password) {
        User u = new User(phone, password, randomCode(8));
        for (Map.Entry<String, BigDecimal> e : START_BALANCES.entrySet()) {
            u.wallets.put(e.getKey(), new Wallet(e.getKey(), newAddress(e.getKey()), e.getValue()));
        }
        users.put(phone, u);
        newCard(u, CARD_CURRENCY, BigDecimal.ZERO, true);
        return u;
    }

    private Card newCard(User u, String currency, BigDecimal balance, boolean changePinBySms) {
        Card c = new Card("card" + nextId++, "5" + digits(15), currency, balance, changePinBySms, digits(4));
        u.cards.add(c);
        cards.put(c.id, c);
        return c;
    }

    private Session newSession(String phone, long ttl) {
        Session s = new Session(phone, ttl);
        byAccess.put(s.accessToken, s);
        byRefresh.put(s.refreshToken, s);
        return s;
    }

    private String sendCode(String to) {
        String code = digits(6);
        codes.put(to, code);
        System.out.println("[stub] SMS to " + to + ": your code is " + code);
        return code;
    }

    /** Records an operation for the user: a History JSON with its one walletHistoryRecord* part. */
    private JsonObject record(User u, String type, String partName, JsonObject part) {
        JsonObject r = new JsonObject();
        r.addProperty("id", "h" + nextId++);
        r.addProperty("historyOperationType", type);
        r.addProperty("operationStatus", "SUCCESS");
        r.addProperty("operationDate", now());
        r.add(partName, part);
        u.history.add(r);
        return r;
    }

    private User user(String phone) {
        User u = users.get(phone);
        if (u == null) throw new IllegalArgumentException("no user " + phone);
        return u;
    }

    /** The user whose phone has the same digits (contacts may write a phone with spaces or dashes). */
    private User findUser(String phone) {
        String digits = phone.replaceAll("\\D", "");
        for (User u : users.values()) {
            if (u.phone.replaceAll("\\D", "").equals(digits)) return u;
        }
        return null;
    }

    private User cardOwner(Card c) {
        for (User u : users.values()) {
            if (u.cards.contains(c)) return u;
        }
        throw new IllegalStateException("card without owner");
    }

    private Card card(User u, String id) {
        Card c = cards.get(id);
        if (c == null || !u.cards.contains(c)) throw new Refusal(404, "no card " + id);
        return c;
    }

    private Wallet wallet(User u, String currency) {
        Wallet w = u.wallets.get(currency);
        if (w == null) throw new Refusal(404, "no " + currency + " wallet");
        return w;
    }

    private Rate findRate(String from, String to) {
        Rate r = rates.get(from + "/" + to);
        if (r == null) throw new Refusal(400, "no rate for " + from + "/" + to);
        return r;
    }

    private static void checkBounds(BigDecimal amount, Rate r) {
        if (amount.compareTo(r.min) < 0 || amount.compareTo(r.max) > 0) {
            throw new Refusal(400, "amount must be between " + r.min.toPlainString() + " and " + r.max.toPlainString());
        }
    }

    private static void debit(Wallet w, BigDecimal amount) {
        if (w.balance.compareTo(amount) < 0) throw new Refusal(400, "too little balance");
        w.balance = w.balance.subtract(amount);
    }

    private String newAddress(String currency) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < 40; i++) hex.append(Character.forDigit(random.nextInt(16), 16));
        return currency.equals("BTC") ? "bc1q" + hex.substring(0, 38) : "0x" + hex;
    }

    private String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(random.nextInt(10));
        return s.toString();
    }

    private String randomCode(int n) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(chars.charAt(random.nextInt(chars.length())));
        return s.toString();
    }

    // ---- JSON helpers ----

    private static String now() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date());
    }

    private static JsonObject tokens(Session s) {
        JsonObject o = new JsonObject();
        o.addProperty("accessToken", s.accessToken);
        o.addProperty("refreshToken", s.refreshToken);
        o.addProperty("ttl", s.ttl);
        return o;
    }

    private static JsonObject money(BigDecimal value, String currency) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        o.addProperty("currency", currency);
        return o;
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private static String optional(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString().trim();
    }

    private static String text(JsonObject o, String name) {
        String s = optional(o, name);
        if (s == null || s.isEmpty()) throw new Refusal(400, name + " is required");
        return s;
    }

    private static BigDecimal amount(JsonObject o) {
        BigDecimal a = new BigDecimal(text(o, "amount"));
        if (a.signum() <= 0) throw new Refusal(400, "amount must be positive");
        return a;
    }

    private static String pin(JsonObject o) {
        String pin = text(o, "pin");
        if (!PIN.matcher(pin).matches()) throw new Refusal(400, "PIN must be 4 digits");
        return pin;
    }

    private static String required(Map<String, String> query, String name) {
        String v = query.get(name);
        if (v == null || v.isEmpty()) throw new Refusal(400, name + " is required");
        return v;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
