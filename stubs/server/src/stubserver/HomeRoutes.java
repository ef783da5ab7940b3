/*
 * Answers the app's home-screen requests from JSON tables held in memory, without any real backend
 * or payment service behind them. register binds each path to a handler. The handler gets the
 * caller from the call, finds rows with Store.where and Store.first, and returns a new JsonObject
 * or a page of rows. Handlers that change state add or remove rows in the shared tables, or set
 * properties on the user object directly. "Today" and every day derived from a millisecond time
 * come from the clock and default zone of the machine running the server.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

/**
 * The routes of the home screens: the dashboard, ads, the check-in calendar and its make-up, the
 * sentence libraries, studying, sentence details, favourites, comments and likes, error reports,
 * summaries, search and buying a study plan. State is in home.json (seeded) and grows in memory;
 * per-user rows carry the user's id as "userId". Orders, and the wallet that pays make-ups, are
 * mine.json's.
 */
class HomeRoutes {

    private static final String FILE = "home.json";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static void register(StubServer server) {
        Store store = server.store;

        // ---- dashboard, ads, calendar ----

        server.route("index/token/study/statistics", call -> {
            JsonObject user = call.user();
            String uid = id(user);
            JsonObject plan = activePlan(store, uid);
            JsonObject data = new JsonObject();
            data.addProperty("totalDays", plan == null ? 0 : plan.get("days").getAsInt());
            data.addProperty("remainNum", plan == null ? 0 : remainDays(plan));
            JsonObject book = currentBook(store, user);
            data.addProperty("currentBookId", book == null ? "" : book.get("id").getAsString());
            data.addProperty("currentBookName", book == null ? "" : book.get("name").getAsString());
            data.addProperty("isTest", user.has("isTest") ? user.get("isTest").getAsInt() : 1);
            data.addProperty("learnTime", learnTimeOn(store, uid, today()));
            data.addProperty("learnSentenceNum", recordsOn(store, uid, today()).size());
            data.addProperty("totalLearnNum", Store.where(table(store, "studyRecords"), "userId", uid).size());
            return data;
        });

        server.route("index/new/advertise", call -> {
            JsonObject ad = store.data(FILE).getAsJsonObject("advertise").deepCopy();
            JsonObject user = call.user();
            // 0: no study plan yet (the zero-cost offer applies), 1: has one.
            ad.addProperty("userType", user != null && activePlan(store, id(user)) != null ? 1 : 0);
            for (JsonElement e : ad.getAsJsonArray("adList")) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("jumpType").getAsInt() == 0 && item.has("courseId")) {
                    item.addProperty("buyCount", buyers(store, item.get("courseId").getAsString()));
                }
            }
            return ad;
        });

        server.route("index/token/study/calendarList", call -> {
            String uid = id(call.user());
            LocalDate shown = date(Long.parseLong(call.required("time")));
            YearMonth month = YearMonth.from(shown);
            JsonObject plan = activePlan(store, uid);
            JsonArray days = new JsonArray();
            if (plan != null) {
                LocalDate start = LocalDate.parse(plan.get("startDay").getAsString());
                for (int d = 1; d <= month.lengthOfMonth(); d++) {
                    LocalDate day = month.atDay(d);
                    if (day.isBefore(start) || day.isAfter(today())) {
                        continue;
                    }
                    JsonObject detail = new JsonObject();
                    detail.addProperty("day", d);
                    detail.addProperty("status", checkedIn(store, uid, day) ? 1 : 0);
                    days.add(detail);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("dayNum", month.lengthOfMonth());
            data.add("dayDetail", days);
            return data;
        });

        // Making up a missed day of the current plan costs coins from the wallet (mine.json), and
        // the spend shows in the coin and card records.
        server.route("invite/token/replenishCard", call -> {
            JsonObject user = call.user();
            String uid = id(user);
            LocalDate day = date(Long.parseLong(call.required("date")));
            JsonObject plan = activePlan(store, uid);
            if (plan == null || day.isBefore(LocalDate.parse(plan.get("startDay").getAsString()))) {
                throw new ApiError("error", "不同笃局不能补卡", 2017);
            }
            if (!day.isBefore(today())) {
                throw new ApiError("error", "该日期不能补卡", 2015);
            }
            if (checkedIn(store, uid, day)) {
                throw new ApiError("error", "该日期已打卡", 2022);
            }
            int cost = settings(store).get("replenishCost").getAsInt();
            JsonObject wallet = MineRoutes.wallet(store, user);
            int coins = wallet.get("coin").getAsInt();
            if (coins < cost) {
                throw new ApiError("error", "妙音币余额不足", 1116);
            }
            wallet.addProperty("coin", coins - cost);
            JsonObject checkin = new JsonObject();
            checkin.addProperty("userId", uid);
            checkin.addProperty("day", day.toString());
            table(store, "checkins").add(checkin);
            JsonObject coinRecord = new JsonObject();
            coinRecord.addProperty("userId", uid);
            coinRecord.addProperty("title", "补签卡兑换");
            coinRecord.addProperty("time", today().toString());
            coinRecord.addProperty("count", "-" + cost);
            coinRecord.addProperty("type", 1);
            store.table("mine.json", "coinRecords").add(coinRecord);
            JsonObject cardRecord = new JsonObject();
            cardRecord.addProperty("userId", uid);
            cardRecord.addProperty("title", "补签卡");
            cardRecord.addProperty("count", cost);
            cardRecord.addProperty("reissueCard", "补签 " + day);
            cardRecord.addProperty("createTime", today().toString());
            store.table("mine.json", "cardRecords").add(cardRecord);
            return new JsonObject();
        });

        // ---- libraries ----

        server.route("exicon/user/info", call -> {
            JsonArray types = new JsonArray();
            for (JsonElement t : table(store, "libraryTypes")) {
                String typeId = t.getAsJsonObject().get("id").getAsString();
                JsonArray books = new JsonArray();
                for (JsonObject b : Store.where(table(store, "books"), "typeId", typeId)) {
                    books.add(libraryItem(b, 0, sentencesOf(store, b.get("id").getAsString()).size()));
                }
                for (JsonObject c : Store.where(table(store, "collections"), "typeId", typeId)) {
                    int count = 0;
                    for (JsonObject b : Store.where(table(store, "books"), "collectionId", c.get("id").getAsString())) {
                        count += sentencesOf(store, b.get("id").getAsString()).size();
                    }
                    books.add(libraryItem(c, 1, count));
                }
                JsonObject type = new JsonObject();
                type.addProperty("typeName", t.getAsJsonObject().get("typeName").getAsString());
                type.add("books", books);
                types.add(type);
            }
            return types;
        });

        server.route("exiconBook/token/findBooksList", call -> {
            String uid = id(call.user());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : Store.where(table(store, "books"), "collectionId", call.required("id"))) {
                String bookId = b.get("id").getAsString();
                JsonObject row = new JsonObject();
                row.addProperty("bookId", b.get("id").getAsInt());
                row.addProperty("name", b.get("name").getAsString());
                row.addProperty("img", b.get("img").getAsString());
                row.addProperty("info", b.get("info").getAsString());
                row.addProperty("count", sentencesOf(store, bookId).size());
                row.addProperty("learnNum", learnedIn(store, uid, bookId).size());
                rows.add(row);
            }
            return page(call, rows);
        });

        server.route("exicon/token/switch/book", call -> {
            JsonObject user = call.user();
            JsonObject book = Store.first(table(store, "books"), "id", call.required("bookId"));
            if (book == null) {
                throw new ApiError("该句库不存在");
            }
            user.addProperty("currentBookId", book.get("id").getAsString());
            JsonObject data = new JsonObject();
            data.addProperty("currentBookId", book.get("id").getAsInt());
            data.addProperty("currentBookName", book.get("name").getAsString());
            return data;
        });

        server.route("index/token/study/library", call -> {
            JsonObject user = call.user();
            String uid = id(user);
            // type 0: the plan's libraries, 1: the paid collections' books.
            boolean paid = call.intParam("type", 0) == 1;
            Set<String> bookIds = new LinkedHashSet<>();
            JsonObject current = currentBook(store, user);
            if (current != null) {
                bookIds.add(current.get("id").getAsString());
            }
            for (JsonObject r : Store.where(table(store, "studyRecords"), "userId", uid)) {
                bookIds.add(r.get("bookId").getAsString());
            }
            List<JsonObject> rows = new ArrayList<>();
            for (String bookId : bookIds) {
                JsonObject b = Store.first(table(store, "books"), "id", bookId);
                if (b == null || b.has("collectionId") != paid) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("bookId", b.get("id").getAsInt());
                row.addProperty("bookName", b.get("name").getAsString());
                row.addProperty("bookCount", sentencesOf(store, bookId).size());
                row.addProperty("learnCount", learnedIn(store, uid, bookId).size());
                rows.add(row);
            }
            return page(call, rows);
        });

        server.route("index/token/library/statistics", call -> {
            String uid = id(call.user());
            String bookId = call.required("bookId");
            JsonObject data = new JsonObject();
            data.addProperty("isHaveMasteredCount", mastered(store, uid, bookId).size());
            data.addProperty("isHaveMasteredLearnCount", notMastered(store, uid, bookId).size());
            data.addProperty("collectCount", collectedIn(store, uid, bookId).size());
            return data;
        });

        // type "0": mastered, "1": not yet mastered, "2": collected.
        server.route("index/token/library/sentence", call -> {
            String uid = id(call.user());
            String bookId = call.required("bookId");
            List<JsonObject> list;
            switch (call.param("type")) {
                case "0": list = mastered(store, uid, bookId); break;
                case "1": list = notMastered(store, uid, bookId); break;
                case "2": list = collectedIn(store, uid, bookId); break;
                default: throw new ApiError("type参数错误");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : list) {
                rows.add(sentenceRow(s));
            }
            return page(call, rows);
        });

        // ---- studying ----

        // The next group of the book that the user hasn't mastered yet; without a plan only the
        // trial groups are open.
        server.route("exicon/token/sentence/list", call -> {
            String uid = id(call.user());
            String bookId = call.required("bookId");
            int size = call.intParam("size", 5);
            List<JsonObject> all = sentencesOf(store, bookId);
            if (all.isEmpty()) {
                throw new ApiError("该句库不存在");
            }
            List<String> groups = new ArrayList<>();
            for (JsonObject s : all) {
                if (!groups.contains(s.get("groupId").getAsString())) {
                    groups.add(s.get("groupId").getAsString());
                }
            }
            Set<String> done = idsOf(mastered(store, uid, bookId));
            String group = null;
            for (JsonObject s : all) {
                if (!done.contains(s.get("id").getAsString())) {
                    group = s.get("groupId").getAsString();
                    break;
                }
            }
            if (group == null) {
                throw new ApiError("error", "该句库已学完", 2008);
            }
            if (activePlan(store, uid) == null && groups.indexOf(group) >= settings(store).get("trialGroups").getAsInt()) {
                throw new ApiError("试学已结束，请购买笃局");
            }
            JsonArray batch = new JsonArray();
            for (JsonObject s : all) {
                if (batch.size() < size && s.get("groupId").getAsString().equals(group) && !done.contains(s.get("id").getAsString())) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", s.get("id").getAsInt());
                    row.addProperty("groupId", group);
                    row.addProperty("sentence", s.get("sentence").getAsString());
                    row.addProperty("audio", s.get("audio").getAsString());
                    batch.add(row);
                }
            }
            return batch;
        });

        server.route("testModule/token/addMaster", call -> {
            String uid = id(call.user());
            JsonObject s = sentence(store, call.required("seentenceId"));
            JsonObject record = record(store, uid, s.get("id").getAsString());
            if (record == null) {
                record = new JsonObject();
                record.addProperty("userId", uid);
                record.addProperty("sentenceId", s.get("id").getAsString());
                record.addProperty("bookId", s.get("bookId").getAsString());
                record.addProperty("groupId", s.get("groupId").getAsString());
                record.addProperty("day", today().toString());
                table(store, "studyRecords").add(record);
            }
            record.addProperty("mastered", true);
            return new JsonObject();
        });

        server.route("testModule/token/addLearnTime", call -> {
            int seconds = call.intParam("time", -1);
            if (seconds < 0) {
                throw new ApiError("参数time错误");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", id(call.user()));
            row.addProperty("day", today().toString());
            row.addProperty("seconds", seconds);
            row.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("HH:mm")));
            table(store, "learnTimes").add(row);
            return new JsonObject();
        });

        server.route("exicon/token/detail/info", call -> {
            String uid = id(call.user());
            JsonObject s = sentence(store, call.required("sentenceId"));
            JsonObject data = new JsonObject();
            for (String key : new String[]{"sentence", "analysis", "source", "audio", "video", "videoImg"}) {
                data.addProperty(key, s.get(key).getAsString());
            }
            data.addProperty("collectStatus", collect(store, uid, s.get("id").getAsString()) != null);
            data.add("infos", s.getAsJsonArray("infos").deepCopy());
            return data;
        });

        // ---- favourites ----

        server.route("userCollect/token/addCollect", call -> {
            String uid = id(call.user());
            String sentenceId = sentence(store, call.required("sentenceId")).get("id").getAsString();
            if (collect(store, uid, sentenceId) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", uid);
                row.addProperty("sentenceId", sentenceId);
                table(store, "collects").add(row);
            }
            return new JsonObject();
        });

        server.route("userCollect/token/cancenlCollect", call -> {
            JsonObject row = collect(store, id(call.user()), call.required("sentenceId"));
            if (row != null) {
                table(store, "collects").remove(row);
            }
            return new JsonObject();
        });

        // ---- comments and likes ----

        server.route("userComment/token/list", call -> {
            String uid = id(call.user());
            String sentenceId = call.required("sentenceId");
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> comments = Store.where(table(store, "comments"), "sentenceId", sentenceId);
            for (int i = comments.size() - 1; i >= 0; i--) {
                JsonObject c = comments.get(i);
                String commentId = c.get("id").getAsString();
                JsonObject author = Store.first(store.users(), "id", c.get("userId").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("id", c.get("id").getAsInt());
                row.addProperty("comment", c.get("comment").getAsString());
                row.addProperty("createTime", c.get("createTime").getAsString());
                row.addProperty("nickname", author == null ? "" : text(author, "nickname"));
                row.addProperty("headImg", author == null ? "" : text(author, "headImg"));
                row.addProperty("count", Store.where(table(store, "likes"), "commentId", commentId).size());
                row.addProperty("currentStatus", like(store, uid, commentId) != null);
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject row : call.page(rows)) {
                list.add(row);
            }
            data.add("userCommentList", list);
            return data;
        });

        server.route("userComment/token/add", call -> {
            String comment = call.param("comment");
            if (comment.trim().isEmpty()) {
                throw new ApiError("评论内容不能为空");
            }
            JsonObject s = sentence(store, call.required("sentenceId"));
            JsonObject row = new JsonObject();
            row.addProperty("id", store.newId());
            row.addProperty("userId", id(call.user()));
            row.addProperty("sentenceId", s.get("id").getAsString());
            row.addProperty("comment", comment);
            row.addProperty("createTime", LocalDateTime.now().format(TIME));
            table(store, "comments").add(row);
            return new JsonObject();
        });

        // type 0: like, 1: take the like back.
        server.route("userComment/token/status", call -> {
            String uid = id(call.user());
            String commentId = call.required("commentId");
            if (Store.first(table(store, "comments"), "id", commentId) == null) {
                throw new ApiError("评论不存在");
            }
            JsonObject existing = like(store, uid, commentId);
            if (call.intParam("type", -1) == 0) {
                if (existing != null) {
                    throw new ApiError("已经点过赞了");
                }
                JsonObject row = new JsonObject();
                row.addProperty("userId", uid);
                row.addProperty("commentId", commentId);
                table(store, "likes").add(row);
            } else if (call.intParam("type", -1) == 1) {
                if (existing == null) {
                    throw new ApiError("还没有点赞");
                }
                table(store, "likes").remove(existing);
            } else {
                throw new ApiError("type参数错误");
            }
            return new JsonObject();
        });

        // ---- error reports ----

        // The pictures themselves go to "upload/uploadImg", which MineRoutes answers (the profile
        // picture posts there too).

        server.route("userFeedback/token/addFeedBack", call -> {
            JsonObject row = new JsonObject();
            row.addProperty("userId", id(call.user()));
            row.addProperty("content", call.required("content"));
            JsonArray images = new JsonArray();
            for (String url : call.param("imgUrl").split(",")) {
                if (!url.isEmpty()) {
                    images.add(url);
                }
            }
            row.add("imgUrl", images);
            row.addProperty("phone", call.param("phone"));
            row.addProperty("sentenceName", call.param("sentenceName"));
            row.addProperty("type", call.param("type"));
            row.addProperty("status", 0);
            row.addProperty("feedBackContent", "");
            table(store, "feedback").add(row);
            return new JsonObject();
        });

        // ---- summaries ----

        server.route("testModule/token/groupSentenceList", call -> {
            JsonObject user = call.user();
            String uid = id(user);
            String groupId = call.required("groupId");
            JsonArray list = new JsonArray();
            for (JsonObject s : Store.where(table(store, "sentences"), "groupId", groupId)) {
                JsonObject row = new JsonObject();
                row.addProperty("sentenceId", s.get("id").getAsInt());
                row.addProperty("sentence", s.get("sentence").getAsString());
                row.addProperty("audio", s.get("audio").getAsString());
                list.add(row);
            }
            if (list.size() == 0) {
                throw new ApiError("该组不存在");
            }
            JsonObject ad = store.data(FILE).getAsJsonObject("advertise");
            int learned = recordsOn(store, uid, today()).size();
            JsonObject data = new JsonObject();
            data.add("sentenceList", list);
            data.addProperty("isComplete", learned >= settings(store).get("dailyTarget").getAsInt());
            data.addProperty("learnTime", learnTimeOn(store, uid, today()));
            data.addProperty("learnSentenceNum", learned);
            data.addProperty("isShowZeroBuy", ad.get("isShowZeroBuy").getAsBoolean() && activePlan(store, uid) == null);
            data.addProperty("zeroBuyName", ad.get("zeroBuyName").getAsString());
            data.addProperty("zeroBuyUrl", ad.get("zeroBuyUrl").getAsString());
            data.addProperty("zeroBuyUrlTitle", ad.get("zeroBuyUrlTitle").getAsString());
            // A title earned by the sentences studied so far pops up once, with its rules page.
            JsonObject title = null;
            int total = Store.where(table(store, "studyRecords"), "userId", uid).size();
            for (JsonElement e : settings(store).getAsJsonArray("titles")) {
                if (e.getAsJsonObject().get("learnNum").getAsInt() <= total) {
                    title = e.getAsJsonObject();
                }
            }
            boolean pop = title != null && !title.get("name").getAsString().equals(text(user, "titleName"));
            if (pop) {
                user.addProperty("titleName", title.get("name").getAsString());
                data.addProperty("popImg", title.get("img").getAsString());
                data.addProperty("popImgUrl", settings(store).get("titleRuleUrl").getAsString());
            }
            data.addProperty("isPop", pop);
            return data;
        });

        server.route("testModule/token/learnComplete", call -> {
            JsonObject user = call.user();
            String uid = id(user);
            Set<String> days = new LinkedHashSet<>();
            for (JsonObject r : Store.where(table(store, "studyRecords"), "userId", uid)) {
                days.add(r.get("day").getAsString());
            }
            JsonObject plan = activePlan(store, uid);
            JsonObject data = new JsonObject();
            data.addProperty("learnSentenceNum", recordsOn(store, uid, today()).size());
            data.addProperty("learnDay", days.size());
            data.addProperty("learnTime", learnTimeOn(store, uid, today()));
            data.addProperty("totalLearnNum", Store.where(table(store, "studyRecords"), "userId", uid).size());
            data.addProperty("headImg", text(user, "headImg"));
            data.addProperty("nickname", text(user, "nickname"));
            data.addProperty("dayCashback", plan == null ? "0.00"
                    : String.format(Locale.US, "%.2f", plan.get("price").getAsDouble() / plan.get("days").getAsInt()));
            JsonArray ads = new JsonArray();
            for (JsonElement e : table(store, "plans")) {
                ads.add(planRow(store, e.getAsJsonObject()));
            }
            // The end page shows the first ad's count as the user's days of study.
            ads.get(0).getAsJsonObject().addProperty("count", days.size());
            data.add("ad", ads);
            return data;
        });

        // The challenge of a group is passed when every sentence of the group was answered right
        // in it (its type-3 records); its end opens study again (isTest 1).
        server.route("testModule/token/testComplete", call -> {
            JsonObject user = call.user();
            String uid = id(user);
            List<JsonObject> group = Store.where(table(store, "sentences"), "groupId", call.param("groupId"));
            if (group.isEmpty()) {
                throw new ApiError("error", "考试失败", 2026);
            }
            int passed = 0;
            for (JsonObject r : Store.where(store.table("review.json", "records"), "userId", uid)) {
                if (r.get("groupId").getAsString().equals(call.param("groupId")) && r.get("type").getAsInt() == 3
                        && r.get("status").getAsInt() == 1) {
                    passed++;
                }
            }
            boolean isPass = passed == group.size();
            user.addProperty("isTest", 1);
            Set<String> days = new LinkedHashSet<>();
            for (JsonObject r : Store.where(table(store, "studyRecords"), "userId", uid)) {
                days.add(r.get("day").getAsString());
            }
            JsonObject data = new JsonObject();
            data.addProperty("isPass", isPass);
            data.addProperty("day", String.valueOf(days.size()));
            data.addProperty("dayContent", "已坚持学习" + days.size() + "天");
            data.addProperty("content", "本组" + group.size() + "句，掌握" + passed + "句");
            data.addProperty("tip", isPass ? "考试通过，继续加油！" : "还有未掌握的短句，复习后再来吧");
            return data;
        });

        server.route("index/token/study/sentence", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : recordsOn(store, id(call.user()), today())) {
                JsonObject s = sentence(store, r.get("sentenceId").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("sentenceId", s.get("id").getAsInt());
                row.addProperty("sentenceName", s.get("sentence").getAsString());
                row.addProperty("audio", s.get("audio").getAsString());
                rows.add(row);
            }
            return page(call, rows);
        });

        // ---- search ----

        server.route("search/searchList", call -> {
            String word = call.required("keyWord").trim();
            JsonObject hot = Store.first(table(store, "hotWords"), "word", word);
            if (hot == null) {
                hot = new JsonObject();
                hot.addProperty("word", word);
                hot.addProperty("count", 0);
                table(store, "hotWords").add(hot);
            }
            hot.addProperty("count", hot.get("count").getAsInt() + 1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : table(store, "sentences")) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("sentence").getAsString().contains(word) || s.get("source").getAsString().contains(word)) {
                    rows.add(sentenceRow(s));
                }
            }
            return page(call, rows);
        });

        server.route("search/searchHotWordList", call -> {
            List<JsonObject> words = new ArrayList<>();
            for (JsonElement e : table(store, "hotWords")) {
                words.add(e.getAsJsonObject());
            }
            words.sort((a, b) -> b.get("count").getAsInt() - a.get("count").getAsInt());
            JsonArray list = new JsonArray();
            for (JsonObject w : words.subList(0, Math.min(10, words.size()))) {
                JsonObject row = new JsonObject();
                row.addProperty("word", w.get("word").getAsString());
                list.add(row);
            }
            return list;
        });

        // ---- buying a study plan ----

        server.route("curriculum/list", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : table(store, "plans")) {
                rows.add(planRow(store, e.getAsJsonObject()));
            }
            return page(call, rows);
        });

        // The order is made unpaid, in mine.json's orders (the order list reads the paid ones); WeChat
        // Pay (a billing service) is not reached from here, so it stays unpaid.
        server.route("order/token/add", call -> {
            JsonObject plan = Store.first(table(store, "plans"), "id", call.required("curriculumId"));
            if (plan == null) {
                throw new ApiError("该笃局不存在");
            }
            JsonObject order = new JsonObject();
            order.addProperty("id", store.newId());
            order.addProperty("userId", id(call.user()));
            order.addProperty("kind", "plan");
            order.addProperty("planId", plan.get("id").getAsString());
            order.addProperty("name", plan.get("name").getAsString());
            order.addProperty("createTime", LocalDateTime.now().format(TIME));
            order.addProperty("price", plan.get("price").getAsDouble());
            order.addProperty("status", "unpaid");
            // The prepay_id and nonce_str are built here from random UUIDs, whereas WeChat Pay
            // issues a prepay_id from its own order API, so a client cannot complete a payment
            // with this one.
            order.addProperty("prepay_id", "wx" + UUID.randomUUID().toString().replace("-", ""));
            order.addProperty("nonce_str", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            store.table("mine.json", "orders").add(order);
            JsonObject data = new JsonObject();
            data.addProperty("prepay_id", order.get("prepay_id").getAsString());
            data.addProperty("nonce_str", order.get("nonce_str").getAsString());
            return data;
        });
    }

    // ---- helpers ----

    private static JsonArray table(Store store, String name) {
        return store.table(FILE, name);
    }

    private static JsonObject settings(Store store) {
        return store.data(FILE).getAsJsonObject("settings");
    }

    private static String id(JsonObject user) {
        return user == null ? "" : user.get("id").getAsString();
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static LocalDate today() {
        return LocalDate.now();
    }

    private static LocalDate date(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** The user's plan that is still running today (the last bought), or null. */
    static JsonObject activePlan(Store store, String uid) {
        JsonObject found = null;
        for (JsonObject p : Store.where(table(store, "userPlans"), "userId", uid)) {
            if (remainDays(p) > 0) {
                found = p;
            }
        }
        return found;
    }

    private static int remainDays(JsonObject plan) {
        long used = ChronoUnit.DAYS.between(LocalDate.parse(plan.get("startDay").getAsString()), today());
        return (int) Math.max(0, plan.get("days").getAsInt() - used);
    }

    private static int buyers(Store store, String planId) {
        return Store.where(table(store, "userPlans"), "planId", planId).size();
    }

    private static JsonObject currentBook(Store store, JsonObject user) {
        return user == null || !user.has("currentBookId") ? null
                : Store.first(table(store, "books"), "id", user.get("currentBookId").getAsString());
    }

    private static JsonObject sentence(Store store, String id) {
        JsonObject s = Store.first(table(store, "sentences"), "id", id);
        if (s == null) {
            throw new ApiError("该短句不存在");
        }
        return s;
    }

    private static List<JsonObject> sentencesOf(Store store, String bookId) {
        return Store.where(table(store, "sentences"), "bookId", bookId);
    }

    private static JsonObject record(Store store, String uid, String sentenceId) {
        for (JsonObject r : Store.where(table(store, "studyRecords"), "userId", uid)) {
            if (r.get("sentenceId").getAsString().equals(sentenceId)) {
                return r;
            }
        }
        return null;
    }

    private static List<JsonObject> recordsOn(Store store, String uid, LocalDate day) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : Store.where(table(store, "studyRecords"), "userId", uid)) {
            if (r.get("day").getAsString().equals(day.toString())) {
                found.add(r);
            }
        }
        return found;
    }

    private static int learnTimeOn(Store store, String uid, LocalDate day) {
        int seconds = 0;
        for (JsonObject t : Store.where(table(store, "learnTimes"), "userId", uid)) {
            if (t.get("day").getAsString().equals(day.toString())) {
                seconds += t.get("seconds").getAsInt();
            }
        }
        return seconds;
    }

    /** A day counts as checked in when the user studied then or made it up. */
    private static boolean checkedIn(Store store, String uid, LocalDate day) {
        if (!recordsOn(store, uid, day).isEmpty()) {
            return true;
        }
        for (JsonObject c : Store.where(table(store, "checkins"), "userId", uid)) {
            if (c.get("day").getAsString().equals(day.toString())) {
                return true;
            }
        }
        return false;
    }

    /** The sentences of the book that the user has a study record of. */
    private static List<JsonObject> learnedIn(Store store, String uid, String bookId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : sentencesOf(store, bookId)) {
            if (record(store, uid, s.get("id").getAsString()) != null) {
                found.add(s);
            }
        }
        return found;
    }

    private static List<JsonObject> mastered(Store store, String uid, String bookId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : sentencesOf(store, bookId)) {
            JsonObject r = record(store, uid, s.get("id").getAsString());
            if (r != null && r.has("mastered") && r.get("mastered").getAsBoolean()) {
                found.add(s);
            }
        }
        return found;
    }

    /** Sentences of the groups the user has started that are not mastered yet. */
    private static List<JsonObject> notMastered(Store store, String uid, String bookId) {
        Set<String> groups = new LinkedHashSet<>();
        for (JsonObject s : learnedIn(store, uid, bookId)) {
            groups.add(s.get("groupId").getAsString());
        }
        Set<String> done = idsOf(mastered(store, uid, bookId));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : sentencesOf(store, bookId)) {
            if (groups.contains(s.get("groupId").getAsString()) && !done.contains(s.get("id").getAsString())) {
                found.add(s);
            }
        }
        return found;
    }

    private static List<JsonObject> collectedIn(Store store, String uid, String bookId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : sentencesOf(store, bookId)) {
            if (collect(store, uid, s.get("id").getAsString()) != null) {
                found.add(s);
            }
        }
        return found;
    }

    private static Set<String> idsOf(List<JsonObject> sentences) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject s : sentences) {
            ids.add(s.get("id").getAsString());
        }
        return ids;
    }

    private static JsonObject collect(Store store, String uid, String sentenceId) {
        for (JsonObject c : Store.where(table(store, "collects"), "userId", uid)) {
            if (c.get("sentenceId").getAsString().equals(sentenceId)) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject like(Store store, String uid, String commentId) {
        for (JsonObject l : Store.where(table(store, "likes"), "userId", uid)) {
            if (l.get("commentId").getAsString().equals(commentId)) {
                return l;
            }
        }
        return null;
    }

    private static JsonObject sentenceRow(JsonObject s) {
        JsonObject row = new JsonObject();
        row.addProperty("id", s.get("id").getAsInt());
        row.addProperty("sentence", s.get("sentence").getAsString());
        row.addProperty("audio", s.get("audio").getAsString());
        return row;
    }

    private static JsonObject libraryItem(JsonObject source, int type, int count) {
        JsonObject item = new JsonObject();
        item.addProperty("id", source.get("id").getAsInt());
        item.addProperty("type", type);
        item.addProperty("name", source.get("name").getAsString());
        item.addProperty("img", source.get("img").getAsString());
        item.addProperty("exiconTypeName", source.get("exiconTypeName").getAsString());
        item.addProperty("count", count);
        return item;
    }

    private static JsonObject planRow(Store store, JsonObject plan) {
        JsonObject row = new JsonObject();
        row.addProperty("id", plan.get("id").getAsInt());
        row.addProperty("name", plan.get("name").getAsString());
        row.addProperty("descriptors", plan.get("descriptors").getAsString());
        row.addProperty("recommend", plan.get("recommend").getAsInt());
        row.addProperty("price", plan.get("price").getAsDouble());
        row.addProperty("day", plan.get("days").getAsInt());
        row.addProperty("url", plan.get("url").getAsString());
        row.addProperty("img", plan.get("img").getAsString());
        row.addProperty("count", buyers(store, plan.get("id").getAsString()));
        return row;
    }

    /** One page by the pageCount (1-based) and size that the home lists send. */
    private static List<JsonObject> page(Call call, List<JsonObject> rows) {
        int page = call.intParam("pageCount", 1);
        int size = call.intParam("size", 20);
        int from = Math.max(0, (page - 1) * size);
        if (size <= 0 || from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }
}
