package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * The routes of the course screens: the course square, the course lists, a course's detail and
 * its order, the audio and video squares, a video course's catalogue and its order, and the audio
 * platform that the Ximalaya stand-in asks (xmly/...). State is in courses.json (seeded) and grows
 * in memory: orders (in mine.json, whose paid ones the order list reads) carry the user's id as "userId"
 * and stay unpaid (no payment is made here).
 */
class CourseRoutes {

    private static final String FILE = "courses.json";
    private static final String ORDERS = "mine.json";

    static void register(StubServer server) {
        Store store = server.store;

        // ---- the course square ----

        server.route("course/square/index", call -> {
            JsonObject user = call.user();
            JsonObject data = new JsonObject();
            data.addProperty("isLogin", user != null);
            data.addProperty("review", store.data(FILE).get("review").getAsString());
            JsonArray rotation = new JsonArray();
            for (JsonElement e : table(store, "rotation")) {
                rotation.add(rotationItem(store, user, e.getAsJsonObject()));
            }
            data.add("rotationList", rotation);
            JsonArray ai = new JsonArray();
            for (JsonElement e : table(store, "courses")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("ai").getAsBoolean()) {
                    JsonObject row = courseLink(store, user, c);
                    row.addProperty("url", c.get("bannerUrl").getAsString());
                    ai.add(row);
                }
            }
            data.add("aiClass", ai);
            JsonArray boutique = new JsonArray();
            for (JsonElement e : table(store, "videoCourses")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("section").getAsInt() == 0) {
                    boutique.add(videoRow(v));
                }
            }
            data.add("boutiqueList", boutique);
            JsonArray books = new JsonArray();
            for (JsonElement e : store.table("home.json", "books")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("id", b.get("id").getAsInt());
                row.addProperty("name", text(b, "name"));
                row.addProperty("img", text(b, "img"));
                row.addProperty("exiconTypeName", text(b, "exiconTypeName"));
                row.addProperty("count", Store.where(store.table("home.json", "sentences"), "bookId", b.get("id").getAsString()).size());
                books.add(row);
                if (books.size() == 8) {
                    break;
                }
            }
            data.add("recommendBooksList", books);
            data.add("bottom", bottom(store, user));
            return data;
        });

        // ---- courses ----

        server.route("course/token/findCourseList", call -> {
            JsonObject user = call.user();
            JsonArray many = new JsonArray();
            JsonArray mine = new JsonArray();
            for (JsonElement e : table(store, "courses")) {
                JsonObject c = e.getAsJsonObject();
                boolean paid = paid(store, user, "course", c.get("id").getAsInt());
                JsonObject row = new JsonObject();
                row.addProperty("id", c.get("id").getAsInt());
                row.addProperty("title", c.get("title").getAsString());
                row.addProperty("img", c.get("img").getAsString());
                row.addProperty("isEnable", paid ? 1 : 0);
                many.add(row);
                if (paid) {
                    JsonObject my = courseLink(store, user, c);
                    my.addProperty("img", c.get("img").getAsString());
                    my.addProperty("isEnable", 1);
                    mine.add(my);
                }
            }
            JsonObject data = new JsonObject();
            data.add("manyList", many);
            data.add("myMapList", mine);
            return data;
        });

        server.route("course/token/findCourseDetail", call -> {
            JsonObject c = Store.first(table(store, "courses"), "id", call.required("id"));
            if (c == null) {
                throw new ApiError("error", "该课程不存在", 2027);
            }
            JsonObject data = new JsonObject();
            for (String key : new String[]{"id", "title", "price", "originalPrice", "topCourseImg", "h5Url", "gift",
                    "remarks", "courseUrl", "courseNum"}) {
                data.add(key, c.get(key));
            }
            data.addProperty("buyCount", c.get("buyCount").getAsInt() + paidOrders(store, "course", c.get("id").getAsInt()));
            return data;
        });

        server.route("order/token/course/add", call -> {
            JsonObject c = Store.first(table(store, "courses"), "id", call.required("courseId"));
            if (c == null) {
                throw new ApiError("error", "该课程不存在", 2027);
            }
            return newOrder(store, call.user(), "course", c.get("id").getAsInt(), c.get("title").getAsString(), c.get("price").getAsDouble());
        });

        // ---- audio and video squares ----

        server.route("course/audio/index", call -> store.data(FILE).getAsJsonObject("audioSquare"));

        server.route("course/video/index", call -> {
            JsonArray datas = new JsonArray();
            for (int section = 0; section < 2; section++) {
                JsonArray rotation = new JsonArray();
                JsonArray list = new JsonArray();
                for (JsonElement e : table(store, "videoCourses")) {
                    JsonObject v = e.getAsJsonObject();
                    if (v.get("section").getAsInt() == section) {
                        (v.get("rotation").getAsBoolean() ? rotation : list).add(videoRow(v));
                    }
                }
                JsonObject d = new JsonObject();
                d.add("rotation", rotation);
                d.add("list", list);
                datas.add(d);
            }
            JsonObject data = new JsonObject();
            data.add("datas", datas);
            return data;
        });

        // An episode's URL is given only when it is free or the course is bought.
        server.route("course/video/catalogues", call -> {
            JsonObject v = Store.first(table(store, "videoCourses"), "typeId", call.required("typeId"));
            if (v == null) {
                throw new ApiError("该视频课程不存在");
            }
            JsonObject user = call.user();
            boolean paid = paid(store, user, "video", v.get("typeId").getAsInt());
            JsonArray rows = new JsonArray();
            int n = 0;
            for (JsonElement e : v.getAsJsonArray("catalogues")) {
                JsonObject c = e.getAsJsonObject();
                boolean free = c.get("isFree").getAsBoolean();
                JsonObject row = new JsonObject();
                row.addProperty("catalogue", ++n);
                row.addProperty("classId", v.get("typeId").getAsInt());
                row.addProperty("cataloguesName", c.get("cataloguesName").getAsString());
                row.addProperty("catalogueImgUrl", v.get("imgUrl").getAsString());
                row.addProperty("isFree", free);
                row.addProperty("url", paid || free ? c.get("url").getAsString() : "");
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("isLogin", user != null);
            data.addProperty("isPay", paid);
            data.add("videoCatalogues", rows);
            return data;
        });

        server.route("order/token/video/add", call -> {
            JsonObject v = Store.first(table(store, "videoCourses"), "typeId", call.required("courseId"));
            if (v == null) {
                throw new ApiError("该视频课程不存在");
            }
            return newOrder(store, call.user(), "video", v.get("typeId").getAsInt(), v.get("className").getAsString(), v.get("price").getAsDouble());
        });

        // ---- the audio platform (asked by the Ximalaya stand-in's CommonRequest) ----

        // calc_dimension 1: most played first, 2: newest first.
        server.route("xmly/albums/list", call -> {
            List<JsonObject> albums = Store.where(table(store, "albums"), "categoryId", call.required("category_id"));
            String key = call.intParam("calc_dimension", 1) == 2 ? "createdAt" : "playCount";
            albums.sort(Comparator.comparingLong((JsonObject a) -> a.get(key).getAsLong()).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject a : page(call, albums)) {
                JsonObject row = a.deepCopy();
                row.addProperty("includeTrackCount", Store.where(table(store, "tracks"), "albumId", a.get("id").getAsString()).size());
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalCount", albums.size());
            data.add("albums", rows);
            return data;
        });

        // sort asc: first episode first, desc: last first.
        server.route("xmly/albums/browse", call -> {
            List<JsonObject> tracks = Store.where(table(store, "tracks"), "albumId", call.required("album_id"));
            Comparator<JsonObject> order = Comparator.comparingInt(t -> t.get("orderNum").getAsInt());
            tracks.sort("desc".equals(call.param("sort")) ? order.reversed() : order);
            JsonArray rows = new JsonArray();
            for (JsonObject t : page(call, tracks)) {
                rows.add(t);
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalCount", tracks.size());
            data.add("tracks", rows);
            return data;
        });
    }

    private static JsonArray table(Store store, String name) {
        return store.table(FILE, name);
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A page by the "page" and "count" the audio screens send (20 a page when count is missing). */
    private static List<JsonObject> page(Call call, List<JsonObject> items) {
        int page = Math.max(1, call.intParam("page", 1));
        int count = call.intParam("count", 20);
        int from = (page - 1) * count;
        if (count <= 0 || from >= items.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + count)));
    }

    private static boolean paid(Store store, JsonObject user, String kind, int courseId) {
        if (user == null) {
            return false;
        }
        for (JsonObject o : Store.where(store.table(ORDERS, "orders"), "userId", user.get("id").getAsString())) {
            if (o.get("kind").getAsString().equals(kind) && o.get("courseId").getAsInt() == courseId
                    && o.get("status").getAsString().equals("paid")) {
                return true;
            }
        }
        return false;
    }

    private static int paidOrders(Store store, String kind, int courseId) {
        int n = 0;
        for (JsonObject o : Store.where(store.table(ORDERS, "orders"), "status", "paid")) {
            if (o.get("kind").getAsString().equals(kind) && o.get("courseId").getAsInt() == courseId) {
                n++;
            }
        }
        return n;
    }

    /** A bought course can't be ordered again; otherwise a new unpaid order and its WeChat prepay. */
    private static JsonObject newOrder(Store store, JsonObject user, String kind, int courseId, String name, double price) {
        if (paid(store, user, kind, courseId)) {
            throw new ApiError("您已购买该课程");
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", store.newId());
        order.addProperty("userId", user.get("id").getAsString());
        order.addProperty("kind", kind);
        order.addProperty("courseId", courseId);
        order.addProperty("name", name);
        order.addProperty("createTime", LocalDateTime.now().format(HomeRoutes.TIME));
        order.addProperty("price", price);
        order.addProperty("status", "unpaid");
        // These ids are made up locally at random and no WeChat Pay order is created, so the app's
        // payment step cannot complete against them.
        order.addProperty("prepay_id", "wx" + UUID.randomUUID().toString().replace("-", ""));
        order.addProperty("nonce_str", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        store.table(ORDERS, "orders").add(order);
        JsonObject data = new JsonObject();
        data.addProperty("prepay_id", order.get("prepay_id").getAsString());
        data.addProperty("nonce_str", order.get("nonce_str").getAsString());
        return data;
    }

    /** What a link to a course carries: where it opens and whether the user has bought it. */
    private static JsonObject courseLink(Store store, JsonObject user, JsonObject c) {
        JsonObject row = new JsonObject();
        row.addProperty("id", c.get("id").getAsInt());
        row.addProperty("title", c.get("title").getAsString());
        row.addProperty("jumpType", c.get("jumpType").getAsInt());
        row.addProperty("courseUrl", c.get("courseUrl").getAsString());
        row.addProperty("courseNum", c.get("courseNum").getAsInt());
        row.addProperty("isPay", paid(store, user, "course", c.get("id").getAsInt()));
        return row;
    }

    private static JsonObject videoRow(JsonObject v) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"typeId", "className", "classInfo", "introduction", "price", "imgUrl", "playCount"}) {
            row.add(key, v.get(key));
        }
        return row;
    }

    /** A banner: jumpType 1/2 a course, 3 a video course, 4/5 a poster page, 0 a study plan. */
    private static JsonObject rotationItem(Store store, JsonObject user, JsonObject r) {
        int jump = r.get("jumpType").getAsInt();
        JsonObject row;
        if (jump == 1 || jump == 2) {
            JsonObject c = Store.first(table(store, "courses"), "id", r.get("courseId").getAsString());
            row = courseLink(store, user, c);
            row.addProperty("bannerUrl", c.get("bannerUrl").getAsString());
        } else if (jump == 3) {
            JsonObject v = Store.first(table(store, "videoCourses"), "typeId", r.get("typeId").getAsString());
            row = videoRow(v);
            row.addProperty("id", v.get("typeId").getAsInt());
            row.addProperty("bannerUrl", r.get("bannerUrl").getAsString());
        } else {
            row = r.deepCopy();
            if (jump == 5) {
                JsonObject contact = store.data(FILE).getAsJsonObject("contact");
                row.add("wechatNumber", contact.get("wechatNumber"));
                row.add("wechatQrCode", contact.get("wechatQrCode"));
            }
        }
        row.addProperty("jumpType", jump);
        return row;
    }

    /** The user's current book and today's study (from the home screens' data), and the offers. */
    private static JsonObject bottom(Store store, JsonObject user) {
        JsonObject contact = store.data(FILE).getAsJsonObject("contact");
        JsonObject b = new JsonObject();
        String uid = user == null ? "" : user.get("id").getAsString();
        JsonObject book = user == null || !user.has("currentBookId") ? null
                : Store.first(store.table("home.json", "books"), "id", user.get("currentBookId").getAsString());
        b.addProperty("currentBookId", book == null ? "" : book.get("id").getAsString());
        b.addProperty("currentBookName", book == null ? "" : text(book, "name"));
        b.addProperty("isTest", user != null && user.has("isTest") ? user.get("isTest").getAsInt() : 1);
        String today = LocalDate.now().toString();
        int seconds = 0;
        for (JsonObject t : Store.where(store.table("home.json", "learnTimes"), "userId", uid)) {
            if (text(t, "day").equals(today)) {
                seconds += t.get("seconds").getAsInt();
            }
        }
        int learned = 0;
        for (JsonObject r : Store.where(store.table("home.json", "studyRecords"), "userId", uid)) {
            if (text(r, "day").equals(today)) {
                learned++;
            }
        }
        b.addProperty("learnTime", seconds);
        b.addProperty("todayLearnNum", learned);
        b.add("wechatNumber", contact.get("wechatNumber"));
        b.add("wechatQrCode", contact.get("wechatQrCode"));
        b.add("zeroBuyUrl", contact.get("zeroBuyUrl"));
        JsonObject tryToLearn = new JsonObject();
        tryToLearn.add("isShowZeroBuy", contact.get("isShowZeroBuy"));
        tryToLearn.add("zeroBuyName", contact.get("zeroBuyName"));
        tryToLearn.add("zeroBuyUrlTitle", contact.get("zeroBuyUrlTitle"));
        tryToLearn.add("activityImg", contact.get("activityImg"));
        b.add("tryToLearn", tryToLearn);
        return b;
    }
}
