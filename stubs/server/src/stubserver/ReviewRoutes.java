package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * The routes of the review screens: the mock exam, its result and wrong sentences, the level
 * challenge, review tests 1 and 2 and the answers they record. The sentences, their groups and
 * what a user has studied are the home area's (home.json "sentences" and "studyRecords"); the
 * question material of each sentence (blanks, tiles, choices and the right choice), the settings
 * and the user's answers, mock exams and challenges are in review.json.
 */
class ReviewRoutes {

    private static final String FILE = "review.json";
    private static final String HOME = "home.json";
    private static final Random RANDOM = new Random();

    static void register(StubServer server) {
        Store store = server.store;

        // The mock exam: open once the user has learned enough sentences; its questions are
        // that many of them, picked at random, under a new exam id (the groupId of each question).
        server.route("review/token/addModelTest", call -> {
            String uid = call.user().get("id").getAsString();
            JsonObject settings = store.data(FILE).getAsJsonObject("settings");
            int number = settings.get("modelTestNumber").getAsInt();
            List<JsonObject> learned = learned(store, uid);
            JsonObject data = new JsonObject();
            data.addProperty("isPass", learned.size() >= number);
            data.addProperty("testNumber", number);
            data.addProperty("testCountDown", settings.get("modelTestCountDown").getAsInt());
            JsonArray list = new JsonArray();
            if (learned.size() >= number) {
                Collections.shuffle(learned, RANDOM);
                JsonObject exam = new JsonObject();
                String examId = "M" + store.newId();
                exam.addProperty("id", examId);
                exam.addProperty("userId", uid);
                JsonArray ids = new JsonArray();
                for (JsonObject s : learned.subList(0, number)) {
                    ids.add(s.get("id").getAsInt());
                    list.add(fillQuestion(store, s, examId));
                }
                exam.add("sentenceIds", ids);
                store.table(FILE, "modelTests").add(exam);
            }
            data.add("testList", list);
            return data;
        });

        // The score of a mock exam: its sentences answered right (addRecord) out of all of them.
        server.route("review/token/modelTestComplete", call -> {
            String uid = call.user().get("id").getAsString();
            JsonObject exam = modelTest(store, uid, call.required("groupId"));
            if (exam == null) {
                throw new ApiError("该考试不存在");
            }
            int total = exam.getAsJsonArray("sentenceIds").size();
            int right = 0;
            for (JsonElement id : exam.getAsJsonArray("sentenceIds")) {
                if (isRight(store, uid, exam.get("id").getAsString(), id.getAsString())) {
                    right++;
                }
            }
            exam.addProperty("finished", true);
            JsonObject data = new JsonObject();
            data.addProperty("totalNum", total);
            data.addProperty("rightNum", right);
            data.addProperty("rightRate", total == 0 ? 0 : Math.round(right * 100f / total));
            data.addProperty("wechatQrCode", store.data(FILE).getAsJsonObject("settings").get("wechatQrCode").getAsString());
            return data;
        });

        // The sentences of a mock exam (or a study group) that the user didn't answer right.
        server.route("review/token/errorSentenceList", call -> {
            String uid = call.user().get("id").getAsString();
            String groupId = call.required("groupId");
            List<JsonObject> sentences = new ArrayList<>();
            JsonObject exam = modelTest(store, uid, groupId);
            if (exam != null) {
                for (JsonElement id : exam.getAsJsonArray("sentenceIds")) {
                    sentences.add(sentence(store, id.getAsString()));
                }
            } else {
                sentences = Store.where(store.table(HOME, "sentences"), "groupId", groupId);
                if (sentences.isEmpty()) {
                    throw new ApiError("该题组不存在");
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject s : sentences) {
                if (!isRight(store, uid, groupId, s.get("id").getAsString())) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", s.get("id").getAsInt());
                    row.addProperty("sentence", s.get("sentence").getAsString());
                    row.addProperty("audio", s.get("audio").getAsString());
                    list.add(row);
                }
            }
            return list;
        });

        // The level challenge: the learned sentences of the group the user studied last, as
        // choice questions (testType 1) and fill-in questions (2) in turn, challenge by challenge.
        server.route("testModule/token/examination", call -> {
            String uid = call.user().get("id").getAsString();
            List<JsonObject> learned = learned(store, uid);
            if (learned.isEmpty()) {
                throw new ApiError("还没有学过的短句，先去学习吧");
            }
            String groupId = lastStudiedGroup(store, uid, learned);
            // A new challenge of the group: its verdict counts only the answers given in it.
            for (JsonObject r : Store.where(store.table(FILE, "records"), "userId", uid)) {
                if (r.get("groupId").getAsString().equals(groupId) && r.get("type").getAsInt() == 3) {
                    store.table(FILE, "records").remove(r);
                }
            }
            int done = Store.where(store.table(FILE, "challenges"), "userId", uid).size();
            int testType = done % 2 == 0 ? 1 : 2;
            JsonObject challenge = new JsonObject();
            challenge.addProperty("id", "C" + store.newId());
            challenge.addProperty("userId", uid);
            challenge.addProperty("groupId", groupId);
            challenge.addProperty("testType", testType);
            JsonArray list = new JsonArray();
            for (JsonObject s : learned) {
                if (s.get("groupId").getAsString().equals(groupId)) {
                    JsonObject q = fillQuestion(store, s, groupId);
                    q.addProperty("testType", testType);
                    if (testType == 1) {
                        JsonObject m = question(store, s);
                        q.add("options", m.get("choices"));
                        q.add("answerNum", m.get("answerNum"));
                    }
                    list.add(q);
                }
            }
            store.table(FILE, "challenges").add(challenge);
            JsonObject data = new JsonObject();
            data.addProperty("testCountDown", store.data(FILE).getAsJsonObject("settings").get("challengeCountDown").getAsInt());
            data.add("testList", list);
            return data;
        });

        // Review test 1: a choice question for each sentence of the group (its meaning, four
        // sentences, the right one's number).
        server.route("testModule/token/testFirst", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject s : group(store, call.required("groupId"))) {
                JsonObject m = question(store, s);
                JsonObject q = new JsonObject();
                q.addProperty("sentenceId", s.get("id").getAsInt());
                q.addProperty("analysis", s.get("analysis").getAsString());
                q.add("options", m.get("choices"));
                q.add("answerNum", m.get("answerNum"));
                list.add(q);
            }
            return list;
        });

        // Review test 2: a fill-in question for each sentence of the group.
        server.route("testModule/token/testSecond", call -> {
            String groupId = call.required("groupId");
            JsonArray list = new JsonArray();
            for (JsonObject s : group(store, groupId)) {
                JsonObject q = fillQuestion(store, s, groupId);
                q.add("sentenceFill", question(store, s).get("sentenceFill"));
                list.add(q);
            }
            return list;
        });

        // An answer: status 1 right, 0 wrong; type 1 test 1, 2 test 2, 3 exam or challenge. The
        // sentence must belong to the group (a study group or the user's mock exam). The last
        // answer for a sentence in a group and test is the one kept.
        server.route("testModule/token/addRecord", call -> {
            String uid = call.user().get("id").getAsString();
            String groupId = call.required("groupId");
            JsonObject s = sentence(store, call.required("seentenceId"));
            String sentenceId = s.get("id").getAsString();
            String status = call.required("status");
            String type = call.required("type");
            if (!status.equals("0") && !status.equals("1")) {
                throw new ApiError("参数status错误");
            }
            if (!type.equals("1") && !type.equals("2") && !type.equals("3")) {
                throw new ApiError("参数type错误");
            }
            JsonObject exam = modelTest(store, uid, groupId);
            boolean inGroup = exam != null ? contains(exam.getAsJsonArray("sentenceIds"), sentenceId)
                    : s.get("groupId").getAsString().equals(groupId);
            if (!inGroup) {
                throw new ApiError("该短句不在此题组中");
            }
            JsonObject record = null;
            for (JsonObject r : Store.where(store.table(FILE, "records"), "userId", uid)) {
                if (r.get("groupId").getAsString().equals(groupId) && r.get("sentenceId").getAsString().equals(sentenceId)
                        && r.get("type").getAsString().equals(type)) {
                    record = r;
                }
            }
            if (record == null) {
                record = new JsonObject();
                record.addProperty("id", store.newId());
                record.addProperty("userId", uid);
                record.addProperty("groupId", groupId);
                record.addProperty("sentenceId", Integer.parseInt(sentenceId));
                record.addProperty("type", Integer.parseInt(type));
                record.addProperty("day", LocalDate.now().toString());
                store.table(FILE, "records").add(record);
            }
            record.addProperty("status", Integer.parseInt(status));
            // A group studied through and passed in both tests opens its challenge (isTest 0).
            if (exam == null && !type.equals("3") && passedTests(store, uid, groupId)) {
                call.user().addProperty("isTest", 0);
            }
            JsonObject data = new JsonObject();
            data.add("id", record.get("id"));
            return data;
        });
    }

    /** The sentences the user has studied (home's study records) or answered right in a review test. */
    private static List<JsonObject> learned(Store store, String uid) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject r : Store.where(store.table(HOME, "studyRecords"), "userId", uid)) {
            ids.add(r.get("sentenceId").getAsString());
        }
        for (JsonObject r : Store.where(store.table(FILE, "records"), "userId", uid)) {
            String type = r.get("type").getAsString();
            if ((type.equals("1") || type.equals("2")) && r.get("status").getAsInt() == 1) {
                ids.add(r.get("sentenceId").getAsString());
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.table(HOME, "sentences")) {
            JsonObject s = e.getAsJsonObject();
            if (ids.contains(s.get("id").getAsString()) && Store.first(store.table(FILE, "questions"), "sentenceId", s.get("id").getAsString()) != null) {
                found.add(s);
            }
        }
        return found;
    }

    private static String lastStudiedGroup(Store store, String uid, List<JsonObject> learned) {
        String groupId = learned.get(learned.size() - 1).get("groupId").getAsString();
        for (JsonObject r : Store.where(store.table(HOME, "studyRecords"), "userId", uid)) {
            JsonObject s = Store.first(store.table(HOME, "sentences"), "id", r.get("sentenceId").getAsString());
            if (s != null) {
                groupId = s.get("groupId").getAsString();
            }
        }
        return groupId;
    }

    private static boolean isRight(Store store, String uid, String groupId, String sentenceId) {
        for (JsonObject r : Store.where(store.table(FILE, "records"), "userId", uid)) {
            if (r.get("groupId").getAsString().equals(groupId) && r.get("sentenceId").getAsString().equals(sentenceId)
                    && r.get("status").getAsInt() == 1) {
                return true;
            }
        }
        return false;
    }

    /** Every sentence of the group studied (home's study records) and answered right in tests 1 and 2. */
    private static boolean passedTests(Store store, String uid, String groupId) {
        Set<String> studied = new HashSet<>();
        for (JsonObject r : Store.where(store.table(HOME, "studyRecords"), "userId", uid)) {
            studied.add(r.get("sentenceId").getAsString());
        }
        for (JsonObject s : group(store, groupId)) {
            int tests = 0;
            for (JsonObject r : Store.where(store.table(FILE, "records"), "userId", uid)) {
                if (r.get("groupId").getAsString().equals(groupId) && r.get("sentenceId").getAsString().equals(s.get("id").getAsString())
                        && r.get("type").getAsInt() != 3 && r.get("status").getAsInt() == 1) {
                    tests++;
                }
            }
            if (!studied.contains(s.get("id").getAsString()) || tests < 2) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject modelTest(Store store, String uid, String id) {
        JsonObject exam = Store.first(store.table(FILE, "modelTests"), "id", id);
        return exam != null && exam.get("userId").getAsString().equals(uid) ? exam : null;
    }

    private static List<JsonObject> group(Store store, String groupId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : Store.where(store.table(HOME, "sentences"), "groupId", groupId)) {
            if (Store.first(store.table(FILE, "questions"), "sentenceId", s.get("id").getAsString()) != null) {
                found.add(s);
            }
        }
        if (found.isEmpty()) {
            throw new ApiError("该题组不存在");
        }
        return found;
    }

    private static JsonObject sentence(Store store, String id) {
        JsonObject s = Store.first(store.table(HOME, "sentences"), "id", id);
        if (s == null) {
            throw new ApiError("该短句不存在");
        }
        return s;
    }

    private static JsonObject question(Store store, JsonObject sentence) {
        return Store.first(store.table(FILE, "questions"), "sentenceId", sentence.get("id").getAsString());
    }

    /** A fill-in question: "#" in title marks a blank, originTitle is the sentence, options the tiles. */
    private static JsonObject fillQuestion(Store store, JsonObject s, String groupId) {
        JsonObject m = question(store, s);
        JsonObject q = new JsonObject();
        q.addProperty("groupId", groupId);
        q.addProperty("sentenceId", s.get("id").getAsInt());
        q.addProperty("analysis", s.get("analysis").getAsString());
        q.addProperty("source", s.get("source").getAsString());
        q.addProperty("originTitle", s.get("sentence").getAsString());
        q.add("title", m.get("title"));
        q.add("options", m.get("options"));
        return q;
    }

    private static boolean contains(JsonArray ids, String id) {
        for (JsonElement e : ids) {
            if (e.getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }
}
