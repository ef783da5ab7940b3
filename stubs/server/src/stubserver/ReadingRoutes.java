package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The routes of the reading screens: a classic's details, catalogue and chapters, bookmarks,
 * reading time, notes and digests, topics and their entries, recitations and handwriting (works),
 * comments and replies, likes, share cards, and the recording and picture uploads.
 *
 * State is in reading.json: "chapters" {id, bookId, section, title, original, translation},
 * "bookInfo" {bookId, info, lifeInformation}, "topics" {topicId, bookId, categoryType, topic,
 * userId, createTime}, "works" {id, workType (0 recitation, 1 handwriting, 2 topic entry), bookId,
 * topicId, userId, works, url, mp3Time, createTime}, "comments" {commentId, workId, rootId (0 = a
 * comment on the work), answerId (the comment answered), userId, comment, createTime}, "likes"
 * {userId, type (2 work, 3 comment), targetId}, "bookmarks" {bookMarkId, userId, bookId,
 * catalogue, sentence}, "files" (uploads) and "shareCards"; "authors" names the seeded writers who
 * have no account. The books and poems themselves, and the desk's notes, digests and reading time,
 * are the library's (library.json); the study books are the home area's (home.json).
 */
class ReadingRoutes {

    private static final String FILE = "reading.json";
    private static final String LIB = "library.json";

    static void register(StubServer server) {
        Store store = server.store;

        // ---- a classic: details, catalogue, chapters ----

        server.route("reading/classicsListNew", call -> {
            String bookId = call.required("classicsId");
            JsonObject book = Store.first(store.table(LIB, "books"), "workId", bookId);
            if (book == null) {
                throw new ApiError("该书籍不存在");
            }
            JsonObject info = Store.first(table(store, "bookInfo"), "bookId", bookId);
            List<JsonObject> chapters = chaptersOf(store, bookId);
            JsonObject data = new JsonObject();
            data.addProperty("catalougeName", str(book, "bookWorkName"));
            data.addProperty("catalougeImgUrl", str(book, "imgUrl"));
            data.addProperty("author", str(book, "author"));
            data.addProperty("dynasty", str(book, "dynasty"));
            data.addProperty("info", info == null ? str(book, "bookWorkInfo") : str(info, "info"));
            data.addProperty("lifeInformation", info == null ? "" : str(info, "lifeInformation"));
            data.addProperty("chapterNum", chapters.size());
            data.addProperty("chapterNumFirst", chapters.isEmpty() ? 0 : chapters.get(0).get("id").getAsInt());
            JsonObject topic = new JsonObject();
            List<JsonObject> topics = topicsOf(store, bookId);
            topic.addProperty("total", topics.size());
            JsonArray topicList = new JsonArray();
            for (JsonObject t : topics.subList(0, Math.min(3, topics.size()))) {
                JsonObject row = topicRow(store, call, t);
                row.remove("url");
                topicList.add(row);
            }
            topic.add("topicList", topicList);
            data.add("topic", topic);
            JsonArray authorWorks = new JsonArray();
            for (JsonObject other : Store.where(store.table(LIB, "books"), "author", str(book, "author"))) {
                JsonObject w = new JsonObject();
                w.addProperty("workId", other.get("workId").getAsInt());
                w.addProperty("bookWorkName", str(other, "bookWorkName"));
                w.addProperty("bookWorkInfo", str(other, "bookWorkInfo"));
                w.addProperty("imgUrl", str(other, "imgUrl"));
                authorWorks.add(w);
            }
            data.add("authorWorksList", authorWorks);
            data.add("bottom", studyBottom(store, call.user()));
            return data;
        });

        server.route("reading/classicsDirectoryList", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : page(call, chaptersOf(store, call.required("classicsId")))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", c.get("id").getAsInt());
                row.addProperty("section", str(c, "section"));
                row.addProperty("title", str(c, "title"));
                list.add(row);
            }
            return list;
        });

        // operate 1: up to five chapters from classicsId on; 0: up to five ending at classicsId.
        server.route("reading/classicsDirectoryDetailNew", call -> {
            List<JsonObject> chapters = chaptersOf(store, call.required("categoryId"));
            int at = -1;
            for (int i = 0; i < chapters.size(); i++) {
                if (chapters.get(i).get("id").getAsString().equals(call.param("classicsId"))) {
                    at = i;
                }
            }
            if (at < 0) {
                throw new ApiError("章节不存在");
            }
            int from = call.intParam("operate", 1) == 1 ? at : Math.max(0, at - 4);
            int to = call.intParam("operate", 1) == 1 ? Math.min(chapters.size(), at + 5) : at + 1;
            JsonObject user = call.user();
            JsonArray datas = new JsonArray();
            for (JsonObject c : chapters.subList(from, to)) {
                JsonObject row = new JsonObject();
                row.addProperty("chapterName", str(c, "section") + " " + str(c, "title"));
                row.add("original", c.get("original").deepCopy());
                row.add("translation", c.get("translation").deepCopy());
                row.addProperty("catalogue", c.get("id").getAsInt());
                JsonObject mark = user == null ? null : bookmark(store, user, c.get("id").getAsString());
                row.addProperty("bookMark", mark != null);
                row.addProperty("bookMarkId", mark == null ? 0 : mark.get("bookMarkId").getAsInt());
                datas.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("previousChapter", from > 0 ? chapters.get(from - 1).get("id").getAsInt() : 0);
            data.addProperty("nextChapter", to < chapters.size() ? chapters.get(to).get("id").getAsInt() : 0);
            data.add("datas", datas);
            return data;
        });

        // ---- bookmarks ----

        server.route("reading/token/bookMark/list", call -> {
            List<JsonObject> marks = new ArrayList<>();
            for (JsonObject m : Store.where(table(store, "bookmarks"), "userId", id(call.user()))) {
                if (m.get("bookId").getAsString().equals(call.required("bookId"))) {
                    marks.add(markRow(store, m));
                }
            }
            return array(page(call, newestFirst(marks)));
        });

        server.route("reading/token/add/bookMark", call -> {
            JsonObject user = call.user();
            String bookId = call.required("bookId");
            String catalogue = call.required("catalogue");
            JsonObject chapter = Store.first(table(store, "chapters"), "id", catalogue);
            if (chapter == null || !chapter.get("bookId").getAsString().equals(bookId)) {
                throw new ApiError("章节不存在");
            }
            if (bookmark(store, user, catalogue) != null) {
                throw new ApiError("本章已添加书签");
            }
            JsonObject mark = new JsonObject();
            mark.addProperty("bookMarkId", store.newId());
            mark.addProperty("userId", id(user));
            mark.addProperty("bookId", Integer.parseInt(bookId));
            mark.addProperty("catalogue", Integer.parseInt(catalogue));
            mark.addProperty("sentence", call.param("sentence"));
            table(store, "bookmarks").add(mark);
            return markRow(store, mark);
        });

        server.route("reading/token/del/bookMark", call -> {
            String markId = call.required("bookMarkId");
            for (JsonObject m : Store.where(table(store, "bookmarks"), "userId", id(call.user()))) {
                if (m.get("bookMarkId").getAsString().equals(markId)) {
                    table(store, "bookmarks").remove(m);
                    return new JsonObject();
                }
            }
            throw new ApiError("书签不存在");
        });

        // ---- reading time, notes, digests (kept in the library's desk) ----

        server.route("myDesk/token/add/duration", call -> {
            int seconds = call.intParam("duration", -1);
            if (seconds < 0) {
                throw new ApiError("参数duration不能为空");
            }
            JsonObject row = Store.first(store.table(LIB, "readTime"), "userId", id(call.user()));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("userId", id(call.user()));
                row.addProperty("seconds", 0);
                store.table(LIB, "readTime").add(row);
            }
            row.addProperty("seconds", row.get("seconds").getAsInt() + seconds);
            return new JsonObject();
        });

        server.route("myDesk/token/add/note", call -> {
            String sentence = call.param("sentence").trim();
            if (sentence.isEmpty()) {
                throw new ApiError("请先选择要做笔记的句子");
            }
            JsonObject note = new JsonObject();
            note.addProperty("userId", id(call.user()));
            note.addProperty("noteId", store.newId());
            note.addProperty("bookId", Integer.parseInt(call.required("bookId")));
            note.addProperty("bookType", call.intParam("bookType", 0));
            note.addProperty("sentence", sentence);
            note.addProperty("note", call.required("note"));
            store.table(LIB, "notes").add(note);
            return new JsonObject();
        });

        // operate 0: a new collection named bookName (with its picture); 1: an existing one.
        server.route("myDesk/token/add/digest", call -> {
            JsonObject user = call.user();
            String name = call.required("bookName");
            String sentence = call.required("sentence");
            JsonObject digest = null;
            for (JsonObject d : Store.where(store.table(LIB, "digests"), "userId", id(user))) {
                if (str(d, "bookName").equals(name)) {
                    digest = d;
                }
            }
            if (call.intParam("operate", 1) == 0) {
                if (digest != null) {
                    throw new ApiError("该句库已存在");
                }
                digest = new JsonObject();
                digest.addProperty("userId", id(user));
                digest.addProperty("digestId", store.newId());
                digest.addProperty("bookName", name);
                digest.addProperty("imgUrl", call.required("imgUrl"));
                digest.add("details", new JsonArray());
                store.table(LIB, "digests").add(digest);
            } else if (digest == null) {
                throw new ApiError("句库不存在");
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("detailId", store.newId());
            detail.addProperty("sentence", sentence);
            String bookId = call.param("bookId");
            JsonObject poem = Store.first(store.table(LIB, "poems"), "bookId", bookId);
            JsonObject book = Store.first(store.table(LIB, "books"), "workId", bookId);
            if (call.intParam("bookType", 0) == 0 && poem != null) {
                detail.addProperty("author", str(poem, "author"));
                detail.addProperty("bookFrom", str(poem, "bookName"));
            } else if (book != null) {
                detail.addProperty("author", str(book, "author"));
                detail.addProperty("bookFrom", str(book, "bookWorkName"));
            } else {
                detail.addProperty("author", "");
                detail.addProperty("bookFrom", "");
            }
            digest.getAsJsonArray("details").add(detail);
            return new JsonObject();
        });

        // ---- topics ----

        server.route("reading/token/topic/add", call -> {
            JsonObject user = call.user();
            String title = call.required("topic");
            String content = call.required("topicContent");
            JsonObject topic = new JsonObject();
            topic.addProperty("topicId", store.newId());
            topic.addProperty("bookId", Integer.parseInt(call.required("bookId")));
            topic.addProperty("categoryType", call.intParam("categoryType", 0));
            topic.addProperty("topic", title);
            topic.addProperty("userId", id(user));
            topic.addProperty("createTime", now());
            table(store, "topics").add(topic);
            addWork(store, user, topic.get("bookId").getAsInt(), 2, topic.get("topicId").getAsInt(), content, new JsonArray(), "");
            return topicRow(store, call, topic);
        });

        // workType 3: the newest of each kind (the poem reader's overlay); 2 with type 1: the
        // book's topics; 2 otherwise: every topic entry; 0 and 1: recitations and handwriting.
        server.route("reading/book/work/listNew", call -> {
            String bookId = call.required("bookId");
            int workType = call.intParam("workType", 3);
            List<JsonObject> rows = new ArrayList<>();
            if (workType == 3) {
                for (int kind = 0; kind < 2; kind++) {
                    List<JsonObject> works = worksOf(store, bookId, kind);
                    if (!works.isEmpty()) {
                        rows.add(workRow(store, call, works.get(0)));
                    }
                }
                List<JsonObject> topics = topicsOf(store, bookId);
                if (!topics.isEmpty()) {
                    rows.add(topicRow(store, call, topics.get(0)));
                }
                return array(rows);
            }
            if (workType == 2 && call.intParam("type", 0) == 1) {
                for (JsonObject t : topicsOf(store, bookId)) {
                    rows.add(topicRow(store, call, t));
                }
            } else {
                for (JsonObject w : worksOf(store, bookId, workType)) {
                    rows.add(workRow(store, call, w));
                }
            }
            return array(page(call, rows));
        });

        server.route("reading/topic/list", call -> {
            String topicId = call.required("topicId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : worksOf(store, call.param("bookId"), 2)) {
                if (w.get("topicId").getAsString().equals(topicId)) {
                    rows.add(workRow(store, call, w));
                }
            }
            return array(page(call, rows));
        });

        server.route("reading/token/add/workNew", call -> {
            String content = call.required("content");
            JsonObject topic = Store.first(table(store, "topics"), "topicId", call.required("topicId"));
            if (topic == null) {
                throw new ApiError("话题不存在");
            }
            JsonObject work = addWork(store, call.user(), topic.get("bookId").getAsInt(), 2,
                    topic.get("topicId").getAsInt(), content, new JsonArray(), "");
            return workRow(store, call, work);
        });

        // type 0: a recitation (fileUrl is the recording); 1: handwriting (fileUrl lists pictures).
        server.route("reading/token/add/work", call -> {
            int type = call.intParam("type", -1);
            if (type != 0 && type != 1) {
                throw new ApiError("作品类型不正确");
            }
            JsonArray url = new JsonArray();
            for (String u : call.required("fileUrl").split(",")) {
                if (!u.trim().isEmpty()) {
                    url.add(u.trim());
                }
            }
            JsonObject work = addWork(store, call.user(), Integer.parseInt(call.required("bookId")), type, 0,
                    call.param("content"), url, type == 0 ? call.param("mp3Time") : "");
            return workRow(store, call, work);
        });

        // ---- likes ----

        // status 0 likes, 1 takes the like back; type 2 a work (workId), 3 a comment (commentId).
        server.route("reading/token/book/work/like", call -> {
            JsonObject user = call.user();
            int type = call.intParam("type", 2);
            String target;
            if (type == 3) {
                target = call.required("commentId");
                if (Store.first(table(store, "comments"), "commentId", target) == null) {
                    throw new ApiError("评论不存在");
                }
            } else {
                target = call.required("workId");
                if (Store.first(table(store, "works"), "id", target) == null) {
                    throw new ApiError("作品不存在");
                }
            }
            JsonObject like = like(store, id(user), type, target);
            if (call.intParam("status", 0) == 0) {
                if (like != null) {
                    throw new ApiError("已经点过赞了");
                }
                like = new JsonObject();
                like.addProperty("userId", id(user));
                like.addProperty("type", type);
                like.addProperty("targetId", Integer.parseInt(target));
                table(store, "likes").add(like);
            } else {
                if (like == null) {
                    throw new ApiError("还没有点赞");
                }
                table(store, "likes").remove(like);
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", likes(store, type, target));
            return data;
        });

        // ---- comments ----

        // type 0: the work's comments, each with its reply count (total) and its first reply;
        // type 1: the replies under commentId.
        server.route("reading/work/comment/listNew", call -> {
            String workId = call.required("workId");
            JsonArray datas = new JsonArray();
            if (call.intParam("type", 0) == 1) {
                for (JsonObject reply : page(call, repliesOf(store, call.required("commentId")))) {
                    datas.add(commentRow(store, call, reply));
                }
            } else {
                List<JsonObject> top = new ArrayList<>();
                for (JsonObject c : Store.where(table(store, "comments"), "workId", workId)) {
                    if (c.get("rootId").getAsInt() == 0) {
                        top.add(c);
                    }
                }
                for (JsonObject c : page(call, newestFirst(top))) {
                    JsonObject row = commentRow(store, call, c);
                    List<JsonObject> replies = repliesOf(store, c.get("commentId").getAsString());
                    row.addProperty("total", replies.size());
                    JsonArray reply = new JsonArray();
                    if (!replies.isEmpty()) {
                        reply.add(commentRow(store, call, replies.get(0)));
                    }
                    row.add("reply", reply);
                    datas.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("datas", datas);
            return data;
        });

        // commentType 0: a comment on workId; 1: a reply to commentId (a comment or a reply).
        server.route("reading/token/work/add/commentNew", call -> {
            String workId = call.required("workId");
            String content = call.param("content").trim();
            if (content.isEmpty()) {
                throw new ApiError("请输入评论内容");
            }
            if (Store.first(table(store, "works"), "id", workId) == null) {
                throw new ApiError("作品不存在");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("commentId", store.newId());
            comment.addProperty("workId", Integer.parseInt(workId));
            if (call.intParam("commentType", 0) == 1) {
                JsonObject answered = Store.first(table(store, "comments"), "commentId", call.required("commentId"));
                if (answered == null || !answered.get("workId").getAsString().equals(workId)) {
                    throw new ApiError("评论不存在");
                }
                int root = answered.get("rootId").getAsInt();
                comment.addProperty("rootId", root == 0 ? answered.get("commentId").getAsInt() : root);
                comment.addProperty("answerId", answered.get("commentId").getAsInt());
            } else {
                comment.addProperty("rootId", 0);
                comment.addProperty("answerId", 0);
            }
            comment.addProperty("userId", id(call.user()));
            comment.addProperty("comment", content);
            comment.addProperty("createTime", now());
            table(store, "comments").add(comment);
            return commentRow(store, call, comment);
        });

        // ---- share cards ----

        server.route("reading/share/cards", call -> store.data(FILE).getAsJsonObject("shareCards").deepCopy());

        // ---- uploads: the files are kept in "files", answered with the address they got ----

        server.route("upload/uploadMp3", call -> {
            List<String> urls = keep(store, call, "file", "upload/mp3/");
            if (urls.size() != 1) {
                throw new ApiError("请选择要上传的录音");
            }
            JsonObject data = new JsonObject();
            data.addProperty("mp3Url", urls.get(0));
            return data;
        });

        server.route("upload/uploadImgs", call -> {
            List<String> urls = keep(store, call, "files", "upload/img/");
            if (urls.isEmpty()) {
                throw new ApiError("请选择要上传的图片");
            }
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            for (String u : urls) {
                list.add(u);
            }
            data.add("imgUrl", list);
            return data;
        });
    }

    // ---- rows as the screens read them ----

    /** A work (DaskBean, HotTiDetailsBean): its writer, likes, comments and, for an entry, its topic. */
    private static JsonObject workRow(Store store, Call call, JsonObject w) {
        JsonObject row = new JsonObject();
        String id = w.get("id").getAsString();
        row.addProperty("id", w.get("id").getAsInt());
        row.addProperty("workType", w.get("workType").getAsInt());
        row.addProperty("bookId", w.get("bookId").getAsInt());
        row.addProperty("topicId", w.get("topicId").getAsInt());
        JsonObject topic = Store.first(table(store, "topics"), "topicId", w.get("topicId").getAsString());
        row.addProperty("topic", topic == null ? "" : str(topic, "topic"));
        row.addProperty("participateCount", topic == null ? 0 : entriesOf(store, topic).size());
        row.addProperty("works", str(w, "works"));
        row.add("url", w.get("url").deepCopy());
        row.addProperty("mp3Time", str(w, "mp3Time"));
        row.addProperty("createTime", str(w, "createTime"));
        row.addProperty("count", likes(store, 2, id));
        row.addProperty("currentStatus", call.user() != null && like(store, id(call.user()), 2, id) != null);
        row.addProperty("commentCount", Store.where(table(store, "comments"), "workId", id).size());
        person(store, str(w, "userId"), row);
        return row;
    }

    /** A topic as one row: its first entry (what its author wrote), by whom, and how many took part. */
    private static JsonObject topicRow(Store store, Call call, JsonObject topic) {
        List<JsonObject> entries = entriesOf(store, topic);
        JsonObject row;
        if (entries.isEmpty()) {
            row = new JsonObject();
            row.addProperty("id", 0);
            row.addProperty("workType", 2);
            row.addProperty("bookId", topic.get("bookId").getAsInt());
            row.addProperty("topicId", topic.get("topicId").getAsInt());
            row.addProperty("topic", str(topic, "topic"));
            row.addProperty("participateCount", 0);
            row.addProperty("works", "");
            row.addProperty("createTime", str(topic, "createTime"));
            person(store, str(topic, "userId"), row);
        } else {
            row = workRow(store, call, entries.get(entries.size() - 1));
        }
        return row;
    }

    private static JsonObject commentRow(Store store, Call call, JsonObject c) {
        JsonObject row = new JsonObject();
        String id = c.get("commentId").getAsString();
        row.addProperty("commentId", c.get("commentId").getAsInt());
        row.addProperty("workId", c.get("workId").getAsInt());
        row.addProperty("answerId", c.get("answerId").getAsInt());
        row.addProperty("comment", str(c, "comment"));
        row.addProperty("createTime", str(c, "createTime"));
        row.addProperty("count", likes(store, 3, id));
        row.addProperty("currentStatus", call.user() != null && like(store, id(call.user()), 3, id) != null);
        try {
            row.addProperty("userId", Integer.parseInt(str(c, "userId")));
        } catch (NumberFormatException e) {
            row.addProperty("userId", 0);
        }
        person(store, str(c, "userId"), row);
        return row;
    }

    private static JsonObject markRow(Store store, JsonObject m) {
        JsonObject row = m.deepCopy();
        row.remove("userId");
        JsonObject chapter = Store.first(table(store, "chapters"), "id", m.get("catalogue").getAsString());
        row.addProperty("catalogueName", chapter == null ? "" : str(chapter, "section") + " " + str(chapter, "title"));
        return row;
    }

    /** The study part of a classic's details: the user's study book and the books to switch to. */
    private static JsonObject studyBottom(Store store, JsonObject user) {
        JsonObject bottom = new JsonObject();
        JsonObject ad = store.data("home.json").getAsJsonObject("advertise");
        String current = user != null && user.has("currentBookId") ? user.get("currentBookId").getAsString() : "";
        JsonObject currentBook = current.isEmpty() ? null : Store.first(store.table("home.json", "books"), "id", current);
        bottom.addProperty("isTest", 1);
        bottom.addProperty("currentBookId", current);
        bottom.addProperty("currentBookName", currentBook == null ? "" : str(currentBook, "name"));
        bottom.addProperty("learnTime", 0);
        bottom.addProperty("todayLearnNum", 0);
        bottom.addProperty("wechatNumber", ad == null ? "" : str(ad, "wechatNumber"));
        bottom.addProperty("wechatQrCode", ad == null ? "" : str(ad, "wechatQrCode"));
        bottom.addProperty("zeroBuyUrl", ad == null ? "" : str(ad, "zeroBuyUrl"));
        JsonObject tryToLearn = new JsonObject();
        tryToLearn.addProperty("isShowZeroBuy", ad != null && ad.has("isShowZeroBuy") && ad.get("isShowZeroBuy").getAsBoolean());
        tryToLearn.addProperty("zeroBuyName", ad == null ? "" : str(ad, "zeroBuyName"));
        tryToLearn.addProperty("zeroBuyUrlTitle", ad == null ? "" : str(ad, "zeroBuyUrlTitle"));
        bottom.add("tryToLearn", tryToLearn);
        JsonArray recommend = new JsonArray();
        for (JsonElement e : store.table("home.json", "books")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", b.get("id").getAsInt());
            row.addProperty("name", str(b, "name"));
            row.addProperty("img", str(b, "img"));
            row.addProperty("count", Store.where(store.table("home.json", "sentences"), "bookId", b.get("id").getAsString()).size());
            recommend.add(row);
        }
        bottom.add("recommendBooksList", recommend);
        return bottom;
    }

    // ---- helpers ----

    private static JsonObject addWork(Store store, JsonObject user, int bookId, int workType, int topicId,
                                      String content, JsonArray url, String mp3Time) {
        JsonObject work = new JsonObject();
        work.addProperty("id", store.newId());
        work.addProperty("workType", workType);
        work.addProperty("bookId", bookId);
        work.addProperty("topicId", topicId);
        work.addProperty("userId", id(user));
        work.addProperty("works", content);
        work.add("url", url);
        work.addProperty("mp3Time", mp3Time);
        work.addProperty("createTime", now());
        table(store, "works").add(work);
        return work;
    }

    private static List<JsonObject> chaptersOf(Store store, String bookId) {
        return Store.where(table(store, "chapters"), "bookId", bookId);
    }

    /** A book's topics, newest first. */
    private static List<JsonObject> topicsOf(Store store, String bookId) {
        return newestFirst(Store.where(table(store, "topics"), "bookId", bookId));
    }

    /** A topic's entries, newest first. */
    private static List<JsonObject> entriesOf(Store store, JsonObject topic) {
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject w : Store.where(table(store, "works"), "topicId", topic.get("topicId").getAsString())) {
            if (w.get("workType").getAsInt() == 2) {
                entries.add(w);
            }
        }
        return newestFirst(entries);
    }

    /** A book's works of one kind, newest first. */
    private static List<JsonObject> worksOf(Store store, String bookId, int workType) {
        List<JsonObject> works = new ArrayList<>();
        for (JsonObject w : Store.where(table(store, "works"), "bookId", bookId)) {
            if (w.get("workType").getAsInt() == workType) {
                works.add(w);
            }
        }
        return newestFirst(works);
    }

    /** The replies under a comment, oldest first. */
    private static List<JsonObject> repliesOf(Store store, String commentId) {
        return Store.where(table(store, "comments"), "rootId", commentId);
    }

    private static JsonObject bookmark(Store store, JsonObject user, String chapterId) {
        for (JsonObject m : Store.where(table(store, "bookmarks"), "userId", id(user))) {
            if (m.get("catalogue").getAsString().equals(chapterId)) {
                return m;
            }
        }
        return null;
    }

    private static JsonObject like(Store store, String userId, int type, String targetId) {
        for (JsonObject l : Store.where(table(store, "likes"), "userId", userId)) {
            if (l.get("type").getAsInt() == type && l.get("targetId").getAsString().equals(targetId)) {
                return l;
            }
        }
        return null;
    }

    private static int likes(Store store, int type, String targetId) {
        int n = 0;
        for (JsonObject l : Store.where(table(store, "likes"), "targetId", targetId)) {
            if (l.get("type").getAsInt() == type) {
                n++;
            }
        }
        return n;
    }

    /** Puts the writer's nickname and head picture on the row: an account's, or a seeded writer's. */
    private static void person(Store store, String userId, JsonObject row) {
        JsonObject who = Store.first(store.users(), "id", userId);
        if (who == null) {
            who = Store.first(table(store, "authors"), "userId", userId);
        }
        row.addProperty("nickname", who == null ? "" : str(who, "nickname"));
        row.addProperty("headImg", who == null ? "" : str(who, "headImg"));
    }

    /** Keeps each uploaded part of that name (multipart/form-data) and gives the addresses they got. */
    static List<String> keep(Store store, Call call, String part, String folder) {
        List<String> urls = new ArrayList<>();
        String type = call.contentType == null ? "" : call.contentType;
        int b = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || b < 0) {
            return urls;
        }
        String boundary = type.substring(b + "boundary=".length()).replace("\"", "").trim();
        byte[] body = call.body;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (part.equals(name) && fileName != null) {
                String dot = fileName.lastIndexOf('.') < 0 ? "" : fileName.substring(fileName.lastIndexOf('.'));
                String url = folder + store.newId() + dot;
                JsonObject file = new JsonObject();
                file.addProperty("url", url);
                file.addProperty("fileName", fileName);
                file.addProperty("size", content.length);
                file.addProperty("data", Base64.getEncoder().encodeToString(content));
                table(store, "files").add(file);
                urls.add(url);
            }
            at = next;
        }
        return urls;
    }

    private static String attribute(String head, String key) {
        String marker = "; " + key + "=\"";
        int i = head.indexOf(marker);
        if (i < 0) {
            return null;
        }
        int end = head.indexOf('"', i + marker.length());
        return end < 0 ? null : head.substring(i + marker.length(), end);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** One page by the keys the reading screens send: pageCount (from 1) and size. */
    private static <T> List<T> page(Call call, List<T> items) {
        int page = call.intParam("pageCount", 1);
        int size = call.intParam("size", 20);
        int from = Math.max(0, (page - 1) * size);
        if (size <= 0 || from >= items.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject o : items) {
            array.add(o);
        }
        return array;
    }

    private static JsonArray table(Store store, String name) {
        return store.table(FILE, name);
    }

    private static String id(JsonObject user) {
        return user.get("id").getAsString();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
