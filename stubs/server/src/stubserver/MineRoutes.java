package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The routes of the mine screens: profile, account, study libraries, wallet and withdrawals,
 * records, favourites, ranking and likes, feedback, app version, the image upload and the pages.
 * Everything a user owns is kept in mine.json's lists under that user's id ("userId"); what the
 * home screens write (studying, favourites, error reports) is read from home.json's.
 */
class MineRoutes {

    private static final String FILE = "mine.json";
    private static final String HOME = "home.json";

    static void register(StubServer server) {
        Store store = server.store;

        // --- profile and account ---
        server.route("user/token/info", call -> {
            JsonObject user = call.user();
            JsonObject mine = new JsonObject();
            mine.addProperty("id", user.get("id").getAsInt());
            mine.addProperty("nickname", text(user, "nickname"));
            mine.addProperty("headImg", text(user, "headImg"));
            mine.addProperty("phone", text(user, "phone"));
            mine.addProperty("wxOpenId", text(user, "wxOpenId"));
            mine.addProperty("isPay", user.has("isPay") ? user.get("isPay").getAsInt() : 0);
            List<JsonObject> days = studyDays(store, user);
            int learnNum = 0;
            for (JsonObject day : days) {
                learnNum += day.get("allLearnNum").getAsInt();
            }
            mine.addProperty("totalLearnDays", Math.max(days.size(), number(user, "totalLearnDays")));
            mine.addProperty("totalLearnNum", Math.max(learnNum, number(user, "totalLearnNum")));
            mine.addProperty("titleName", text(user, "titleName"));
            return mine;
        });

        server.route("user/token/update", call -> {
            JsonObject user = call.user();
            String nickname = call.required("nickname");
            String headImg = call.param("headImg");
            if (headImg.isEmpty() && text(user, "headImg").isEmpty()) {
                throw new ApiError("error", "请上传头像", 1007);
            }
            user.addProperty("nickname", nickname);
            if (!headImg.isEmpty()) {
                user.addProperty("headImg", headImg);
            }
            return new JsonObject();
        });

        server.route("upload/uploadImg", call -> {
            List<String> urls = ReadingRoutes.keep(store, call, "file", "upload/img/");
            if (urls.isEmpty()) {
                throw new ApiError("请选择要上传的图片");
            }
            JsonObject data = new JsonObject();
            data.addProperty("imgUrl", urls.get(0));
            return data;
        });

        server.route("user/token/delete", call -> {
            JsonObject user = call.user();
            store.users().remove(user);
            store.signOut(call.token);
            return new JsonObject();
        });

        server.route("user/token/reset/phone", call -> {
            JsonObject user = call.user();
            String oldPhone = call.required("oldPhone");
            String newPhone = call.required("newPhone");
            if (!oldPhone.equals(text(user, "phone"))) {
                throw new ApiError("原手机号不正确");
            }
            checkCode(store, oldPhone, call.param("smsOldCode"));
            checkCode(store, newPhone, call.param("smsNewCode"));
            if (store.userByPhone(newPhone) != null) {
                throw new ApiError("该手机号已被绑定");
            }
            user.addProperty("phone", newPhone);
            store.smsCodes.remove(oldPhone);
            store.smsCodes.remove(newPhone);
            return new JsonObject();
        });

        server.route("user/token/binding/phone", call -> {
            JsonObject user = call.user();
            String phone = call.required("phone");
            String password = call.required("newPassword");
            if (!password.equals(call.param("confirmPassword"))) {
                throw new ApiError("两次输入的密码不统一");
            }
            checkCode(store, phone, call.param("smsCode"));
            if (store.userByPhone(phone) != null) {
                throw new ApiError("该手机号已被绑定");
            }
            user.addProperty("phone", phone);
            user.addProperty("password", password);
            store.smsCodes.remove(phone);
            return new JsonObject();
        });

        server.route("appVersion/findAppVersion", call -> {
            JsonObject version = store.data(FILE).getAsJsonObject("appVersion");
            JsonObject data = new JsonObject();
            data.addProperty("isNewVersion", version.get("version").getAsString().equals(call.versionNum));
            data.addProperty("version", version.get("version").getAsString());
            data.addProperty("updateUrl", version.get("updateUrl").getAsString());
            return data;
        });

        // --- study libraries ---
        server.route("exiconBook/token/isHaveMastered/booksList",
                call -> page(call, libraries(store, call.user())));

        // Clears the library from the user's: its study records go, and it stops being current.
        server.route("exiconBook/token/eliminate/booksList", call -> {
            JsonObject user = call.user();
            String bookId = call.required("bookId");
            JsonObject library = null;
            for (JsonObject l : libraries(store, user)) {
                if (l.get("bookId").getAsString().equals(bookId)) {
                    library = l;
                }
            }
            if (library == null) {
                throw new ApiError("该句库不存在");
            }
            for (JsonObject r : Store.where(store.table(HOME, "studyRecords"), "userId", user.get("id").getAsString())) {
                if (r.get("bookId").getAsString().equals(bookId)) {
                    store.table(HOME, "studyRecords").remove(r);
                }
            }
            if (bookId.equals(text(user, "currentBookId"))) {
                user.remove("currentBookId");
            }
            return new JsonObject();
        });

        // --- wallet ---
        server.route("wallet/token/index", call -> {
            JsonObject user = call.user();
            JsonObject wallet = wallet(store, user);
            JsonObject settings = store.data(FILE).getAsJsonObject("settings");
            JsonObject data = new JsonObject();
            data.addProperty("amount", money(wallet.get("amount").getAsBigDecimal()));
            data.addProperty("coin", wallet.get("coin").getAsInt());
            data.addProperty("alipayName", text(wallet, "alipayName"));
            data.addProperty("alipayAccount", text(wallet, "alipayAccount"));
            data.add("serviceCharge", settings.get("serviceCharge"));
            data.add("serviceChargeExplain", settings.get("serviceChargeExplain"));
            BigDecimal waiting = BigDecimal.ZERO;
            BigDecimal passed = BigDecimal.ZERO;
            for (JsonObject w : mineOf(store, "withdrawals", user)) {
                int status = w.get("auditStatus").getAsInt();
                if (status == 1) {
                    waiting = waiting.add(w.get("withdrawalAmount").getAsBigDecimal());
                } else if (status == 2) {
                    passed = passed.add(w.get("withdrawalAmount").getAsBigDecimal());
                }
            }
            data.addProperty("withdrawalIngAmount", money(waiting));
            data.addProperty("withdrawalAmount", money(passed));
            data.add("record", array(mineOf(store, "cardRecords", user)));
            return data;
        });

        server.route("user/token/addAlipayAccount", call -> {
            JsonObject wallet = wallet(store, call.user());
            wallet.addProperty("alipayAccount", call.required("alipayAccount"));
            wallet.addProperty("alipayName", call.required("alipayName"));
            return new JsonObject();
        });

        server.route("wallet/token/token/withdraw", call -> {
            JsonObject user = call.user();
            JsonObject wallet = wallet(store, user);
            BigDecimal amount;
            try {
                amount = new BigDecimal(call.required("withdrawalAmount")).setScale(2, RoundingMode.HALF_UP);
            } catch (NumberFormatException e) {
                throw new ApiError("提现金额格式不正确");
            }
            if (text(wallet, "alipayAccount").isEmpty()) {
                throw new ApiError("请先添加提现账户");
            }
            if (amount.compareTo(BigDecimal.ONE) < 0) {
                throw new ApiError("提现金额不能小于1元");
            }
            BigDecimal balance = wallet.get("amount").getAsBigDecimal();
            if (amount.compareTo(balance) > 0) {
                throw new ApiError("error", "余额不足", 1127);
            }
            wallet.addProperty("amount", balance.subtract(amount));
            JsonObject w = new JsonObject();
            w.addProperty("id", store.newId());
            w.addProperty("userId", user.get("id").getAsString());
            w.addProperty("withdrawalAmount", amount);
            w.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            w.addProperty("remark", "提现到支付宝 " + text(wallet, "alipayAccount"));
            w.addProperty("auditStatus", 1);
            store.table(FILE, "withdrawals").add(w);
            return new JsonObject();
        });

        // auditStatus 0 lists all; 1, 2, 3 only those waiting, passed or refused. Newest first.
        server.route("wallet/token/withdraw/list", call -> {
            int status = call.intParam("auditStatus", 0);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject w : mineOf(store, "withdrawals", call.user())) {
                if (status == 0 || w.get("auditStatus").getAsInt() == status) {
                    found.add(0, w);
                }
            }
            return page(call, found);
        });

        server.route("balanceRecord/list", call -> page(call, mineOf(store, "balanceRecords", signedIn(call))));
        // The balance details' expenses: the user's paid orders only.
        server.route("order/token/list", call -> {
            List<JsonObject> paid = new ArrayList<>();
            for (JsonObject o : mineOf(store, "orders", call.user())) {
                if (o.get("status").getAsString().equals("paid")) {
                    paid.add(o);
                }
            }
            return page(call, paid);
        });
        server.route("invite/token/tradeRecordList", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : mineOf(store, "coinRecords", call.user())) {
                if (r.get("type").getAsString().equals(call.param("type"))) {
                    found.add(r);
                }
            }
            return page(call, found);
        });
        server.route("invite/token/replenishCardList", call -> page(call, mineOf(store, "cardRecords", call.user())));

        // --- learning ---
        server.route("userStudy/token/list", call -> {
            List<JsonObject> days = new ArrayList<>();
            for (JsonObject day : studyDays(store, call.user())) {
                JsonObject row = day.deepCopy();
                row.remove("sentences");
                days.add(0, row);
            }
            return page(call, days);
        });

        server.route("userStudy/token/sentence/list", call -> {
            String date = call.required("dateTime");
            List<JsonObject> sentences = new ArrayList<>();
            for (JsonObject day : studyDays(store, call.user())) {
                if (day.get("date").getAsString().equals(date)) {
                    for (JsonElement s : day.getAsJsonArray("sentences")) {
                        sentences.add(s.getAsJsonObject());
                    }
                }
            }
            return page(call, sentences);
        });

        // The sentences the user made favourites on the sentence page, the last one first.
        server.route("userCollect/token/collectList", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : Store.where(store.table(HOME, "collects"), "userId", call.user().get("id").getAsString())) {
                rows.add(0, sentenceRow(store, c.get("sentenceId").getAsString()));
            }
            return page(call, rows);
        });

        server.route("userFeedback/token/list",
                call -> page(call, Store.where(store.table(HOME, "feedback"), "userId", call.user().get("id").getAsString())));

        // --- ranking: every user and seeded reader, by total study time ---
        server.route("userRank/token/userRankList", call -> {
            JsonObject me = call.user();
            List<JsonObject> rows = ranking(store);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : rows) {
                JsonObject r = row.deepCopy();
                String id = r.get("id").getAsString();
                r.addProperty("likeNum", Store.where(store.table(FILE, "likes"), "useredId", id).size());
                r.addProperty("likeStatus", liked(store, me.get("id").getAsString(), id) != null);
                out.add(r);
            }
            return page(call, out);
        });

        server.route("userRank/token/userRankDetail", call -> {
            JsonObject me = call.user();
            String myId = me.get("id").getAsString();
            List<JsonObject> rows = ranking(store);
            JsonObject data = new JsonObject();
            data.addProperty("id", me.get("id").getAsInt());
            data.addProperty("nickname", text(me, "nickname"));
            data.addProperty("headImg", text(me, "headImg"));
            data.addProperty("titleName", text(me, "titleName"));
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).get("id").getAsString().equals(myId)) {
                    data.addProperty("studyRank", i + 1);
                    data.add("learnTime", rows.get(i).get("learnTime"));
                }
            }
            return data;
        });

        // type 0 likes, 1 takes the like back.
        server.route("userComment/addLike", call -> {
            JsonObject me = signedIn(call);
            String myId = me.get("id").getAsString();
            String other = call.required("useredId");
            JsonObject like = liked(store, myId, other);
            if (call.intParam("type", 0) == 0) {
                if (like != null) {
                    throw new ApiError("已经点过赞了");
                }
                like = new JsonObject();
                like.addProperty("userId", myId);
                like.addProperty("useredId", other);
                store.table(FILE, "likes").add(like);
            } else {
                if (like == null) {
                    throw new ApiError("还没有点赞");
                }
                store.table(FILE, "likes").remove(like);
            }
            return new JsonObject();
        });

        // --- the web pages, sent as HTML ---
        JsonObject pages = store.data(FILE).getAsJsonObject("pages");
        for (String name : pages.keySet()) {
            server.route(name, call -> "<html><head><meta charset=\"utf-8\"></head><body><p>"
                    + pages.get(name).getAsString() + "</p></body></html>");
        }
    }

    /** The rows of the data file's list that belong to the user. */
    private static List<JsonObject> mineOf(Store store, String table, JsonObject user) {
        return Store.where(store.table(FILE, table), "userId", user.get("id").getAsString());
    }

    /** One page by the callers' keys: pageCount (from 1) and size (20 by default). */
    private static List<JsonObject> page(Call call, List<JsonObject> items) {
        int page = Math.max(1, call.intParam("pageCount", 1));
        int size = call.intParam("size", 20);
        int from = (page - 1) * size;
        if (size <= 0 || from >= items.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    /** The caller of a route without a "/token/" segment, which must still be signed in. */
    private static JsonObject signedIn(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            throw new ApiError("error", "登录已失效，请重新登录", 1118);
        }
        return user;
    }

    static JsonObject wallet(Store store, JsonObject user) {
        JsonArray wallets = store.table(FILE, "wallets");
        JsonObject wallet = Store.first(wallets, "userId", user.get("id").getAsString());
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.addProperty("userId", user.get("id").getAsString());
            wallet.addProperty("amount", 0);
            wallet.addProperty("coin", 0);
            wallets.add(wallet);
        }
        return wallet;
    }

    private static List<JsonObject> ranking(Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table(FILE, "rankers")) {
            rows.add(e.getAsJsonObject());
        }
        for (JsonElement e : store.users()) {
            JsonObject user = e.getAsJsonObject();
            int learnTime = 0;
            for (JsonObject t : Store.where(store.table(HOME, "learnTimes"), "userId", user.get("id").getAsString())) {
                learnTime += t.get("seconds").getAsInt();
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", user.get("id").getAsString());
            row.addProperty("nickname", text(user, "nickname"));
            row.addProperty("headImg", text(user, "headImg"));
            row.addProperty("titleName", text(user, "titleName"));
            row.addProperty("learnTime", learnTime);
            rows.add(row);
        }
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Integer.compare(b.get("learnTime").getAsInt(), a.get("learnTime").getAsInt());
            }
        });
        return rows;
    }

    /**
     * The user's days of study, the earliest first: the sentences studied that day (home's study
     * records), the review answers given (review.json's test records) and the time spent (home's
     * learn times, the last one giving the latest time).
     */
    private static List<JsonObject> studyDays(Store store, JsonObject user) {
        String uid = user.get("id").getAsString();
        TreeMap<String, JsonObject> days = new TreeMap<>();
        for (JsonObject r : Store.where(store.table(HOME, "studyRecords"), "userId", uid)) {
            day(days, r.get("day").getAsString()).getAsJsonArray("sentences")
                    .add(sentenceRow(store, r.get("sentenceId").getAsString()));
        }
        for (JsonObject r : Store.where(store.table("review.json", "records"), "userId", uid)) {
            if (r.has("day") && !r.get("type").getAsString().equals("3")) {
                JsonObject day = day(days, r.get("day").getAsString());
                day.addProperty("reviewNum", day.get("reviewNum").getAsInt() + 1);
            }
        }
        for (JsonObject t : Store.where(store.table(HOME, "learnTimes"), "userId", uid)) {
            JsonObject day = day(days, t.get("day").getAsString());
            day.addProperty("learnTime", day.get("learnTime").getAsInt() + t.get("seconds").getAsInt());
            day.addProperty("latestTime", text(t, "time"));
        }
        for (JsonObject day : days.values()) {
            int learned = day.getAsJsonArray("sentences").size();
            day.addProperty("learnSentenceNum", learned);
            day.addProperty("allLearnNum", learned + day.get("reviewNum").getAsInt());
        }
        return new ArrayList<>(days.values());
    }

    private static JsonObject day(TreeMap<String, JsonObject> days, String date) {
        JsonObject day = days.get(date);
        if (day == null) {
            day = new JsonObject();
            day.addProperty("date", date);
            day.addProperty("latestTime", "");
            day.addProperty("learnTime", 0);
            day.addProperty("reviewNum", 0);
            day.add("sentences", new JsonArray());
            days.put(date, day);
        }
        return day;
    }

    /** The books the user has studied or switched to on the home tab, the current one first. */
    private static List<JsonObject> libraries(Store store, JsonObject user) {
        String uid = user.get("id").getAsString();
        Map<String, Integer> learnedByBook = new LinkedHashMap<>();
        if (!text(user, "currentBookId").isEmpty()) {
            learnedByBook.put(text(user, "currentBookId"), 0);
        }
        for (JsonObject r : Store.where(store.table(HOME, "studyRecords"), "userId", uid)) {
            learnedByBook.merge(r.get("bookId").getAsString(), 1, Integer::sum);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : learnedByBook.entrySet()) {
            String bookId = entry.getKey();
            int learned = entry.getValue();
            JsonObject book = Store.first(store.table(HOME, "books"), "id", bookId);
            JsonObject row = new JsonObject();
            row.addProperty("bookId", book.get("id").getAsInt());
            row.addProperty("bookName", book.get("name").getAsString());
            row.addProperty("learnNums", learned);
            row.addProperty("bookCount", Store.where(store.table(HOME, "sentences"), "bookId", bookId).size());
            rows.add(row);
        }
        return rows;
    }

    /** A sentence of home's, as the mine lists show it. */
    private static JsonObject sentenceRow(Store store, String sentenceId) {
        JsonObject s = Store.first(store.table(HOME, "sentences"), "id", sentenceId);
        JsonObject row = new JsonObject();
        row.addProperty("id", s.get("id").getAsInt());
        row.addProperty("sentence", s.get("sentence").getAsString());
        row.addProperty("audio", s.get("audio").getAsString());
        return row;
    }

    private static JsonObject liked(Store store, String userId, String useredId) {
        for (JsonObject like : Store.where(store.table(FILE, "likes"), "userId", userId)) {
            if (like.get("useredId").getAsString().equals(useredId)) {
                return like;
            }
        }
        return null;
    }

    private static void checkCode(Store store, String phone, String code) {
        if (code.isEmpty() || !code.equals(store.smsCodes.get(phone))) {
            throw new ApiError("验证码错误");
        }
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static int number(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : 0;
    }
}
