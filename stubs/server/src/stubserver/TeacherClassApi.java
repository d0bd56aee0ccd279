/*
 * Part of the backend stand-in (stubs/server): the endpoints of one area of the app.
 * Teacher: the students of a course, their scores, messages to students, the teacher's messages and
 * notices, and class sign-ins.
 *
 * Store lists of this area:
 *  - courseScores: {courseId, userId, teachScore, testScoreAVG, finishClassScore, homeworkPercent,
 *    chapterPercent} a student's figures in a course (a student without one has zeros);
 *  - scoreRules: {courseId, mix, max, weight} the teacher score's range and weight (%) in a course
 *    (default 0..100, 20%);
 *  - messages: {userId (receiver), type (1 system, 2 personal), title, content, creatorId,
 *    creatorName, image, createTime, modifyTimeS, status (1 unread, 3 read)};
 *  - notices: {schoolId, content, createTime};
 *  - offlineKnows: {courseId, name} knowledge points taught in class (the lessons are the others);
 *  - signs: a class sign-in {userId (teacher), courseId, courseName, courseNum (the code students
 *    type), knowId, knowName, callTime and courseStartTime ("yyyy-MM-dd HH:mm", class time),
 *    signStart, signTimeLength, lateMin, lateMax (minutes), signStartTime, lateStartTime,
 *    lateEndTime ("yyyy-MM-dd HH:mm:ss")}. Sign-in opens signStart minutes before class; until
 *    lateStartTime (lateMin minutes after opening) a student is on time, until lateEndTime (lateMax
 *    minutes after opening) late, then absent. Status (computed): 1 not open yet, 2 open, 3 ended;
 *  - signRecords: a student's sign-in {courseSignId (the sign's id), userId, signType (1 on time,
 *    2 late), stuSignTime}.
 */
package stubserver;

import static stubserver.Store.joined;
import static stubserver.Store.num;
import static stubserver.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class TeacherClassApi {
    static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static void register(final BackendServer s) {
        final Store st = s.store;

        // ---- students of a course: 0 own school, 1 other schools, 2 not in school
        s.route("app/teacher/list", r -> {
            JsonObject course = st.byId("courses", r.get("courseId"));
            if (course == null) {
                return BackendServer.fail("2", "课程不存在");
            }
            int type = r.getInt("type", 0);
            String search = r.get("search").trim();
            int ownSchool = num(r.user, "schoolId");
            JsonArray students = new JsonArray();
            for (JsonElement e : course.getAsJsonArray("studentIds")) {
                JsonObject user = st.byId("users", e.getAsInt());
                if (user == null || group(num(user, "schoolId"), ownSchool) != type) {
                    continue;
                }
                JsonObject o = student(st, course, user);
                if (search.isEmpty() || str(o, "userName").contains(search) || str(o, "stuNum").contains(search)) {
                    students.add(o);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("students", students);
            return BackendServer.ok(data);
        });
        s.route("app/teacher/view", r -> {
            JsonObject course = st.byId("courses", r.get("courseId"));
            JsonObject user = st.byId("users", r.get("userId"));
            if (course == null || user == null || !joined(course, num(user, "id"))) {
                return BackendServer.fail("2", "该学生不在本课程");
            }
            JsonObject rules = rules(st, course);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sts", student(st, course, user));
            data.put("mix", num(rules, "mix"));
            data.put("max", num(rules, "max"));
            data.put("weight", num(rules, "weight"));
            return BackendServer.ok(data);
        });
        s.route("app/teacher/saveTeachScore", r -> {
            JsonObject course = st.byId("courses", r.get("courseId"));
            if (course == null) {
                return BackendServer.fail("2", "课程不存在");
            }
            return saveScores(st, course, r.get("userId"), r.get("teachScore"));
        });
        s.route("app/teacher/course/teaacherScore", r -> {
            JsonObject course = st.byId("courses", r.get("courseId"));
            if (course == null) {
                return BackendServer.fail("2", "课程不存在");
            }
            return saveScores(st, course, r.get("userIds"), r.get("score"));
        });

        // ---- messages
        s.route("app/teacher/message/addMessage", r -> {
            if (r.get("title").trim().isEmpty() || r.get("content").trim().isEmpty()) {
                return BackendServer.fail("2", "请填写标题和内容");
            }
            List<JsonObject> receivers = new ArrayList<>();
            for (String id : r.get("userIds").split(",")) {
                JsonObject user = st.byId("users", id.trim());
                if (user == null) {
                    return BackendServer.fail("2", "请选择学生!");
                }
                receivers.add(user);
            }
            String now = LocalDateTime.now().format(SECONDS);
            for (JsonObject user : receivers) {
                JsonObject m = new JsonObject();
                m.addProperty("userId", num(user, "id"));
                m.addProperty("type", 2);
                m.addProperty("title", r.get("title").trim());
                m.addProperty("content", r.get("content").trim());
                m.addProperty("creatorId", num(r.user, "id"));
                m.addProperty("creatorName", str(r.user, "name"));
                m.addProperty("image", str(r.user, "image"));
                m.addProperty("createTime", now);
                m.addProperty("modifyTimeS", now);
                m.addProperty("status", 1);
                st.insert("messages", m);
            }
            return BackendServer.ok(null);
        });
        // type 1 system, 2 personal, other: both; newest first
        s.route("app/teacher/message/getMessage", r -> {
            String type = r.get("type");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : st.where("messages", "userId", num(r.user, "id"))) {
                if (!("1".equals(type) || "2".equals(type)) || str(m, "type").equals(type)) {
                    list.add(m);
                }
            }
            list.sort(Comparator.comparing((JsonObject m) -> str(m, "createTime")).reversed());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return BackendServer.ok(data);
        });
        s.route("app/teacher/message/readMessage", r -> {
            for (JsonObject m : ownMessages(st, r)) {
                m.addProperty("status", 3);
            }
            return BackendServer.ok(null);
        });
        s.route("app/teacher/message/deleteMessage", r -> {
            List<JsonObject> own = ownMessages(st, r);
            if (own.isEmpty()) {
                return BackendServer.fail("2", "请选择消息!");
            }
            for (JsonObject m : own) {
                st.list("messages").remove(m);
            }
            return BackendServer.ok(null);
        });
        // the school's notices, newest first
        s.route("app/home/getInformation", r -> {
            List<JsonObject> list = st.where("notices", "schoolId", r.get("schoolId"));
            list.sort(Comparator.comparing((JsonObject n) -> str(n, "createTime")).reversed());
            return BackendServer.ok(list);
        });

        // ---- sign-ins
        // type "true": courses a sign-in can be added to (not ended); else every course of the teacher
        s.route("app/teacher/sign/getCourses", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : st.where("courses", "teacherId", num(r.user, "id"))) {
                if (!"true".equals(r.get("type")) || num(c, "status") != 4) {
                    list.add(item(num(c, "id"), str(c, "name")));
                }
            }
            return BackendServer.ok(listOf(list));
        });
        // type 1: the course's offline knowledge points, else its lessons
        s.route("app/teacher/sign/getKnows", r -> {
            return BackendServer.ok(listOf(knows(st, r.get("cbId"), r.getInt("type", 0) == 1)));
        });
        s.route("app/teacher/sign/addSign", r -> {
            JsonObject course = st.byId("courses", r.get("courseId"));
            if (course == null || num(course, "teacherId") != num(r.user, "id")) {
                return BackendServer.fail("2", "请选择课程");
            }
            if (r.get("knowName").isEmpty()) {
                return BackendServer.fail("2", "请选择知识点");
            }
            LocalDateTime call;
            try {
                call = LocalDateTime.parse(r.get("callTime"), MINUTES);
            } catch (DateTimeParseException e) {
                return BackendServer.fail("2", "请选择上课时间");
            }
            int signStart = r.getInt("signStart", -1);
            int lateMin = r.getInt("lateMin", 0);
            int lateMax = r.getInt("lateMax", 0);
            if (signStart < 0 || lateMin <= 0) {
                return BackendServer.fail("2", "签到区间设置不合理");
            }
            if (lateMin >= lateMax) {
                return BackendServer.fail("2", "迟到范围设置不合理");
            }
            JsonObject sign;
            if (r.getInt("id", 0) == 0) {
                sign = new JsonObject();
                sign.addProperty("userId", num(r.user, "id"));
            } else {
                sign = st.byId("signs", r.get("id"));
                if (sign == null || num(sign, "userId") != num(r.user, "id")) {
                    return BackendServer.fail("2", "签到不存在");
                }
            }
            sign.addProperty("courseId", num(course, "id"));
            sign.addProperty("courseName", str(course, "name"));
            sign.addProperty("knowId", r.getInt("knowId", 0));
            sign.addProperty("knowName", r.get("knowName"));
            sign.addProperty("callTime", call.format(MINUTES));
            sign.addProperty("courseStartTime", call.format(MINUTES));
            sign.addProperty("signStart", signStart);
            sign.addProperty("signTimeLength", r.getInt("signTimeLength", 0));
            sign.addProperty("lateMin", lateMin);
            sign.addProperty("lateMax", lateMax);
            LocalDateTime open = call.minusMinutes(signStart);
            sign.addProperty("signStartTime", open.format(SECONDS));
            sign.addProperty("lateStartTime", open.plusMinutes(lateMin).format(SECONDS));
            sign.addProperty("lateEndTime", open.plusMinutes(lateMax).format(SECONDS));
            if (!sign.has("id")) {
                st.insert("signs", sign);
                sign.addProperty("courseNum", String.valueOf(1000 + (num(sign, "id") * 7919) % 9000));
            }
            return BackendServer.ok(null);
        });
        // the teacher's sign-ins that have not ended, soonest first
        s.route("app/teacher/sign/getNowSign", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sign : st.where("signs", "userId", num(r.user, "id"))) {
                if (status(sign) != 3) {
                    rows.add(row(st, sign));
                }
            }
            rows.sort(Comparator.comparing((JsonObject o) -> str(o, "signStartTime")));
            return BackendServer.ok(rowsOf(rows));
        });
        // ended sign-ins, newest first; cbId (course) and ccId (knowledge point) filter unless "" or -1
        s.route("app/teacher/sign/getHistorySign", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sign : st.where("signs", "userId", num(r.user, "id"))) {
                if (status(sign) == 3 && matches(r.get("cbId"), sign, "courseId")
                        && matches(r.get("ccId"), sign, "knowId")) {
                    rows.add(row(st, sign));
                }
            }
            rows.sort(Comparator.comparing((JsonObject o) -> str(o, "signStartTime")).reversed());
            return BackendServer.ok(rowsOf(rows));
        });
        s.route("app/teacher/sign/getNowSignDetail", r -> {
            JsonObject sign = st.byId("signs", r.get("roomId"));
            if (sign == null) {
                return BackendServer.fail("2", "签到不存在");
            }
            JsonObject o = row(st, sign);
            o.addProperty("courseNum", str(sign, "courseNum"));
            o.addProperty("signTime", str(sign, "signStartTime"));
            o.addProperty("signETime", str(sign, "lateStartTime"));
            o.addProperty("lateSTime", str(sign, "lateStartTime"));
            o.addProperty("lateETime", str(sign, "lateEndTime"));
            JsonArray signed = new JsonArray(), late = new JsonArray(), absent = new JsonArray();
            for (JsonObject user : students(st, sign)) {
                JsonObject rec = record(st, sign, num(user, "id"));
                JsonObject name = new JsonObject();
                name.addProperty("userId", num(user, "id"));
                name.addProperty("userName", str(user, "name"));
                (rec == null ? absent : num(rec, "signType") == 1 ? signed : late).add(name);
            }
            o.add("signList", signed);
            o.add("lateList", late);
            o.add("nosignList", absent);
            return BackendServer.ok(o);
        });
        s.route("app/teacher/sign/getSignByroomId", r -> {
            JsonObject sign = st.byId("signs", r.get("roomId"));
            if (sign == null) {
                return BackendServer.fail("2", "签到不存在");
            }
            JsonObject copy = sign.deepCopy();
            copy.addProperty("status", status(sign));
            JsonArray knows = knows(st, str(sign, "courseId"), false);
            knows.addAll(knows(st, str(sign, "courseId"), true));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sign", copy);
            data.put("knows", knows);
            return BackendServer.ok(data);
        });
        s.route("app/teacher/sign/deleteSign", r -> {
            JsonObject sign = st.byId("signs", r.get("roomId"));
            if (sign == null || num(sign, "userId") != num(r.user, "id")) {
                return BackendServer.fail("2", "签到不存在");
            }
            for (JsonObject rec : st.where("signRecords", "courseSignId", num(sign, "id"))) {
                st.list("signRecords").remove(rec);
            }
            st.remove("signs", num(sign, "id"));
            return BackendServer.ok(null);
        });
        // what the sign-in's QR code holds: a student's scanner reads the id after the ':'
        s.route("app/teacher/sign/qrcode", r -> {
            JsonObject sign = st.byId("signs", r.get("roomId"));
            if (sign == null) {
                return BackendServer.fail("2", "签到不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("content", "sign:" + num(sign, "id"));
            return BackendServer.ok(data);
        });
    }

    /** 0 the teacher's school, 1 another school, 2 no school. */
    private static int group(int schoolId, int ownSchool) {
        return schoolId <= 0 ? 2 : schoolId == ownSchool ? 0 : 1;
    }

    private static JsonObject rules(Store st, JsonObject course) {
        JsonObject rules = st.find("scoreRules", "courseId", num(course, "id"));
        if (rules == null) {
            rules = new JsonObject();
            rules.addProperty("mix", 0);
            rules.addProperty("max", 100);
            rules.addProperty("weight", 20);
        }
        return rules;
    }

    private static JsonObject scoreRecord(Store st, int courseId, int userId) {
        for (JsonObject o : st.where("courseScores", "courseId", courseId)) {
            if (num(o, "userId") == userId) {
                return o;
            }
        }
        return null;
    }

    /** A student of a course as the app's StudentsBean reads it; the total is computed. */
    private static JsonObject student(Store st, JsonObject course, JsonObject user) {
        int courseId = num(course, "id"), userId = num(user, "id");
        JsonObject sc = scoreRecord(st, courseId, userId);
        JsonObject archive = st.find("studentArchives", "userId", userId);
        double teach = dbl(sc, "teachScore"), test = dbl(sc, "testScoreAVG"), finish = dbl(sc, "finishClassScore");
        int weight = num(rules(st, course), "weight");
        JsonObject o = new JsonObject();
        o.addProperty("id", userId);
        o.addProperty("userId", userId);
        o.addProperty("userName", str(user, "name"));
        o.addProperty("courseId", courseId);
        o.addProperty("schoolId", num(user, "schoolId"));
        o.addProperty("stuNum", str(archive, "studentNumber"));
        o.addProperty("teachScore", teach);
        o.addProperty("testScoreAVG", test);
        o.addProperty("finishClassScore", finish);
        o.addProperty("homeworkPercent", dbl(sc, "homeworkPercent"));
        o.addProperty("chapterPercent", str(sc, "chapterPercent").isEmpty() ? "0" : str(sc, "chapterPercent"));
        o.addProperty("totalScore", Math.round(((test + finish) / 2 * (100 - weight) + teach * weight)) / 100.0);
        return o;
    }

    /** Saves one teacher score for each of the comma-separated students, after checking them all. */
    private static Map<String, Object> saveScores(Store st, JsonObject course, String userIds, String score) {
        double value;
        try {
            value = Double.parseDouble(score.trim());
        } catch (NumberFormatException e) {
            return BackendServer.fail("2", "请输入分数");
        }
        JsonObject rules = rules(st, course);
        if (value < num(rules, "mix") || value > num(rules, "max")) {
            return BackendServer.fail("2", "评分超过最大值");
        }
        List<Integer> ids = new ArrayList<>();
        for (String id : userIds.split(",")) {
            try {
                ids.add(Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                return BackendServer.fail("2", "请选择学生!");
            }
            if (!joined(course, ids.get(ids.size() - 1))) {
                return BackendServer.fail("2", "该学生不在本课程");
            }
        }
        for (int id : ids) {
            JsonObject sc = scoreRecord(st, num(course, "id"), id);
            if (sc == null) {
                sc = new JsonObject();
                sc.addProperty("courseId", num(course, "id"));
                sc.addProperty("userId", id);
                st.insert("courseScores", sc);
            }
            sc.addProperty("teachScore", value);
        }
        return BackendServer.ok(null);
    }

    private static List<JsonObject> ownMessages(Store st, BackendServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : r.get("ids").split(",")) {
            JsonObject m = st.byId("messages", id.trim());
            if (m != null && num(m, "userId") == num(r.user, "id")) {
                out.add(m);
            }
        }
        return out;
    }

    private static JsonArray knows(Store st, String courseId, boolean offline) {
        JsonArray list = new JsonArray();
        for (JsonObject k : st.where(offline ? "offlineKnows" : "lessons", "courseId", courseId)) {
            list.add(item(num(k, "id"), str(k, offline ? "name" : "title")));
        }
        return list;
    }

    /** 1 not open yet, 2 open, 3 ended. */
    static int status(JsonObject sign) {
        String now = LocalDateTime.now().format(SECONDS);
        if (now.compareTo(str(sign, "signStartTime")) < 0) {
            return 1;
        }
        return now.compareTo(str(sign, "lateEndTime")) <= 0 ? 2 : 3;
    }

    private static List<JsonObject> students(Store st, JsonObject sign) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject course = st.byId("courses", num(sign, "courseId"));
        if (course != null) {
            for (JsonElement e : course.getAsJsonArray("studentIds")) {
                JsonObject user = st.byId("users", e.getAsInt());
                if (user != null) {
                    out.add(user);
                }
            }
        }
        return out;
    }

    private static JsonObject record(Store st, JsonObject sign, int userId) {
        for (JsonObject rec : st.where("signRecords", "courseSignId", num(sign, "id"))) {
            if (num(rec, "userId") == userId) {
                return rec;
            }
        }
        return null;
    }

    /** A sign-in row of the lists, with its status and counts. */
    private static JsonObject row(Store st, JsonObject sign) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "courseId", "courseName", "knowId", "knowName", "callTime",
                "courseStartTime", "signStartTime", "lateStartTime", "lateEndTime", "signTimeLength"}) {
            if (sign.has(k)) {
                o.add(k, sign.get(k));
            }
        }
        o.addProperty("status", status(sign));
        int stu = 0, signed = 0, late = 0;
        for (JsonObject user : students(st, sign)) {
            JsonObject rec = record(st, sign, num(user, "id"));
            stu++;
            if (rec != null) {
                if (num(rec, "signType") == 1) {
                    signed++;
                } else {
                    late++;
                }
            }
        }
        o.addProperty("stuCnt", stu);
        o.addProperty("signCnt", signed);
        o.addProperty("lateCnt", late);
        o.addProperty("noSignCnt", stu - signed - late);
        return o;
    }

    private static boolean matches(String filter, JsonObject sign, String field) {
        return filter.isEmpty() || "-1".equals(filter) || filter.equals(str(sign, field));
    }

    private static JsonObject item(int id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    private static Map<String, Object> listOf(Object list) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return data;
    }

    private static Map<String, Object> rowsOf(Object rows) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("rows", rows);
        return data;
    }



    private static double dbl(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? 0 : o.get(k).getAsDouble();
    }
}
