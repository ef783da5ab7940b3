package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The routes of the library screens: the reading settings and ads, good sentences, category
 * sections and types, a category's poems, search, shake, and the user's desk (books and poem
 * categories, notes, digests, reading time). State is in library.json (seeded) and changes in
 * memory. Per-user rows carry the user's id as "userId": "desk" {categoryId, bookType, poemIds
 * (bookType 0) or bookId (bookType 1)}, "notes" {noteId, bookId, sentence, note}, "digests"
 * {digestId, bookName, imgUrl, details [{detailId, sentence, author, bookFrom}]} and "readTime"
 * {seconds}.
 */
class LibraryRoutes {

    private static final String FILE = "library.json";

    static void register(StubServer server) {
        Store store = server.store;

        server.route("reading/index/settingNew", call -> {
            JsonObject data = store.data(FILE).getAsJsonObject("settings").deepCopy();
            data.add("adList", table(store, "ads").deepCopy());
            return data;
        });

        server.route("reading/poetry/sentence", call -> {
            JsonObject data = new JsonObject();
            JsonArray datas = new JsonArray();
            for (JsonObject poem : Store.where(table(store, "poems"), "sentence", "true")) {
                datas.add(poem);
            }
            data.add("datas", datas);
            data.add("backgroundCards", table(store, "cardBackgrounds"));
            return data;
        });

        server.route("reading/index", call -> {
            JsonArray sections = new JsonArray();
            for (JsonObject element : Store.where(table(store, "elements"), "typeId", call.required("typeId"))) {
                JsonObject section = element.deepCopy();
                JsonArray datas = new JsonArray();
                for (JsonObject category : categoriesOf(store, element.get("childTypeId").getAsString())) {
                    if (datas.size() < 8) {
                        datas.add(category);
                    }
                }
                section.add("datas", datas);
                sections.add(section);
            }
            return sections;
        });

        server.route("reading/element/list", call -> {
            String childTypeId = call.required("childTypeId");
            JsonObject type = Store.first(table(store, "childTypes"), "childTypeId", childTypeId);
            JsonObject data = new JsonObject();
            data.addProperty("info", type == null ? "" : type.get("info").getAsString());
            data.add("datas", array(page(call, categoriesOf(store, childTypeId))));
            return data;
        });

        server.route("reading/book/listNew", call -> {
            List<JsonObject> poems = Store.where(table(store, "poems"), "categoryId", call.required("categoryId"));
            JsonObject user = call.user();
            List<Integer> onDesk = new ArrayList<>();
            if (user != null) {
                for (JsonObject entry : desk(store, user)) {
                    onDesk.addAll(poemIds(entry));
                }
            }
            JsonArray data = new JsonArray();
            for (JsonObject poem : page(call, poems)) {
                JsonObject row = poem.deepCopy();
                row.addProperty("enable", onDesk.contains(poem.get("bookId").getAsInt()));
                data.add(row);
            }
            return poemPage(poems.size(), data);
        });

        server.route("reading/book/searchList", call -> {
            String typeId = call.required("typeId");
            String word = call.param("bookName").trim();
            if (typeId.equals("2")) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement e : table(store, "books")) {
                    JsonObject book = e.getAsJsonObject();
                    if (matches(book, word, "bookWorkName", "author", "bookWorkInfo")) {
                        found.add(book);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("data", array(page(call, found)));
                return data;
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : table(store, "poems")) {
                JsonObject poem = e.getAsJsonObject();
                if (typeId.equals(typeOfCategory(store, poem.get("categoryId").getAsString()))
                        && matches(poem, word, "bookName", "author", "excerpts")) {
                    found.add(poem);
                }
            }
            return poemPage(found.size(), array(page(call, found)));
        });

        server.route("reading/shake", call -> {
            JsonObject data = store.data(FILE);
            int count = data.has("shakeCount") ? data.get("shakeCount").getAsInt() : 0;
            data.addProperty("shakeCount", count + 1);
            JsonArray shakes = table(store, "shakes");
            if (shakes.size() == 0) {
                throw new ApiError("暂无推荐");
            }
            return shakes.get(count % shakes.size());
        });

        // ---- the desk ----

        server.route("myDesk/token/add/book", call -> {
            JsonObject user = call.user();
            int bookType = call.intParam("bookType", 0);
            for (int id : ids(call.required("bookIds"))) {
                if (bookType == 0) {
                    JsonObject poem = Store.first(table(store, "poems"), "bookId", String.valueOf(id));
                    if (poem == null) {
                        throw new ApiError("诗文不存在");
                    }
                    JsonObject entry = deskEntry(store, user, poem.get("categoryId").getAsInt(), 0);
                    JsonArray poemIds = entry.getAsJsonArray("poemIds");
                    if (!poemIds(entry).contains(id)) {
                        poemIds.add(id);
                    }
                } else {
                    if (Store.first(table(store, "books"), "workId", String.valueOf(id)) == null) {
                        throw new ApiError("书籍不存在");
                    }
                    deskEntry(store, user, id, 1).addProperty("bookId", id);
                }
            }
            return new JsonObject();
        });

        server.route("myDesk/token/book/lst", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject entry : page(call, newestFirst(desk(store, call.user())))) {
                JsonObject row = new JsonObject();
                int categoryId = entry.get("categoryId").getAsInt();
                int bookType = entry.get("bookType").getAsInt();
                row.addProperty("categoryId", categoryId);
                row.addProperty("bookType", bookType);
                if (bookType == 0) {
                    JsonObject category = Store.first(table(store, "categories"), "id", String.valueOf(categoryId));
                    List<Integer> poems = poemIds(entry);
                    row.addProperty("bookId", poems.isEmpty() ? 0 : poems.get(0));
                    row.addProperty("bookName", category == null ? "" : category.get("categoryName").getAsString());
                    row.addProperty("imgUrl", category == null ? "" : category.get("imgUrl").getAsString());
                } else {
                    JsonObject book = Store.first(table(store, "books"), "workId", entry.get("bookId").getAsString());
                    row.addProperty("bookId", entry.get("bookId").getAsInt());
                    row.addProperty("bookName", book.get("bookWorkName").getAsString());
                    row.addProperty("imgUrl", book.get("imgUrl").getAsString());
                    row.addProperty("dynasty", book.get("dynasty").getAsString());
                    row.addProperty("author", book.get("author").getAsString());
                    row.addProperty("chapterNum", book.get("chapterNum").getAsInt());
                }
                list.add(row);
            }
            return list;
        });

        server.route("myDesk/token/del/book", call -> {
            List<JsonObject> desk = desk(store, call.user());
            List<Integer> categoryIds = ids(call.required("categoryIds"));
            if (call.intParam("delType", 0) == 1) {
                List<Integer> poems = ids(call.required("bookIds"));
                for (JsonObject entry : desk) {
                    if (categoryIds.contains(entry.get("categoryId").getAsInt()) && entry.has("poemIds")) {
                        JsonArray kept = new JsonArray();
                        for (int id : poemIds(entry)) {
                            if (!poems.contains(id)) {
                                kept.add(id);
                            }
                        }
                        entry.add("poemIds", kept);
                        if (kept.size() == 0) {
                            table(store, "desk").remove(entry);
                        }
                    }
                }
            } else {
                for (JsonObject entry : desk) {
                    if (categoryIds.contains(entry.get("categoryId").getAsInt())) {
                        table(store, "desk").remove(entry);
                    }
                }
            }
            return new JsonObject();
        });

        server.route("myDesk/token/content/list", call -> {
            JsonObject entry = null;
            for (JsonObject e : desk(store, call.user())) {
                if (e.get("categoryId").getAsString().equals(call.required("bookId")) && e.has("poemIds")) {
                    entry = e;
                }
            }
            List<JsonObject> poems = new ArrayList<>();
            if (entry != null) {
                for (int id : poemIds(entry)) {
                    JsonObject poem = Store.first(table(store, "poems"), "bookId", String.valueOf(id));
                    if (poem != null) {
                        poems.add(poem);
                    }
                }
            }
            return poemPage(poems.size(), array(page(call, poems)));
        });

        server.route("myDesk/token/get/duration", call -> {
            JsonObject row = Store.first(table(store, "readTime"), "userId", id(call.user()));
            JsonObject data = new JsonObject();
            data.addProperty("duration", row == null ? 0 : row.get("seconds").getAsInt());
            return data;
        });

        // ---- notes ----

        server.route("myDesk/token/note/list", call -> {
            List<JsonObject> books = new ArrayList<>();
            for (JsonObject note : Store.where(table(store, "notes"), "userId", id(call.user()))) {
                JsonObject row = null;
                for (JsonObject b : books) {
                    if (b.get("bookId").getAsInt() == note.get("bookId").getAsInt()) {
                        row = b;
                    }
                }
                if (row == null) {
                    row = describe(store, note.get("bookId").getAsInt());
                    row.addProperty("count", 0);
                    books.add(row);
                }
                row.addProperty("count", row.get("count").getAsInt() + 1);
            }
            return array(page(call, books));
        });

        server.route("myDesk/token/note/detail", call -> {
            List<JsonObject> notes = new ArrayList<>();
            for (JsonObject note : Store.where(table(store, "notes"), "userId", id(call.user()))) {
                if (note.get("bookId").getAsString().equals(call.required("bookId"))) {
                    notes.add(note);
                }
            }
            return array(page(call, notes));
        });

        server.route("myDesk/token/del/note", call -> {
            String bookId = call.required("bookIds");
            boolean one = call.intParam("delType", 0) == 1;
            String noteId = one ? call.required("noteIds") : "";
            for (JsonObject note : Store.where(table(store, "notes"), "userId", id(call.user()))) {
                if (note.get("bookId").getAsString().equals(bookId)
                        && (!one || note.get("noteId").getAsString().equals(noteId))) {
                    table(store, "notes").remove(note);
                }
            }
            return new JsonObject();
        });

        // ---- digests ----

        server.route("myDesk/token/digest/list", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject digest : page(call, Store.where(table(store, "digests"), "userId", id(call.user())))) {
                JsonObject row = new JsonObject();
                row.addProperty("digestId", digest.get("digestId").getAsInt());
                row.addProperty("bookName", digest.get("bookName").getAsString());
                row.addProperty("imgUrl", digest.get("imgUrl").getAsString());
                row.addProperty("count", digest.getAsJsonArray("details").size());
                list.add(row);
            }
            return list;
        });

        server.route("myDesk/token/digest/detail", call -> {
            JsonObject digest = digest(store, call, call.required("digestId"));
            List<JsonObject> details = new ArrayList<>();
            for (JsonElement e : digest.getAsJsonArray("details")) {
                details.add(e.getAsJsonObject());
            }
            return array(page(call, details));
        });

        server.route("myDesk/token/del/digest", call -> {
            List<Integer> ids = ids(call.required("digestIds"));
            for (JsonObject digest : Store.where(table(store, "digests"), "userId", id(call.user()))) {
                if (ids.contains(digest.get("digestId").getAsInt())) {
                    table(store, "digests").remove(digest);
                }
            }
            return new JsonObject();
        });

        server.route("myDesk/token/del/digest/all", call -> {
            JsonObject digest = digest(store, call, call.required("digestId"));
            List<Integer> ids = ids(call.required("detailIds"));
            JsonArray kept = new JsonArray();
            for (JsonElement e : digest.getAsJsonArray("details")) {
                if (!ids.contains(e.getAsJsonObject().get("detailId").getAsInt())) {
                    kept.add(e);
                }
            }
            digest.add("details", kept);
            return new JsonObject();
        });
    }

    private static JsonArray table(Store store, String name) {
        return store.table(FILE, name);
    }

    private static String id(JsonObject user) {
        return user.get("id").getAsString();
    }

    /** One page of the list by the keys the library screens send: pageCount (from 1) and size. */
    private static <T> List<T> page(Call call, List<T> items) {
        int page = call.intParam("pageCount", 1);
        int size = call.intParam("size", 20);
        int from = Math.max(0, (page - 1) * size);
        if (size <= 0 || from >= items.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject o : items) {
            array.add(o);
        }
        return array;
    }

    private static JsonObject poemPage(int total, JsonArray data) {
        JsonObject page = new JsonObject();
        page.addProperty("total", total);
        page.add("data", data);
        return page;
    }

    private static List<JsonObject> categoriesOf(Store store, String childTypeId) {
        return Store.where(table(store, "categories"), "childTypeId", childTypeId);
    }

    /** The section type (1 poems, 2 classics, 3 textbooks) that a category belongs to. */
    private static String typeOfCategory(Store store, String categoryId) {
        JsonObject category = Store.first(table(store, "categories"), "id", categoryId);
        JsonObject element = category == null ? null
                : Store.first(table(store, "elements"), "childTypeId", category.get("childTypeId").getAsString());
        return element == null ? "" : element.get("typeId").getAsString();
    }

    private static boolean matches(JsonObject o, String word, String... fields) {
        for (String f : fields) {
            if (o.has(f) && o.get(f).getAsString().contains(word)) {
                return true;
            }
        }
        return false;
    }

    /** Numbers sent one alone or comma-joined ("3,7"). */
    private static List<Integer> ids(String text) {
        List<Integer> ids = new ArrayList<>();
        for (String part : text.split(",")) {
            if (!part.trim().isEmpty()) {
                try {
                    ids.add(Integer.parseInt(part.trim()));
                } catch (NumberFormatException e) {
                    throw new ApiError("参数错误");
                }
            }
        }
        return ids;
    }

    private static List<JsonObject> desk(Store store, JsonObject user) {
        return Store.where(table(store, "desk"), "userId", id(user));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> reversed = new ArrayList<>();
        for (JsonObject o : list) {
            reversed.add(0, o);
        }
        return reversed;
    }

    private static List<Integer> poemIds(JsonObject entry) {
        List<Integer> ids = new ArrayList<>();
        if (entry.has("poemIds")) {
            for (JsonElement e : entry.getAsJsonArray("poemIds")) {
                ids.add(e.getAsInt());
            }
        }
        return ids;
    }

    /** The user's desk entry of that category and type, made when missing. */
    private static JsonObject deskEntry(Store store, JsonObject user, int categoryId, int bookType) {
        for (JsonObject entry : desk(store, user)) {
            if (entry.get("categoryId").getAsInt() == categoryId && entry.get("bookType").getAsInt() == bookType) {
                return entry;
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("userId", id(user));
        entry.addProperty("categoryId", categoryId);
        entry.addProperty("bookType", bookType);
        if (bookType == 0) {
            entry.add("poemIds", new JsonArray());
        }
        table(store, "desk").add(entry);
        return entry;
    }

    /** The name, author and cover of a book or poem that notes are written on. */
    private static JsonObject describe(Store store, int bookId) {
        JsonObject row = new JsonObject();
        row.addProperty("bookId", bookId);
        JsonObject book = Store.first(table(store, "books"), "workId", String.valueOf(bookId));
        JsonObject poem = Store.first(table(store, "poems"), "bookId", String.valueOf(bookId));
        if (book != null) {
            row.addProperty("bookName", book.get("bookWorkName").getAsString());
            row.addProperty("author", book.get("author").getAsString());
            row.addProperty("imgUrl", book.get("imgUrl").getAsString());
        } else if (poem != null) {
            JsonObject category = Store.first(table(store, "categories"), "id", poem.get("categoryId").getAsString());
            row.addProperty("bookName", poem.get("bookName").getAsString());
            row.addProperty("author", poem.get("author").getAsString());
            row.addProperty("imgUrl", category == null ? "" : category.get("imgUrl").getAsString());
        } else {
            row.addProperty("bookName", "");
            row.addProperty("author", "");
            row.addProperty("imgUrl", "");
        }
        return row;
    }

    private static JsonObject digest(Store store, Call call, String digestId) {
        for (JsonObject digest : Store.where(table(store, "digests"), "userId", id(call.user()))) {
            if (digest.get("digestId").getAsString().equals(digestId)) {
                return digest;
            }
        }
        throw new ApiError("书摘不存在");
    }
}
