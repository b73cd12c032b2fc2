// The stand-in for the library's own HTTP server (the real one is not here): it answers the paths of
// com.ft.baselibrary.base.http.rxhttp.Url with the {status, errCode, message, data} envelope, keeping
// its state in memory, loaded from seed.json beside this file.
package libraryserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class LibraryServer {
    private static final String OPERATE = "/operate/openapi/v1/app/";
    private static final String LIBRARY = "/library/openapi/v1/app/";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** What every image path that was not uploaded answers: one grey pixel. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mM4c+YMAATMAmUHZ7aAAAAAAElFTkSuQmCC");
    /** A loan runs 30 days; a renewal adds 30 more, once, after day 23 (BookBorrowAdapter). */
    private static final int LOAN_DAYS = 30, PUTOFF_DAYS = 30, PUTOFF_AFTER = 23;
    /** Loans and live reservations a member may hold at once (BookDetailsActivity's message). */
    private static final int MAX_BOOKS = 5;
    private static final int APPOINT_OK = 0, APPOINT_REPEAT = 1, APPOINT_FULL = 2, APPOINT_EMPTY = 3, APPOINT_FAIL = 4;
    private static final int BORROWED = 2, RETURNED = 3, OVERDUE = 4;

    private interface Route {
        JsonObject answer(Request r);
    }

    /** One request: query and body parameters merged, the uploaded file, the member of the token. */
    private static final class Request {
        final Map<String, String> params = new HashMap<>();
        String fileName;
        byte[] file;
        String token;
        JsonObject member;

        String get(String key) {
            String value = params.get(key);
            return value == null || value.isEmpty() ? null : value;
        }

        int num(String key, int fallback) {
            try {
                return Integer.parseInt(params.get(key).trim());
            } catch (RuntimeException e) {
                return fallback;
            }
        }
    }

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, Route> routes = new HashMap<>();

    private final List<JsonObject> members, books, loans, appointments, classrooms, news, readings, messages;
    private final JsonArray classify, slideIndex, slideBorrow;
    private final Map<String, String> labels = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> checkedMobiles = new HashSet<>();
    private final Map<String, Set<String>> favorites = new HashMap<>();
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> devices = new HashMap<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private int lastId = 1000;

    private LibraryServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String text;
        try (InputStream in = LibraryServer.class.getResourceAsStream("seed.json")) {
            text = new String(readAll(in), StandardCharsets.UTF_8).replace("{base}", baseUrl());
        }
        JsonObject seed = gson.fromJson(text, JsonObject.class);
        members = list(seed, "members");
        books = list(seed, "books");
        loans = list(seed, "loans");
        appointments = new ArrayList<>();
        classrooms = list(seed, "classrooms");
        news = list(seed, "news");
        readings = list(seed, "readings");
        messages = list(seed, "messages");
        classify = seed.getAsJsonArray("classify");
        slideIndex = seed.getAsJsonArray("slideIndex");
        slideBorrow = seed.getAsJsonArray("slideBorrow");
        walkClassify(classify, "");
        LocalDate today = LocalDate.now();
        for (JsonObject loan : loans) {
            startLoan(loan, today.minusDays(loan.remove("beganDaysAgo").getAsInt()));
            if (loan.has("returnedDaysAgo")) {
                loan.addProperty("returnTime", today.minusDays(loan.remove("returnedDaysAgo").getAsInt()).format(DAY));
            }
        }
        addRoutes();
        server.createContext("/", this::serve);
    }

    public static LibraryServer start(int port) throws IOException {
        LibraryServer library = new LibraryServer(port);
        library.server.start();
        return library;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code that verifyNo "sent" to this mobile, or null. */
    public synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The push device that regDevice registered for this member, or null. */
    public synchronized String device(String memberId) {
        return devices.get(memberId);
    }

    /** The last feedback sent, as stored, or null. */
    public synchronized JsonObject lastFeedback() {
        return feedbacks.isEmpty() ? null : feedbacks.get(feedbacks.size() - 1);
    }

    public static void main(String[] args) throws IOException {
        LibraryServer library = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("library server stand-in at " + library.baseUrl());
    }

    private void addRoutes() {
        routes.put("/test", r -> memberInfo(r, r.token));
        routes.put(LIBRARY + "memberInfo", r -> memberInfo(r, null));
        routes.put(LIBRARY + "login", this::login);
        routes.put(LIBRARY + "verifyNo", this::verifyNo);
        routes.put(LIBRARY + "verifyNoCheck", this::verifyNoCheck);
        routes.put(LIBRARY + "resetpw", this::resetPassword);
        routes.put(LIBRARY + "regDevice", this::regDevice);

        routes.put(OPERATE + "slideIndex", r -> ok(slideIndex));
        routes.put(OPERATE + "slideBorrow", r -> ok(slideBorrow));
        routes.put(OPERATE + "classIndex", r -> ok(first(classrooms, 3)));
        routes.put(OPERATE + "newsIndex", r -> ok(first(news, 3)));
        routes.put(OPERATE + "readIndex", r -> ok(first(readings, 3)));
        routes.put(OPERATE + "classPage", r -> ok(page(classrooms, r)));
        routes.put(OPERATE + "newsPage", r -> ok(page(news, r)));
        routes.put(OPERATE + "info", this::info);
        routes.put(OPERATE + "saveTags", this::saveTags);
        routes.put(OPERATE + "pull", this::pull);
        routes.put(OPERATE + "feedbackPush", this::feedback);
        routes.put("/operate/openapi/file/upload", this::upload);

        routes.put(LIBRARY + "classify", r -> ok(classify));
        routes.put(LIBRARY + "borrowIndex", this::borrowIndex);
        routes.put(LIBRARY + "search", r -> ok(page(findBooks(byTitle(r).and(byClass(r.get("classifis")))), r)));
        routes.put(LIBRARY + "searchTitle", r -> ok(page(findBooks(byTitle(r)), r)));
        routes.put(LIBRARY + "topBooks", r -> ok(page(topBooks(), r)));
        routes.put(LIBRARY + "newBooks", r -> ok(page(newBooks(), r)));
        routes.put(LIBRARY + "hotBooks", r -> ok(page(hotBooks(), r)));
        routes.put(LIBRARY + "toBook", this::toBook);
        routes.put(LIBRARY + "toVideo", this::toBook);
        routes.put(LIBRARY + "detail", this::detail);

        routes.put(LIBRARY + "appointment", this::appointment);
        routes.put(LIBRARY + "subscript/curr", r -> appointments(r, true));
        routes.put(LIBRARY + "subscript/hist", r -> appointments(r, false));
        routes.put(LIBRARY + "cancelSub", this::cancelAppointment);
        routes.put(LIBRARY + "favorite", this::favorite);
        routes.put(LIBRARY + "favoriteList", this::favoriteList);
        routes.put(LIBRARY + "memberBorrow", this::borrow);
        routes.put(LIBRARY + "borrows/curr", r -> loans(r, l -> !l.has("returnTime")));
        routes.put(LIBRARY + "borrows/hist", r -> loans(r, l -> l.has("returnTime")));
        routes.put(LIBRARY + "borrows", r -> loans(r, l -> true));
        routes.put(LIBRARY + "putoff", this::putOff);

        routes.put(LIBRARY + "message/list", this::messageList);
        routes.put(LIBRARY + "message/info", this::messageInfo);
        routes.put(LIBRARY + "message/unreads", this::unreads);
    }

    // ---------------------------------------------------------------- members

    private JsonObject login(Request r) {
        String mobile = r.get("mobile");
        JsonObject m = mobile != null ? find(members, "mobile", mobile) : find(members, "memberCode", r.get("memberCode"));
        JsonObject state = new JsonObject();
        if (m == null) {
            state.addProperty("loginState", 1);
            return ok(state, "账号不存在");
        }
        if (!str(m, "password").equals(r.params.get("password"))) {
            state.addProperty("loginState", 2);
            return ok(state, "密码错误");
        }
        if (LocalDate.parse(str(m, "cardEnd"), DAY).isBefore(LocalDate.now())) {
            state.addProperty("loginState", 3);
            return ok(state, "会员已到期");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(m, "id"));
        return ok(user(m, token), "登录成功");
    }

    private JsonObject memberInfo(Request r, String token) {
        JsonObject m = member(r, "memberId");
        return m == null ? noMember() : ok(user(m, token));
    }

    private JsonObject verifyNo(Request r) {
        String mobile = r.get("mobile");
        if (find(members, "mobile", mobile) == null) {
            return refuse("404", "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        checkedMobiles.remove(mobile);
        // The code is only printed and kept for lastSmsCode; no text message is sent from here.
        System.out.println("[sms] " + mobile + " -> " + code);
        return ok(null, "验证码已发送");
    }

    private JsonObject verifyNoCheck(Request r) {
        String mobile = r.get("mobile");
        boolean right = mobile != null && smsCodes.containsKey(mobile) && smsCodes.get(mobile).equals(r.get("verifyNo"));
        if (right) {
            smsCodes.remove(mobile);
            checkedMobiles.add(mobile);
        }
        JsonObject state = new JsonObject();
        state.addProperty("state", right ? 1 : 0);
        return ok(state, right ? "验证通过" : "验证码错误");
    }

    /** Only for a mobile that passed verifyNoCheck; every token of the member stops working. */
    private JsonObject resetPassword(Request r) {
        String mobile = r.get("mobile"), password = r.get("password");
        JsonObject m = find(members, "mobile", mobile);
        if (m == null || !checkedMobiles.contains(mobile)) {
            return refuse("403", "请先验证手机号");
        }
        if (password == null) {
            return refuse("400", "请输入新密码");
        }
        m.addProperty("password", password);
        checkedMobiles.remove(mobile);
        tokens.values().removeIf(str(m, "id")::equals);
        return ok(null, "修改成功");
    }

    private JsonObject regDevice(Request r) {
        JsonObject m = member(r, "relMemberId");
        if (m == null) {
            return noMember();
        }
        devices.put(str(m, "id"), r.get("deviceId"));
        return ok(null, "注册成功");
    }

    private JsonObject user(JsonObject m, String token) {
        JsonObject user = m.deepCopy();
        user.remove("password");
        user.addProperty("loginState", 0);
        if (token != null) {
            user.addProperty("token", token);
        }
        return user;
    }

    // ---------------------------------------------------------------- classrooms, news, reading pages

    /** Classrooms, news and reading pages have ids of their own ranges, so one lookup finds any. */
    private JsonObject findInfo(String id) {
        JsonObject info = find(classrooms, "id", id);
        if (info == null) {
            info = find(news, "id", id);
        }
        return info != null ? info : find(readings, "id", id);
    }

    private JsonObject info(Request r) {
        JsonObject info = findInfo(r.get("id"));
        if (info == null) {
            return refuse("404", "内容不存在");
        }
        JsonObject answer = info.deepCopy();
        JsonObject m = member(r, "memberId");
        boolean liked = m != null && likes.getOrDefault(str(info, "id"), new HashSet<>()).contains(str(m, "id"));
        answer.addProperty("isTag", liked ? 1 : 0);
        return ok(answer);
    }

    /** tags=1 likes the classroom, any other value takes the like back. */
    private JsonObject saveTags(Request r) {
        JsonObject info = findInfo(r.get("relInfoId"));
        JsonObject m = member(r, "relMemberId");
        if (info == null || m == null) {
            return refuse("404", "内容不存在");
        }
        Set<String> who = likes.computeIfAbsent(str(info, "id"), k -> new HashSet<>());
        boolean like = r.num("tags", 0) == 1;
        if (like ? who.add(str(m, "id")) : who.remove(str(m, "id"))) {
            info.addProperty("tags", num(info, "tags") + (like ? 1 : -1));
        }
        return ok(null, like ? "点赞成功" : "取消点赞");
    }

    /** The title and text of a news item or reading page, for the bundled pages that show one. */
    private JsonObject pull(Request r) {
        JsonObject info = findInfo(r.get("id"));
        if (info == null) {
            return refuse("404", "内容不存在");
        }
        JsonObject answer = new JsonObject();
        answer.add("title", info.get("title"));
        answer.add("details", info.get("details"));
        return ok(answer);
    }

    private JsonObject feedback(Request r) {
        JsonObject entry = gson.toJsonTree(r.params).getAsJsonObject();
        entry.addProperty("ctime", LocalDateTime.now().format(TIME));
        feedbacks.add(entry);
        return ok(null, "提交成功");
    }

    private JsonObject upload(Request r) {
        if (r.file == null) {
            return refuse("400", "请选择文件");
        }
        String name = r.fileName == null ? "" : r.fileName;
        String ext = name.matches(".*\\.[A-Za-z0-9]{1,5}") ? name.substring(name.lastIndexOf('.')) : "";
        String path = "/files/upload/" + (++lastId) + ext;
        files.put(path, r.file);
        JsonObject answer = new JsonObject();
        answer.addProperty("relativePath", path);
        answer.addProperty("absolutePath", baseUrl() + path);
        return ok(answer, "上传成功");
    }

    // ---------------------------------------------------------------- books

    private void walkClassify(JsonArray nodes, String parent) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            node.addProperty("dictPvalue", parent);
            labels.put(str(node, "value"), str(node, "lable"));
            if (!node.has("children")) {
                node.add("children", new JsonArray());
            }
            walkClassify(node.getAsJsonArray("children"), str(node, "value"));
        }
    }

    /** A title search matches anywhere in the title. */
    private static Predicate<JsonObject> byTitle(Request r) {
        String title = r.get("title");
        return b -> title == null || str(b, "title").contains(title.trim());
    }

    /**
     * classifis is "top,age,tag;top,age,tag..." (BookFilterFragment) and a group may stop at any
     * level; a book matches when one of its own category paths starts with one of the groups.
     */
    private static Predicate<JsonObject> byClass(String classifis) {
        return b -> {
            if (classifis == null) {
                return true;
            }
            for (String group : classifis.split(";")) {
                for (String path : str(b, "classifis").split(";")) {
                    if ((path + ",").startsWith(group.trim() + ",")) {
                        return true;
                    }
                }
            }
            return false;
        };
    }

    private List<JsonObject> findBooks(Predicate<JsonObject> filter) {
        return books.stream().filter(filter).map(b -> book(b, null)).collect(Collectors.toList());
    }

    /** The ranked list of the seed ("top" 1, 2, ...). */
    private List<JsonObject> topBooks() {
        return books.stream().filter(b -> num(b, "top") > 0).sorted(Comparator.comparingInt(b -> num(b, "top")))
                .map(b -> book(b, null)).collect(Collectors.toList());
    }

    private List<JsonObject> newBooks() {
        return books.stream().sorted(Comparator.comparing((JsonObject b) -> str(b, "ctime")).reversed())
                .map(b -> book(b, null)).collect(Collectors.toList());
    }

    /** The most borrowed first. */
    private List<JsonObject> hotBooks() {
        return books.stream().sorted(Comparator.comparingInt((JsonObject b) -> num(b, "borrowed")).reversed())
                .map(b -> book(b, null)).collect(Collectors.toList());
    }

    private JsonObject borrowIndex(Request r) {
        JsonObject answer = new JsonObject();
        answer.add("topBooks", first(topBooks(), 5));
        answer.add("newBooks", first(newBooks(), 4));
        answer.add("hotBooks", first(hotBooks(), 4));
        return ok(answer);
    }

    private JsonObject toBook(Request r) {
        JsonObject b = find(books, "id", r.get("bookId"));
        return b == null ? refuse("404", "图书不存在") : ok(book(b, member(r, "memberId")));
    }

    /** The book of a scanned code; an unknown code answers no data and no errCode. */
    private JsonObject detail(Request r) {
        JsonObject b = find(books, "qrcode", r.get("bookCode"));
        return b == null ? ok(null, "未找到该图书") : ok(book(b, member(r, "memberId")));
    }

    /** BookBean: the stored book without its QR code, with covers, category names and the member's flags. */
    private JsonObject book(JsonObject b, JsonObject m) {
        JsonObject bean = b.deepCopy();
        String id = str(b, "id");
        bean.remove("qrcode");
        JsonObject cover = cover(id, "/files/book" + id + ".png");
        bean.add("cover", cover);
        bean.add("coverImgList", array(cover));
        bean.add("detailImgList", array(cover(id, "/files/book" + id + "-detail.png")));
        Set<String> names = new LinkedHashSet<>();
        for (String path : str(b, "classifis").split("[;,]")) {
            if (labels.containsKey(path)) {
                names.add(labels.get(path));
            }
        }
        bean.add("classifyList", gson.toJsonTree(names));
        bean.addProperty("isVideo", b.has("guideVideoList") ? 1 : 0);
        if (m != null) {
            String memberId = str(m, "id");
            bean.addProperty("isFavorite", favorites.getOrDefault(memberId, new HashSet<>()).contains(id) ? 1 : 0);
            bean.addProperty("isSubscribe", liveAppointment(memberId, id) != null ? 1 : 0);
        }
        return bean;
    }

    private JsonObject cover(String bookId, String path) {
        JsonObject cover = new JsonObject();
        cover.addProperty("id", Integer.parseInt(bookId));
        cover.addProperty("relBooksId", Integer.parseInt(bookId));
        cover.addProperty("width", 300);
        cover.addProperty("height", 400);
        cover.addProperty("resourcePath", path);
        cover.addProperty("resourceUrl", baseUrl() + path);
        return cover;
    }

    // ---------------------------------------------------------------- reservations and loans

    private JsonObject appointment(Request r) {
        JsonObject m = member(r, "relMemberId"), b = find(books, "id", r.get("relBooksId"));
        if (m == null || b == null) {
            return appointState(APPOINT_FAIL, "图书或会员不存在");
        }
        String memberId = str(m, "id"), bookId = str(b, "id");
        if (liveAppointment(memberId, bookId) != null || currentLoan(memberId, bookId) != null) {
            return appointState(APPOINT_REPEAT, "已预约该书");
        }
        JsonObject refused = fullOrEmpty(booksHeld(memberId), b);
        if (refused != null) {
            return refused;
        }
        LocalDateTime now = LocalDateTime.now();
        JsonObject a = record(m, b);
        a.addProperty("appointTime", now.format(TIME));
        a.addProperty("appointTimeEnd", now.plusHours(24).format(TIME));
        a.addProperty("status", 0);
        appointments.add(a);
        return ok(appointmentBean(a), "预约成功");
    }

    /** Live ones are waiting (status 0) within their 24 hours; the rest are history. */
    private JsonObject appointments(Request r, boolean live) {
        JsonObject m = member(r, "relMemberId");
        if (m == null) {
            return noMember();
        }
        List<JsonObject> list = new ArrayList<>();
        for (int i = appointments.size() - 1; i >= 0; i--) {
            JsonObject a = appointmentBean(appointments.get(i));
            if (str(a, "relMemberId").equals(str(m, "id")) && live == (num(a, "status") == 0)) {
                list.add(a);
            }
        }
        return ok(page(list, r));
    }

    private JsonObject cancelAppointment(Request r) {
        JsonObject a = find(appointments, "id", r.get("id"));
        if (a == null || status(a) != 0) {
            return refuse("404", "预约不存在或已结束");
        }
        a.addProperty("status", 1);
        return ok(null, "取消预约成功");
    }

    /** The stored status, or 3 (expired) once a live reservation's time has passed. */
    private static int status(JsonObject a) {
        int status = num(a, "status");
        return status == 0 && LocalDateTime.parse(str(a, "appointTimeEnd"), TIME).isBefore(LocalDateTime.now()) ? 3 : status;
    }

    private JsonObject appointmentBean(JsonObject a) {
        JsonObject bean = a.deepCopy();
        int status = status(a);
        bean.addProperty("status", status);
        bean.addProperty("statusStr", new String[]{"预约中", "已取消", "已完成", "已过期"}[status]);
        bean.addProperty("state", APPOINT_OK);
        bean.add("ctime", a.get("appointTime"));
        bean.add("bookName", find(books, "id", str(a, "relBooksId")).get("title"));
        bean.add("libraryAddress", find(members, "id", str(a, "relMemberId")).get("libraryAddress"));
        return bean;
    }

    private JsonObject liveAppointment(String memberId, String bookId) {
        for (JsonObject a : appointments) {
            if (str(a, "relMemberId").equals(memberId) && str(a, "relBooksId").equals(bookId) && status(a) == 0) {
                return a;
            }
        }
        return null;
    }

    private JsonObject currentLoan(String memberId, String bookId) {
        for (JsonObject l : loans) {
            if (str(l, "relMemberId").equals(memberId) && str(l, "relBooksId").equals(bookId) && !l.has("returnTime")) {
                return l;
            }
        }
        return null;
    }

    private int booksHeld(String memberId) {
        int held = 0;
        for (JsonObject l : loans) {
            held += str(l, "relMemberId").equals(memberId) && !l.has("returnTime") ? 1 : 0;
        }
        for (JsonObject a : appointments) {
            held += str(a, "relMemberId").equals(memberId) && status(a) == 0 ? 1 : 0;
        }
        return held;
    }

    /** A new reservation or loan: its id, the member and the book. */
    private JsonObject record(JsonObject m, JsonObject b) {
        JsonObject record = new JsonObject();
        record.addProperty("id", ++lastId);
        record.addProperty("relMemberId", num(m, "id"));
        record.addProperty("relBooksId", num(b, "id"));
        return record;
    }

    /** Full when the member already holds MAX_BOOKS, empty when no copy is left, else null. */
    private JsonObject fullOrEmpty(int held, JsonObject b) {
        if (held >= MAX_BOOKS) {
            return appointState(APPOINT_FULL, "已达借阅上限");
        }
        return num(b, "stock") <= 0 ? appointState(APPOINT_EMPTY, "库存不足") : null;
    }

    private JsonObject appointState(int state, String message) {
        JsonObject bean = new JsonObject();
        bean.addProperty("state", state);
        return ok(bean, message);
    }

    /** Borrowing needs the code printed in the book (the scanned qrcode); the stock goes down. */
    private JsonObject borrow(Request r) {
        JsonObject m = member(r, "relMemberId"), b = find(books, "id", r.get("relBooksId"));
        if (m == null || b == null || !str(b, "qrcode").equals(r.get("qrcode"))) {
            return appointState(APPOINT_FAIL, "借阅失败，请重新扫码");
        }
        String memberId = str(m, "id"), bookId = str(b, "id");
        if (currentLoan(memberId, bookId) != null) {
            return appointState(APPOINT_REPEAT, "已借阅该书");
        }
        JsonObject reserved = liveAppointment(memberId, bookId);
        JsonObject refused = fullOrEmpty(booksHeld(memberId) - (reserved != null ? 1 : 0), b);
        if (refused != null) {
            return refused;
        }
        if (reserved != null) {
            reserved.addProperty("status", 2);
        }
        b.addProperty("stock", num(b, "stock") - 1);
        b.addProperty("borrowed", num(b, "borrowed") + 1);
        JsonObject loan = startLoan(record(m, b), LocalDate.now());
        loans.add(loan);
        JsonObject bean = loanBean(loan);
        bean.addProperty("state", APPOINT_OK);
        return ok(bean, "借阅成功");
    }

    /** A loan that begins on the given day is due LOAN_DAYS later. */
    private static JsonObject startLoan(JsonObject loan, LocalDate begin) {
        loan.addProperty("borrowBegin", begin.format(DAY));
        loan.addProperty("borrowEnd", begin.plusDays(LOAN_DAYS).format(DAY));
        loan.addProperty("isPutoff", 0);
        return loan;
    }

    private JsonObject loans(Request r, Predicate<JsonObject> which) {
        JsonObject m = member(r, "relMemberId");
        if (m == null) {
            return noMember();
        }
        List<JsonObject> list = new ArrayList<>();
        for (int i = loans.size() - 1; i >= 0; i--) {
            JsonObject l = loans.get(i);
            if (str(l, "relMemberId").equals(str(m, "id")) && which.test(l)) {
                list.add(loanBean(l));
            }
        }
        return ok(page(list, r));
    }

    /** Once per loan, while it is not overdue and after day 23: the due date moves 30 days on. */
    private JsonObject putOff(Request r) {
        JsonObject loan = find(loans, "id", r.get("id"));
        if (loan == null) {
            return refuse("404", "借阅记录不存在");
        }
        JsonObject bean = loanBean(loan);
        if (num(bean, "status") != BORROWED || num(bean, "isPutoff") != 0 || num(bean, "borrowDays") <= PUTOFF_AFTER) {
            return refuse("409", num(bean, "isPutoff") != 0 ? "每本书只能延期一次" : "当前不能申请延期");
        }
        loan.addProperty("borrowEnd", LocalDate.parse(str(loan, "borrowEnd"), DAY).plusDays(PUTOFF_DAYS).format(DAY));
        loan.addProperty("isPutoff", 1);
        return ok(null, "申请延期成功");
    }

    /** BorrowBean: days borrowed and days overdue are counted to today (or to the return day). */
    private JsonObject loanBean(JsonObject loan) {
        JsonObject b = find(books, "id", str(loan, "relBooksId")), m = find(members, "id", str(loan, "relMemberId"));
        LocalDate begin = LocalDate.parse(str(loan, "borrowBegin"), DAY), end = LocalDate.parse(str(loan, "borrowEnd"), DAY);
        LocalDate today = LocalDate.now();
        boolean returned = loan.has("returnTime");
        int status = returned ? RETURNED : today.isAfter(end) ? OVERDUE : BORROWED;
        JsonObject bean = loan.deepCopy();
        bean.add("bookName", b.get("title"));
        bean.add("cover", cover(str(b, "id"), "/files/book" + str(b, "id") + ".png"));
        bean.add("libraryAddress", m.get("libraryAddress"));
        bean.addProperty("status", status);
        bean.addProperty("isLoss", 0);
        bean.addProperty("borrowDays", ChronoUnit.DAYS.between(begin, returned ? LocalDate.parse(str(loan, "returnTime"), DAY) : today));
        bean.addProperty("overdueDays", status == OVERDUE ? ChronoUnit.DAYS.between(end, today) : 0);
        return bean;
    }

    // ---------------------------------------------------------------- favourites

    /** Adds the book to the member's favourites, or takes it out if it is there. */
    private JsonObject favorite(Request r) {
        JsonObject m = member(r, "memberId"), b = find(books, "id", r.get("bookId"));
        if (m == null || b == null) {
            return refuse("404", "图书或会员不存在");
        }
        Set<String> mine = favorites.computeIfAbsent(str(m, "id"), k -> new LinkedHashSet<>());
        if (mine.remove(str(b, "id"))) {
            return ok(null, "取消收藏");
        }
        mine.add(str(b, "id"));
        return ok(null, "收藏成功");
    }

    private JsonObject favoriteList(Request r) {
        JsonObject m = member(r, "memberId");
        if (m == null) {
            return noMember();
        }
        List<JsonObject> list = new ArrayList<>();
        for (String id : favorites.getOrDefault(str(m, "id"), new LinkedHashSet<>())) {
            list.add(book(find(books, "id", id), m));
        }
        return ok(page(list, r));
    }

    // ---------------------------------------------------------------- messages

    private JsonObject messageList(Request r) {
        JsonObject m = member(r, "relMemberId");
        if (m == null) {
            return noMember();
        }
        List<JsonObject> list = messages.stream().filter(msg -> str(msg, "memberId").equals(str(m, "id")))
                .sorted(Comparator.comparing((JsonObject msg) -> str(msg, "pushTime")).reversed())
                .collect(Collectors.toList());
        return ok(page(list, r));
    }

    /** Answers the message as it was (MessageDetailsActivity looks at isRead), then marks it read. */
    private JsonObject messageInfo(Request r) {
        JsonObject msg = find(messages, "id", r.get("id"));
        if (msg == null) {
            return refuse("404", "消息不存在");
        }
        JsonObject answer = msg.deepCopy();
        msg.addProperty("isRead", 1);
        return ok(answer);
    }

    private JsonObject unreads(Request r) {
        JsonObject m = member(r, "relMemberId");
        if (m == null) {
            return noMember();
        }
        long unread = messages.stream().filter(msg -> str(msg, "memberId").equals(str(m, "id")) && num(msg, "isRead") == 0).count();
        JsonObject state = new JsonObject();
        state.addProperty("state", 1);
        state.addProperty("nums", unread);
        return ok(state);
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] data = files.get(path);
                if (data == null && path.matches(".*\\.(png|jpg|jpeg)")) {
                    data = PNG;
                }
                String type = URLConnection.guessContentTypeFromName(path);
                send(exchange, data == null ? 404 : 200, type == null ? "application/octet-stream" : type,
                        data == null ? new byte[0] : data);
                return;
            }
            Request r = read(exchange);
            Route route = routes.get(path);
            JsonObject answer;
            if (route == null) {
                answer = refuse("404", "接口不存在");
            } else if (r.token != null && r.member == null) {
                answer = refuse("401", "登录已失效，请重新登录");
            } else {
                answer = route.answer(r);
            }
            send(exchange, route == null ? 404 : 200, "application/json;charset=UTF-8",
                    gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json;charset=UTF-8",
                    gson.toJson(refuse("500", "服务器错误")).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private Request read(HttpExchange exchange) throws IOException {
        Request r = new Request();
        parseForm(exchange.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (type != null && type.startsWith("multipart/form-data") && boundary.find()) {
            parseMultipart(body, boundary.group(1), r);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        if (token != null && !token.trim().isEmpty()) {
            r.token = token.trim();
            r.member = find(members, "id", tokens.get(r.token));
        }
        return r;
    }

    private static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Text parts become parameters; a part with a filename is the uploaded file. */
    private static void parseMultipart(byte[] body, String boundary, Request r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            byte[] content = part.substring(head + 4, Math.max(head + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            String name = headerValue(headers, "name"), fileName = headerValue(headers, "filename");
            if (fileName != null) {
                r.fileName = fileName;
                r.file = content;
            } else if (name != null) {
                r.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static String headerValue(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            exchange.getResponseBody().write(body);
        }
    }

    // ---------------------------------------------------------------- small helpers

    private static JsonObject ok(JsonElement data) {
        return ok(data, "成功");
    }

    private static JsonObject ok(JsonElement data, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("errCode", "");
        answer.addProperty("message", message);
        answer.add("data", data == null ? JsonNull.INSTANCE : data);
        return answer;
    }

    private static JsonObject refuse(String errCode, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("errCode", errCode);
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonObject noMember() {
        return refuse("404", "会员不存在");
    }

    /** The member named by the parameter, or else the member of the token. */
    private JsonObject member(Request r, String key) {
        return r.get(key) != null ? find(members, "id", r.get(key)) : r.member;
    }

    private static JsonArray page(List<JsonObject> items, Request r) {
        int size = Math.max(1, r.num("pageSize", 10)), from = (Math.max(1, r.num("pageNum", 1)) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + size); i++) {
            page.add(items.get(i));
        }
        return page;
    }

    private static JsonArray first(List<JsonObject> items, int count) {
        JsonArray list = new JsonArray();
        items.stream().limit(count).forEach(list::add);
        return list;
    }

    private static JsonArray array(JsonElement item) {
        JsonArray list = new JsonArray();
        list.add(item);
        return list;
    }

    private static JsonObject find(List<JsonObject> list, String field, String value) {
        for (JsonObject o : list) {
            if (value != null && value.equals(str(o, field))) {
                return o;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static List<JsonObject> list(JsonObject seed, String name) {
        List<JsonObject> list = new ArrayList<>();
        seed.getAsJsonArray(name).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
