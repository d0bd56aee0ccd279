/*
 * Part of the backend stand-in (stubs/server): the endpoints of one area of the app.
 * Student lessons: video progress, likes and ratings, in-video quizzes, notes, questions and
 * discussion threads, tests and exams, and class sign-in.
 * Data: courses, lessons, users (shared), watches and exams (student courses), discussions
 * (teacher courses: roots have parentId -1, type 1 a student's question, type 2 a teacher's topic),
 * signs and signRecords (teacher class: a student's record gets macId, the device it came from),
 * and this area's lists:
 *  - classWorks: {courseId, ccId (lesson), popupTime (seconds into the video), list: questions
 *    {id, cbiId, ccId, type (1 single, 2 multiple, 3 true/false), quesContent, optionTexts (JSON
 *    of the options A..F), answer (JSON whose keys are the right answer: "A", "AB", "0" false or
 *    "1" true), optionCount}};
 *  - classWorkAnswers: {userId, cwId (question), answer, correct (1 right, 0 wrong)};
 *  - notes: {userId, courseId, catalogId (lesson), content, createTime};
 *  - lessonLikes: {userId, lessonId, praise (1 liked), score}; miniLikes: {userId, courseId,
 *    praise, score} the likes and ratings of MINI course videos; lessonPlays: {lessonId, count};
 *  - examPapers: {examId (exams' id), beginTime, endTime, keepLong (minutes), jigeScore, examOrder
 *    (1 shuffled), questions: {id (0.. in order), type (1 single, 2 multiple, 3 true/false "0"/"1",
 *    4 blanks "a,b", 5 free text, not scored here), title, option, answer, score, optionCount}};
 *  - examResults: {userId, examId, score, answers, createTime}.
 */
package stubserver;

import static stubserver.Store.joined;
import static stubserver.Store.now;
import static stubserver.Store.num;
import static stubserver.Store.page;
import static stubserver.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class LessonApi {

    static void register(final BackendServer s) {
        final Store st = s.store;

        // ---- video progress, plays, likes and ratings
        s.route("app/personCenter/addVideoPercentage", r -> {
            String sign = md5("YOUR_SIGN_SALT_" + r.get("userId") + "_" + r.get("catId") + "_" + r.get("runTime"));
            JsonObject lesson = st.byId("lessons", r.getInt("catId", 0));
            if (lesson == null || !sign.equals(r.get("percentage")) || num(r.user, "id") != r.getInt("userId", 0)) {
                return BackendServer.fail("2", "进度校验失败");
            }
            JsonObject w = watch(st, r.user, lesson);
            int seconds = Math.max(num(w, "seconds"), r.getInt("runTime", 0));
            w.addProperty("seconds", seconds);
            if (seconds >= num(lesson, "videoLength")) {
                w.addProperty("finished", 1);
            }
            return BackendServer.ok(progress(w, lesson));
        });
        s.route("app/personCenter/videoFinish", r -> {
            JsonObject lesson = st.byId("lessons", r.getInt("catId", 0));
            if (lesson == null) {
                return BackendServer.fail("2", "没有该课时");
            }
            JsonObject w = watch(st, r.user, lesson);
            w.addProperty("finished", 1);
            return BackendServer.ok(progress(w, lesson));
        });
        s.route("app/personCenter/queryVideoProgress", r -> {
            JsonObject lesson = st.byId("lessons", r.getInt("catId", 0));
            if (lesson == null) {
                return BackendServer.fail("2", "没有该课时");
            }
            return BackendServer.ok(progress(watch(st, r.user, lesson), lesson));
        });
        s.route("app/personCenter/incCountPlay", r -> {
            int lessonId = r.getInt("catId", r.getInt("ccId", 0));
            if (st.byId("lessons", lessonId) == null) {
                return BackendServer.fail("2", "没有该课时");
            }
            JsonObject p = st.find("lessonPlays", "lessonId", lessonId);
            if (p == null) {
                p = new JsonObject();
                p.addProperty("lessonId", lessonId);
                p.addProperty("count", 0);
                st.insert("lessonPlays", p);
            }
            p.addProperty("count", num(p, "count") + 1);
            return BackendServer.ok(p);
        });
        s.route("app/personCenter/videoStatistics", r ->
                like(st, r, "lessonLikes", "lessonId", st.byId("lessons", r.getInt("ccId", 0))));
        s.route("app/personCenter/videoStatisticsByMINI", r ->
                like(st, r, "miniLikes", "courseId", st.byId("courses", r.getInt("cbiId", 0))));

        // ---- in-video quizzes
        s.route("app/personCenter/queryClassWorks", r -> {
            JsonArray works = new JsonArray();
            for (JsonObject w : st.where("classWorks", "ccId", r.getInt("ccId", 0))) {
                if (num(w, "courseId") == r.getInt("courseId", 0)) {
                    works.add(w);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("classWorkList", works);
            return BackendServer.ok(data);
        });
        // each answer is checked against the stored one, whatever the app thought of it
        s.route("app/personCenter/addClassAws", r -> {
            JsonArray results = new JsonArray();
            for (JsonElement e : JsonParser.parseString(r.get("answers").isEmpty() ? "[]" : r.get("answers")).getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                JsonObject q = quizQuestion(st, a.get("cwId").getAsInt());
                if (q == null) {
                    return BackendServer.fail("2", "没有该题目");
                }
                String right = sorted(String.join("", JsonParser.parseString(str(q, "answer")).getAsJsonObject().keySet()));
                JsonObject rec = new JsonObject();
                rec.addProperty("userId", num(r.user, "id"));
                rec.addProperty("cwId", num(q, "id"));
                rec.addProperty("answer", str(a, "answer"));
                rec.addProperty("correct", right.equals(sorted(str(a, "answer"))) ? 1 : 0);
                results.add(st.insert("classWorkAnswers", rec));
            }
            return BackendServer.ok(results);
        });

        // ---- notes
        s.route("app/personCenter/addClassNote", r -> {
            if (r.get("content").trim().isEmpty()) {
                return BackendServer.fail("2", "请填写您的笔记");
            }
            if (st.byId("courses", r.getInt("courseId", 0)) == null) {
                return BackendServer.fail("2", "没有该课程");
            }
            JsonObject n = new JsonObject();
            n.addProperty("userId", num(r.user, "id"));
            n.addProperty("courseId", r.getInt("courseId", 0));
            n.addProperty("catalogId", r.getInt("cataId", 0));
            n.addProperty("content", r.get("content"));
            n.addProperty("createTime", now());
            return BackendServer.ok(st.insert("notes", n));
        });
        // the user's notes of a course (or of one lesson: catalogId), newest first
        s.route("app/personCenter/myClassNote", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : st.where("notes", "userId", num(r.user, "id"))) {
                if (num(n, "courseId") == r.getInt("courseId", 0)
                        && (r.get("catalogId").isEmpty() || num(n, "catalogId") == r.getInt("catalogId", 0))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", num(n, "id"));
                    o.addProperty("content", str(n, "content"));
                    o.addProperty("catalogName", str(st.byId("lessons", num(n, "catalogId")), "title"));
                    o.addProperty("createTimeStr", str(n, "createTime"));
                    rows.add(0, o);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("classNoteList", page(rows, r, 10));
            return BackendServer.ok(data);
        });

        // ---- questions and discussions
        // a question of a lesson (cataId), or with parentId a reply to a question or topic
        s.route("app/personCenter/addAnswer", r -> {
            if (r.get("content").trim().isEmpty()) {
                return BackendServer.fail("2", "请填写您的问题");
            }
            int parentId = r.getInt("parentId", -1);
            JsonObject parent = parentId > 0 ? st.byId("discussions", parentId) : null;
            if (parentId > 0 && parent == null) {
                return BackendServer.fail("2", "没有该问题");
            }
            int courseId = parent != null ? num(parent, "courseId") : r.getInt("courseId", 0);
            if (st.byId("courses", courseId) == null) {
                return BackendServer.fail("2", "没有该课程");
            }
            JsonObject d = new JsonObject();
            d.addProperty("courseId", courseId);
            d.addProperty("userId", num(r.user, "id"));
            d.addProperty("userName", str(r.user, "name"));
            d.addProperty("userImg", str(r.user, "image"));
            d.addProperty("parentId", parent != null ? parentId : -1);
            d.addProperty("type", 1);
            if (parent == null) {
                d.addProperty("catalogId", r.getInt("cataId", 0));
            }
            d.addProperty("content", r.get("content"));
            d.addProperty("createTime", now());
            return BackendServer.ok(st.insert("discussions", d));
        });
        // the user's own questions in a course (or in one lesson: ccId), newest first
        s.route("app/personCenter/answerList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : roots(st, r.getInt("cbiId", 0), 1)) {
                if (num(d, "userId") == num(r.user, "id")
                        && (r.get("ccId").isEmpty() || num(d, "catalogId") == r.getInt("ccId", 0))) {
                    rows.add(0, thread(st, d));
                }
            }
            return BackendServer.ok(discussList(page(rows, r, 10)));
        });
        // the teacher's discussion topics of a course, newest first
        s.route("app/personCenter/discussList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : roots(st, r.getInt("cbiId", 0), 2)) {
                rows.add(0, thread(st, d));
            }
            return BackendServer.ok(discussList(page(rows, r, 10)));
        });
        // a question or topic with its replies, oldest first
        s.route("app/personCenter/answerDetail", r -> {
            JsonObject d = st.byId("discussions", r.getInt("dissId", 0));
            if (d == null) {
                return BackendServer.fail("2", "没有该问题");
            }
            JsonObject o = thread(st, d);
            JsonArray replies = new JsonArray();
            for (JsonObject reply : st.where("discussions", "parentId", num(d, "id"))) {
                replies.add(thread(st, reply));
            }
            o.add("subList", replies);
            return BackendServer.ok(o);
        });

        // ---- tests, exams and homework (exams: type 1 lesson homework (ccId the lesson),
        // 2 chapter test (ccId the chapter), 3 and up course exams (ccId 0))
        s.route("app/exam/showExam", r -> {
            JsonObject exam = exam(st, r);
            Map<String, Object> data = new LinkedHashMap<>();
            JsonObject result = exam == null ? null : result(st, r.user, exam);
            data.put("commitStatus", result == null ? 0 : 1);
            data.put("stuScore", result == null ? 0 : result.get("score").getAsDouble());
            data.put("examTitle", exam == null ? null : examTitle(st, exam));
            return BackendServer.ok(data);
        });
        s.route("app/exam/exam", r -> {
            JsonObject exam = st.byId("exams", r.getInt("exId", 0));
            if (exam == null) {
                exam = exam(st, r);
            }
            JsonObject paper = exam == null ? null : st.find("examPapers", "examId", num(exam, "id"));
            if (paper == null) {
                return BackendServer.fail("2", "暂无试卷");
            }
            if (now().compareTo(str(paper, "beginTime")) < 0) {
                return BackendServer.fail("2", "考试尚未开始");
            }
            JsonArray txarr = new JsonArray();
            JsonArray examAnswer = new JsonArray();
            for (JsonElement e : paper.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                JsonObject t = new JsonObject();
                t.addProperty("order", num(q, "id") + 1 + ".");
                t.addProperty("trueOrder", String.valueOf(num(q, "id") + 1));
                t.addProperty("type", str(q, "type"));
                t.addProperty("title", str(q, "title"));
                t.add("option", q.has("option") ? q.get("option") : new JsonArray());
                txarr.add(t);
                JsonObject a = new JsonObject();
                a.addProperty("id", num(q, "id"));
                a.addProperty("order", num(q, "id"));
                a.addProperty("optionCount", num(q, "optionCount"));
                a.addProperty("score", num(q, "score"));
                a.addProperty("type", num(q, "type"));
                a.addProperty("exId", num(exam, "id"));
                a.addProperty("cbiId", num(exam, "courseId"));
                a.addProperty("ccId", num(exam, "ccId"));
                examAnswer.add(a);
            }
            JsonObject group = new JsonObject();
            group.add("txarr", txarr);
            JsonArray groups = new JsonArray();
            groups.add(group);
            JsonObject examination = new JsonObject();
            examination.addProperty("id", num(exam, "id"));
            examination.addProperty("endTimeToDate", str(paper, "endTime"));
            examination.addProperty("examOrder", num(paper, "examOrder"));
            examination.addProperty("filePath", groups.toString());
            JsonObject result = result(st, r.user, exam);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("score", result == null ? 0 : result.get("score").getAsInt());
            data.put("examination", examination);
            data.put("examAnswer", examAnswer);
            data.put("stuAnswer", result);
            return BackendServer.ok(data);
        });
        // scored against the stored answers; refused after the end time and when handed in before
        s.route("app/exam/examSubmit", r -> {
            JsonObject exam = st.byId("exams", r.getInt("exId", 0));
            JsonObject paper = exam == null ? null : st.find("examPapers", "examId", num(exam, "id"));
            if (paper == null) {
                return BackendServer.fail("2", "暂无试卷");
            }
            if (!md5("YOUR_TOKEN_SALT_" + num(r.user, "id") + "_" + num(exam, "id")).equals(r.get("token"))) {
                return BackendServer.fail("2", "校验失败");
            }
            if (now().compareTo(str(paper, "endTime")) > 0) {
                return BackendServer.fail("2", "考试已经结束不能提交");
            }
            if (result(st, r.user, exam) != null) {
                return BackendServer.fail("2", "您已提交过该试卷");
            }
            Map<Integer, List<String>> given = new LinkedHashMap<>();
            for (String field : new String[]{"answers", "blankAnswers"}) {
                String json = r.get(field).isEmpty() ? "[]" : r.get(field);
                for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                    List<String> values = new ArrayList<>();
                    for (JsonElement v : e.getAsJsonObject().getAsJsonArray("value")) {
                        values.add(v.getAsString().trim());
                    }
                    given.put(e.getAsJsonObject().get("qid").getAsInt(), values);
                }
            }
            double score = 0;
            for (JsonElement e : paper.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                List<String> values = given.get(num(q, "id"));
                if (values == null) {
                    continue;
                }
                int type = num(q, "type");
                boolean right = type == 4 ? String.join(",", values).equals(str(q, "answer"))
                        : type != 5 && sorted(String.join("", values)).equals(sorted(str(q, "answer")));
                score += right ? q.get("score").getAsDouble() : 0;
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("userId", num(r.user, "id"));
            rec.addProperty("examId", num(exam, "id"));
            rec.addProperty("score", score);
            rec.addProperty("answers", r.get("answers"));
            rec.addProperty("createTime", now());
            st.insert("examResults", rec);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("score", score);
            return BackendServer.ok(data);
        });

        // ---- class sign-in (status 1 signed, 5 already signed by this user or this phone,
        // 9 wrong code, 3 not open)
        s.route("app/sign/class_sign", r -> BackendServer.ok(todaySigns(st, r.user, 0)));
        s.route("app/sign/class_sign_history", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : st.list("signs")) {
                JsonObject sign = e.getAsJsonObject();
                JsonObject rec = record(st, num(sign, "id"), num(r.user, "id"), "");
                if (!enrolled(st, sign, r.user) || rec == null && TeacherClassApi.status(sign) != 3) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("courseSignId", num(sign, "id"));
                o.addProperty("courseName", str(sign, "courseName"));
                o.addProperty("knowName", str(sign, "knowName"));
                o.addProperty("callTime", str(sign, "callTime"));
                o.addProperty("signType", rec == null ? 3 : num(rec, "signType"));
                o.addProperty("stuSignTime", rec == null ? "" : str(rec, "stuSignTime"));
                rows.add(o);
            }
            rows.sort((a, b) -> str(b, "callTime").compareTo(str(a, "callTime")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", page(rows, r, 10));
            return BackendServer.ok(data);
        });
        s.route("app/sign/number_student_sign", r -> signIn(st, r, true));
        s.route("app/sign/insert_student_sign", r -> signIn(st, r, false));
    }

    private static Map<String, Object> signIn(Store st, BackendServer.Request r, boolean byCode) {
        JsonObject sign = st.byId("signs", r.getInt("courseSignId", 0));
        int status;
        if (sign == null || !enrolled(st, sign, r.user)
                || byCode && !str(sign, "courseNum").equals(r.get("courseSignNum").trim())) {
            status = 9;
        } else if (record(st, num(sign, "id"), num(r.user, "id"), r.get("macId")) != null) {
            status = 5;
        } else if (TeacherClassApi.status(sign) != 2) {
            status = 3;
        } else {
            String now = now();
            JsonObject rec = new JsonObject();
            rec.addProperty("courseSignId", num(sign, "id"));
            rec.addProperty("userId", num(r.user, "id"));
            rec.addProperty("signType", now.compareTo(str(sign, "lateStartTime")) < 0 ? 1 : 2);
            rec.addProperty("stuSignTime", now);
            rec.addProperty("macId", r.get("macId"));
            st.insert("signRecords", rec);
            status = 1;
        }
        return BackendServer.ok(todaySigns(st, r.user, status));
    }

    /** The sign-ins of today in the user's courses, with the user's sign type as status. */
    private static Map<String, Object> todaySigns(Store st, JsonObject user, int status) {
        String today = now().substring(0, 10);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : st.list("signs")) {
            JsonObject sign = e.getAsJsonObject();
            if (!enrolled(st, sign, user) || !str(sign, "signStartTime").startsWith(today)) {
                continue;
            }
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "courseId", "courseName", "knowName", "courseStartTime",
                    "signStartTime", "lateStartTime", "lateEndTime", "signTimeLength"}) {
                o.add(k, sign.get(k));
            }
            JsonObject rec = record(st, num(sign, "id"), num(user, "id"), "");
            o.addProperty("status", rec == null ? 0 : num(rec, "signType"));
            o.addProperty("signTime", rec == null ? "" : str(rec, "stuSignTime"));
            rows.add(o);
        }
        rows.sort((a, b) -> str(a, "signStartTime").compareTo(str(b, "signStartTime")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", status);
        data.put("list", rows);
        return data;
    }

    /** The user's record of the sign-in, or one from the same device. */
    private static JsonObject record(Store st, int signId, int userId, String macId) {
        for (JsonObject rec : st.where("signRecords", "courseSignId", signId)) {
            if (num(rec, "userId") == userId || !macId.isEmpty() && macId.equals(str(rec, "macId"))) {
                return rec;
            }
        }
        return null;
    }

    private static boolean enrolled(Store st, JsonObject sign, JsonObject user) {
        JsonObject course = st.byId("courses", num(sign, "courseId"));
        return course != null && joined(course, num(user, "id"));
    }

    /** The exam of the request's course, type and lesson or chapter (ccId), if any. */
    private static JsonObject exam(Store st, BackendServer.Request r) {
        int type = r.getInt("type", 0);
        int ccId = type == 1 || type == 2 ? r.getInt("ccId", 0) : 0;
        for (JsonObject e : st.where("exams", "courseId", r.getInt("courseId", 0))) {
            if (num(e, "type") == type && num(e, "ccId") == ccId) {
                return e;
            }
        }
        return null;
    }

    private static JsonObject result(Store st, JsonObject user, JsonObject exam) {
        for (JsonObject rec : st.where("examResults", "examId", num(exam, "id"))) {
            if (num(rec, "userId") == num(user, "id")) {
                return rec;
            }
        }
        return null;
    }

    private static JsonObject examTitle(Store st, JsonObject exam) {
        JsonObject paper = st.find("examPapers", "examId", num(exam, "id"));
        JsonObject course = st.byId("courses", num(exam, "courseId"));
        JsonObject lesson = num(exam, "type") == 1 ? st.byId("lessons", num(exam, "ccId")) : null;
        JsonObject chapter = lesson != null ? st.byId("chapters", num(lesson, "chapterId"))
                : num(exam, "type") == 2 ? st.byId("chapters", num(exam, "ccId")) : null;
        JsonObject t = new JsonObject();
        t.addProperty("id", String.valueOf(num(exam, "id")));
        t.addProperty("courseName", str(course, "name"));
        t.addProperty("fileName", str(exam, "title"));
        t.addProperty("chapterOrder", str(chapter, "order"));
        t.addProperty("chapterName", str(chapter, "title"));
        t.addProperty("catalogOrder", lesson == null ? "" : str(chapter, "order") + "." + str(lesson, "order") + " ");
        t.addProperty("knowledgeName", str(lesson, "title"));
        t.addProperty("begintime", str(paper, "beginTime"));
        t.addProperty("endTime", str(paper, "endTime"));
        t.addProperty("keepLong", num(paper, "keepLong"));
        t.addProperty("jigeScore", str(paper, "jigeScore"));
        double total = 0;
        for (JsonElement q : paper == null ? new JsonArray() : paper.getAsJsonArray("questions")) {
            total += q.getAsJsonObject().get("score").getAsDouble();
        }
        t.addProperty("totalScore", String.valueOf((int) total));
        return t;
    }

    private static JsonObject quizQuestion(Store st, int id) {
        for (JsonElement w : st.list("classWorks")) {
            for (JsonElement q : w.getAsJsonObject().getAsJsonArray("list")) {
                if (num(q.getAsJsonObject(), "id") == id) {
                    return q.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static Map<String, Object> like(Store st, BackendServer.Request r, String list, String field, JsonObject target) {
        if (target == null) {
            return BackendServer.fail("2", "没有该视频");
        }
        JsonObject mine = null;
        for (JsonObject l : st.where(list, field, num(target, "id"))) {
            mine = num(l, "userId") == num(r.user, "id") ? l : mine;
        }
        if (mine == null) {
            mine = new JsonObject();
            mine.addProperty("userId", num(r.user, "id"));
            mine.addProperty(field, num(target, "id"));
            mine.addProperty("praise", 0);
            mine.addProperty("score", 0);
            st.insert(list, mine);
        }
        if (r.getInt("praiseCount", 0) > 0) {
            mine.addProperty("praise", 1);
        }
        if (r.getInt("evaluateScore", 0) > 0) {
            mine.addProperty("score", Math.min(5, r.getInt("evaluateScore", 0)));
        }
        int praises = 0, rated = 0, scores = 0;
        for (JsonObject l : st.where(list, field, num(target, "id"))) {
            praises += num(l, "praise");
            rated += num(l, "score") > 0 ? 1 : 0;
            scores += num(l, "score");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("praiseCount", praises);
        data.put("evaluateScore", rated == 0 ? 0 : (double) scores / rated);
        return BackendServer.ok(data);
    }

    private static JsonObject watch(Store st, JsonObject user, JsonObject lesson) {
        for (JsonObject w : st.where("watches", "lessonId", num(lesson, "id"))) {
            if (num(w, "userId") == num(user, "id")) {
                return w;
            }
        }
        JsonObject w = new JsonObject();
        w.addProperty("userId", num(user, "id"));
        w.addProperty("courseId", num(lesson, "courseId"));
        w.addProperty("lessonId", num(lesson, "id"));
        w.addProperty("seconds", 0);
        w.addProperty("finished", 0);
        return st.insert("watches", w);
    }

    private static JsonObject progress(JsonObject w, JsonObject lesson) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(lesson, "id"));
        o.addProperty("cbiId", num(lesson, "courseId"));
        o.addProperty("title", str(lesson, "title"));
        o.addProperty("totalHour", num(w, "seconds"));
        o.addProperty("videoIsFinish", num(w, "finished"));
        o.addProperty("videoLength", num(lesson, "videoLength"));
        return o;
    }

    /** The root records of a course's discussions of one type, oldest first. */
    private static List<JsonObject> roots(Store st, int courseId, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : st.where("discussions", "courseId", courseId)) {
            if (num(d, "parentId") == -1 && num(d, "type") == type) {
                out.add(d);
            }
        }
        return out;
    }

    private static JsonObject thread(Store st, JsonObject d) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(d, "id"));
        o.addProperty("content", str(d, "content"));
        o.addProperty("createTimeStr", str(d, "createTime"));
        o.addProperty("name", str(d, "userName"));
        o.addProperty("image", str(d, "userImg"));
        o.addProperty("subCount", String.valueOf(st.where("discussions", "parentId", num(d, "id")).size()));
        return o;
    }

    private static Map<String, Object> discussList(JsonArray rows) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("discussList", rows);
        return data;
    }

    private static String sorted(String s) {
        char[] c = s.toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }



}
