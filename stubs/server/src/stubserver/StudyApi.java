/*
 * Part of the backend stand-in (stubs/server): the endpoints of one area of the app.
 * Student courses: the study hub's lists and week, a course's detail with its catalogue, joining,
 * favourites, announcements, comments, grades, the MOOC quota and whether a test can be taken.
 * Data: courses (studentIds: the joined students), chapters, lessons, lessonTimes, announcements,
 * discussions, notes, courseScores, signs, signRecords, certificates (shared) and this area's lists:
 *  - favorites: {userId, courseId} a student's favourite course;
 *  - joins: {userId, courseId, joinTime} when a student joined a course;
 *  - comments: {userId, courseId, score (0..5), about, createTime} a course's rating and comment;
 *  - watches: {userId, courseId, lessonId, seconds, finished (1 watched to the end)} how much of a
 *    lesson a student watched;
 *  - courseViews: {courseId, schoolId, count} how often a MINI course was opened;
 *  - exams: {courseId, type (1 lesson homework, 2 chapter test, 3 final, 4 make-up, 5 mock),
 *    ccId (the lesson or chapter; 0 for course exams), title}.
 * A course's modeltype is Store.modelType's; videoplay "obo" (lessons in order) when its
 * orderStudy is 1; inClassStatus "coming" for status 2 (opened, not yet in class), "finish" for 4 (ended), else "ing".
 */
package stubserver;

import static stubserver.Store.id;
import static stubserver.Store.joined;
import static stubserver.Store.now;
import static stubserver.Store.page;
import static stubserver.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * register binds each path to a handler that reads the request's user and parameters and changes
 * the shared Store records in place, so joining adds the user to studentIds and a joins record,
 * and leaving removes both. One user's watches drive row's learnProgress (finished video lessons
 * times 100 over video lessons, rounded down), catalog's canBeLearn gating and the grade lines.
 * Several handlers refuse a missing course with code "2" through BackendServer.fail. week keeps
 * lessonTimes whose weekday mod 7 plus 1 equals Calendar's DAY_OF_WEEK, so weekday 1 lands on
 * Monday (2).
 */
class StudyApi {
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    static void register(final BackendServer s) {
        final Store st = s.store;

        // the user's joined courses by status
        s.route("app/personCenter/myCourse", r -> {
            JsonArray now = new JsonArray(), ready = new JsonArray(), end = new JsonArray();
            for (JsonElement e : st.list("courses")) {
                JsonObject c = e.getAsJsonObject();
                if (joined(c, id(r.user))) {
                    int status = c.get("status").getAsInt();
                    (status == 2 ? ready : status == 4 ? end : now).add(row(st, c, id(r.user)));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("nowClass", now);
            data.put("readyClass", ready);
            data.put("endClass", end);
            return BackendServer.ok(data);
        });
        s.route("app/personCenter/favoriteCourse", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject f : st.where("favorites", "userId", id(r.user))) {
                JsonObject c = st.byId("courses", f.get("courseId").getAsInt());
                if (c != null) {
                    list.add(row(st, c, id(r.user)));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("favoriteCourse", page(list, r, 10));
            return BackendServer.ok(data);
        });
        // the next seven days from today, each with the lessons of the joined courses that day
        s.route("app/personCenter/findCourseByWeek", r -> BackendServer.ok(week(st, c -> joined(c, id(r.user)))));
        // the user leaves the course
        s.route("app/personCenter/cancelCourses", r -> {
            JsonObject c = st.byId("courses", r.getInt("courseId", 0));
            if (c == null || !joined(c, id(r.user))) {
                return BackendServer.fail("2", "您未加入该课程");
            }
            JsonArray ids = c.getAsJsonArray("studentIds");
            for (int i = ids.size() - 1; i >= 0; i--) {
                if (ids.get(i).getAsInt() == id(r.user)) {
                    ids.remove(i);
                }
            }
            JsonObject join = joinOf(st, id(r.user), id(c));
            if (join != null) {
                st.list("joins").remove(join);
            }
            return BackendServer.answer("200", "退出课程成功", null);
        });

        // isLearn 1: not joined yet (the join button shows), 2: joined; isLike 1: favourite, 2: not
        s.route("app/home/courseDetail", r -> {
            JsonObject c = st.byId("courses", r.getInt("courseId", 0));
            if (c == null) {
                return BackendServer.fail("2", "没有该课程");
            }
            int user = id(r.user);
            JsonObject teacher = st.byId("users", c.get("teacherId").getAsInt());
            JsonObject archive = st.find("teacherArchives", "userId", c.get("teacherId").getAsInt());
            JsonObject school = st.byId("schools", c.get("schoolId").getAsInt());
            JsonObject d = new JsonObject();
            d.addProperty("name", str(c, "name"));
            d.addProperty("cover", str(c, "cover"));
            d.addProperty("description", str(c, "description"));
            d.addProperty("teacherName", str(c, "teacherName"));
            d.addProperty("teacherImg", str(teacher, "image"));
            d.addProperty("teacherDec", str(archive, "description"));
            d.addProperty("teacherSchoolName", str(school, "name"));
            d.addProperty("jobTitleName", archive != null && archive.has("jobTitleName") ? str(archive, "jobTitleName") : "教师");
            d.addProperty("userCounts", c.getAsJsonArray("studentIds").size());
            d.addProperty("chargePerson", c.get("teacherId").getAsInt());
            d.addProperty("inClassStatus", status(c));
            d.addProperty("videoplay", c.has("orderStudy") && c.get("orderStudy").getAsInt() == 1 ? "obo" : "all");
            d.addProperty("modeltype", st.modelType(c));
            d.addProperty("video", c.has("videoUrl") ? s.base() + str(c, "videoUrl") : "");
            d.addProperty("shareUrl", "app/home/courseDetail?courseId=" + id(c));
            d.addProperty("shareTitle", str(c, "name"));
            d.addProperty("schoolId", c.get("schoolId").getAsInt());
            JsonArray notes = new JsonArray();
            for (JsonObject a : st.where("announcements", "courseId", id(c))) {
                if ("publish".equals(str(a, "status"))) {
                    notes.add(a);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("isLearn", joined(c, user) ? 2 : 1);
            data.put("isLike", favorite(st, user, id(c)) != null ? 1 : 2);
            data.put("courseDetail", d);
            data.put("courseCatalogList", catalog(s, c, user));
            data.put("courseAnnouncement", notes);
            return BackendServer.ok(data);
        });
        s.route("app/home/joinCourse", r -> {
            JsonObject c = st.byId("courses", r.getInt("courseId", 0));
            if (c == null) {
                return BackendServer.fail("2", "没有该课程");
            }
            if (c.get("status").getAsInt() == 4) {
                return BackendServer.fail("2", "本课程已结课");
            }
            if (!joined(c, id(r.user))) {
                c.getAsJsonArray("studentIds").add(id(r.user));
                JsonObject join = new JsonObject();
                join.addProperty("userId", id(r.user));
                join.addProperty("courseId", id(c));
                join.addProperty("joinTime", now());
                st.insert("joins", join);
            }
            return BackendServer.answer("200", "加入学习成功", null);
        });
        s.route("app/home/addFavorites", r -> {
            JsonObject c = st.byId("courses", r.getInt("courseId", 0));
            if (c == null) {
                return BackendServer.fail("2", "没有该课程");
            }
            if (favorite(st, id(r.user), id(c)) == null) {
                JsonObject f = new JsonObject();
                f.addProperty("userId", id(r.user));
                f.addProperty("courseId", id(c));
                st.insert("favorites", f);
            }
            return BackendServer.ok(null);
        });
        s.route("app/home/cancleFavorites", r -> {
            JsonObject f = favorite(st, id(r.user), r.getInt("courseId", 0));
            if (f == null) {
                return BackendServer.fail("2", "您未收藏该课程");
            }
            st.list("favorites").remove(f);
            return BackendServer.ok(null);
        });

        s.route("app/personCenter/annouDetail", r -> {
            JsonObject a = st.byId("announcements", r.getInt("annouId", 0));
            if (a == null || !"publish".equals(str(a, "status"))) {
                return BackendServer.fail("2", "没有该公告");
            }
            return BackendServer.ok(a);
        });

        // one page of a course's comments, newest first, with the average score of all
        s.route("app/home/courseEva", r -> {
            List<JsonObject> all = st.where("comments", "courseId", r.getInt("courseId", 0));
            JsonObject c = st.byId("courses", r.getInt("courseId", 0));
            JsonArray list = new JsonArray();
            double sum = 0;
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject e = all.get(i);
                JsonObject user = st.byId("users", e.get("userId").getAsInt());
                sum += e.get("score").getAsInt();
                JsonObject o = new JsonObject();
                o.addProperty("id", id(e));
                o.addProperty("tId", c == null ? "" : c.get("teacherId").getAsString());
                o.addProperty("userName", str(user, "name"));
                o.addProperty("userImage", str(user, "image"));
                o.addProperty("score", e.get("score").getAsInt());
                o.addProperty("about", str(e, "about"));
                o.addProperty("createTime", str(e, "createTime"));
                list.add(o);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("score", all.isEmpty() ? 0 : Math.round(sum / all.size() * 10) / 10.0);
            data.put("count", all.size());
            data.put("evaList", page(list, r, 10));
            return BackendServer.ok(data);
        });
        s.route("app/personCenter/doCourseEva", r -> {
            JsonObject c = st.byId("courses", r.getInt("courseId", 0));
            if (c == null) {
                return BackendServer.fail("2", "没有该课程");
            }
            int score = r.getInt("score", -1);
            if (score < 0 || score > 5) {
                return BackendServer.fail("2", "请填写评分");
            }
            if (r.get("about").trim().isEmpty()) {
                return BackendServer.fail("2", "请填写评价内容");
            }
            if (!joined(c, id(r.user)) && !"MINI".equals(st.modelType(c))) {
                return BackendServer.fail("2", "请先加入学习");
            }
            JsonObject e = new JsonObject();
            e.addProperty("userId", id(r.user));
            e.addProperty("courseId", id(c));
            e.addProperty("score", score);
            e.addProperty("about", r.get("about"));
            e.addProperty("createTime", now());
            return BackendServer.ok(st.insert("comments", e));
        });

        // hours of video the user watched in the course (the MOOC free quota is checked against it)
        s.route("app/home/findStudentStudyInfo", r -> {
            int courseId = r.getInt("courseId", 0), user = r.getInt("userId", id(r.user));
            JsonObject o = new JsonObject();
            o.addProperty("totalHour", Math.round(watchedSeconds(st, user, courseId) / 360.0) / 10.0);
            JsonObject join = joinOf(st, user, courseId);
            o.addProperty("joinTime", join == null ? "" : str(join, "joinTime").split(" ")[0]);
            return BackendServer.ok(o);
        });
        // one student's grades of a course: twelve lines in the order the grade screens show them
        s.route("app/home/findStudentStudyInfoV13", r -> {
            int courseId = r.getInt("courseId", 0), user = r.getInt("userId", 0);
            JsonObject c = st.byId("courses", courseId);
            if (c == null) {
                return BackendServer.fail("2", "没有该课程");
            }
            JsonObject join = joinOf(st, user, courseId);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("joinTime", join == null ? "" : str(join, "joinTime").split(" ")[0]);
            data.put("details", joined(c, user) ? grades(st, c, user) : new ArrayList<String>());
            return BackendServer.ok(data);
        });

        // a MINI course was opened from its detail screen
        s.route("web/course/updateWatchTimes", r -> {
            JsonObject c = st.byId("courses", r.getInt("courseId", 0));
            if (c == null || !"MINI".equals(st.modelType(c))) {
                return BackendServer.fail("2", "没有该微课");
            }
            if (r.get("schoolId").isEmpty() || "null".equals(r.get("schoolId"))) {
                return BackendServer.fail("2", "缺少学校");
            }
            JsonObject v = null;
            for (JsonObject o : st.where("courseViews", "courseId", id(c))) {
                if (str(o, "schoolId").equals(r.get("schoolId"))) {
                    v = o;
                }
            }
            if (v == null) {
                v = new JsonObject();
                v.addProperty("courseId", id(c));
                v.addProperty("schoolId", r.get("schoolId"));
                v.addProperty("count", 0);
                st.insert("courseViews", v);
            }
            v.addProperty("count", v.get("count").getAsInt() + 1);
            return BackendServer.ok(v);
        });

        // status 0: the test can be taken (ccId: its chapter, cbiId: the course), else a message
        s.route("app/exam/check", r -> {
            int courseId = r.getInt("courseId", 0), type = r.getInt("type", 0);
            int ccId = type == 1 || type == 2 ? r.getInt("ccId", 0) : 0;
            JsonObject c = st.byId("courses", courseId);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ccId", ccId);
            data.put("cbiId", courseId);
            JsonObject exam = null;
            for (JsonObject e : st.where("exams", "courseId", courseId)) {
                if (e.get("type").getAsInt() == type && e.get("ccId").getAsInt() == ccId) {
                    exam = e;
                }
            }
            if (c == null || !joined(c, id(r.user))) {
                data.put("status", 2);
                data.put("message", "请先加入学习");
            } else if (exam == null) {
                data.put("status", 1);
                data.put("message", "暂无考试");
            } else {
                data.put("status", 0);
                data.put("message", str(exam, "title"));
            }
            return BackendServer.ok(data);
        });
    }

    /** The chapters in order, each with its lessons and the user's progress in them. */
    private static JsonArray catalog(BackendServer s, JsonObject c, int user) {
        Store st = s.store;
        boolean inOrder = c.has("orderStudy") && c.get("orderStudy").getAsInt() == 1;
        boolean open = true;
        List<JsonObject> chapters = st.where("chapters", "courseId", id(c));
        chapters.sort((a, b) -> a.get("order").getAsInt() - b.get("order").getAsInt());
        JsonArray catalogs = new JsonArray();
        for (JsonObject ch : chapters) {
            JsonArray lessons = new JsonArray();
            boolean all = true;
            List<JsonObject> ls = st.where("lessons", "chapterId", id(ch));
            ls.sort((a, b) -> a.get("order").getAsInt() - b.get("order").getAsInt());
            for (JsonObject l : ls) {
                JsonObject w = watch(st, user, id(l));
                boolean video = l.has("videoUrl"), finished = w != null && w.get("finished").getAsInt() == 1;
                JsonObject o = new JsonObject();
                o.addProperty("id", id(l));
                o.addProperty("cbiId", id(c));
                o.addProperty("parentId", id(ch));
                o.addProperty("title", str(l, "title"));
                o.addProperty("catalogOrder", l.get("order").getAsInt());
                o.addProperty("classType", video ? 1 : 2);
                o.addProperty("courseType", "1");
                o.addProperty("teachVideo", video ? s.base() + str(l, "videoUrl") : null);
                o.addProperty("videoLength", l.has("videoLength") ? l.get("videoLength").getAsInt() : 0);
                o.addProperty("totalHour", w == null ? 0 : w.get("seconds").getAsInt());
                o.addProperty("videoIsFinish", finished ? 1 : 0);
                // in order: a lesson opens once every video lesson before it was watched to the end
                o.addProperty("canBeLearn", !inOrder || open);
                if (video && !finished) {
                    open = false;
                    all = false;
                }
                lessons.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", id(ch));
            o.addProperty("cbiId", id(c));
            o.addProperty("title", str(ch, "title"));
            o.addProperty("catalogOrder", ch.get("order").getAsInt());
            o.addProperty("chapterIsFinish", all && !ls.isEmpty());
            o.add("list", lessons);
            catalogs.add(o);
        }
        return catalogs;
    }

    /** A course row of the study hub. */
    private static JsonObject row(Store st, JsonObject c, int user) {
        JsonObject school = st.byId("schools", c.get("schoolId").getAsInt());
        int lessons = 0, finished = 0;
        for (JsonObject l : st.where("lessons", "courseId", id(c))) {
            if (l.has("videoUrl")) {
                lessons++;
                JsonObject w = watch(st, user, id(l));
                finished += w != null && w.get("finished").getAsInt() == 1 ? 1 : 0;
            }
        }
        double sum = 0;
        List<JsonObject> comments = st.where("comments", "courseId", id(c));
        for (JsonObject e : comments) {
            sum += e.get("score").getAsInt();
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id(c));
        o.addProperty("name", str(c, "name"));
        o.addProperty("cover", str(c, "cover"));
        o.addProperty("teacherName", str(c, "teacherName"));
        o.addProperty("teacherSchoolName", str(school, "name"));
        o.addProperty("schoolName", str(school, "name"));
        o.addProperty("modeltype", st.modelType(c));
        o.addProperty("userCounts", String.valueOf(c.getAsJsonArray("studentIds").size()));
        o.addProperty("learnProgress", lessons == 0 ? 0 : finished * 100 / lessons);
        o.addProperty("score", comments.isEmpty() ? "0" : String.format(Locale.US, "%.1f", sum / comments.size()));
        o.addProperty("putaway", 1);
        return o;
    }

    private static List<String> grades(Store st, JsonObject c, int user) {
        int courseId = id(c), lessons = 0, finished = 0, notes = 0, replies = 0, questions = 0, signs = 0;
        for (JsonObject l : st.where("lessons", "courseId", courseId)) {
            JsonObject w = watch(st, user, id(l));
            lessons += l.has("videoUrl") ? 1 : 0;
            finished += w != null && w.get("finished").getAsInt() == 1 ? 1 : 0;
        }
        for (JsonObject n : st.where("notes", "courseId", courseId)) {
            notes += n.has("userId") && n.get("userId").getAsInt() == user ? 1 : 0;
        }
        for (JsonObject d : st.where("discussions", "courseId", courseId)) {
            if (d.get("userId").getAsInt() == user) {
                if (d.get("parentId").getAsInt() == -1) {
                    questions++;
                } else {
                    replies++;
                }
            }
        }
        for (JsonObject sign : st.where("signs", "courseId", courseId)) {
            for (JsonObject rec : st.where("signRecords", "courseSignId", id(sign))) {
                signs += rec.get("userId").getAsInt() == user ? 1 : 0;
            }
        }
        JsonObject sc = null;
        for (JsonObject o : st.where("courseScores", "courseId", courseId)) {
            if (o.get("userId").getAsInt() == user) {
                sc = o;
            }
        }
        double teach = num(sc, "teachScore"), test = num(sc, "testScoreAVG"), exam = num(sc, "finishClassScore");
        int weight = 20;
        for (JsonObject rule : st.where("scoreRules", "courseId", courseId)) {
            weight = rule.get("weight").getAsInt();
        }
        double total = Math.round((test + exam) / 2 * (100 - weight) + teach * weight) / 100.0;
        String cert = "暂无证书";
        for (JsonObject ce : st.where("certificates", "courseId", courseId)) {
            if (ce.get("studentId").getAsInt() == user) {
                cert = ce.get("certificateType").getAsInt() == 2 ? "优秀证书" : "合格证书";
            }
        }
        List<String> out = new ArrayList<>();
        out.add(String.format(Locale.US, "视频学习时长：%.1f小时", watchedSeconds(st, user, courseId) / 3600.0));
        out.add("线下签到：" + signs + "次");
        out.add("课时完成：" + finished + "/" + lessons);
        out.add("作业完成率：" + fmt(num(sc, "homeworkPercent")) + "%");
        out.add("笔记：" + notes + "条");
        out.add("讨论：" + replies + "条");
        out.add("提问：" + questions + "个");
        out.add("测验平均分：" + fmt(test));
        out.add("教师评分：" + fmt(teach));
        out.add("结课考试：" + fmt(exam));
        out.add("总分：" + fmt(total));
        out.add("证书：" + cert);
        return out;
    }

    private static int watchedSeconds(Store st, int user, int courseId) {
        int seconds = 0;
        for (JsonObject w : st.where("watches", "courseId", courseId)) {
            seconds += w.get("userId").getAsInt() == user ? w.get("seconds").getAsInt() : 0;
        }
        return seconds;
    }

    private static JsonObject watch(Store st, int user, int lessonId) {
        for (JsonObject w : st.where("watches", "lessonId", lessonId)) {
            if (w.get("userId").getAsInt() == user) {
                return w;
            }
        }
        return null;
    }

    private static JsonObject favorite(Store st, int user, int courseId) {
        for (JsonObject f : st.where("favorites", "userId", user)) {
            if (f.get("courseId").getAsInt() == courseId) {
                return f;
            }
        }
        return null;
    }

    private static JsonObject joinOf(Store st, int user, int courseId) {
        for (JsonObject j : st.where("joins", "userId", user)) {
            if (j.get("courseId").getAsInt() == courseId) {
                return j;
            }
        }
        return null;
    }

    private static String status(JsonObject c) {
        int status = c.get("status").getAsInt();
        return status == 2 ? "coming" : status == 4 ? "finish" : "ing";
    }

    /** The next seven days from today, each with the lessons that day of the courses taken. */
    static Map<String, Object> week(Store st, Predicate<JsonObject> taken) {
        JsonArray days = new JsonArray();
        Calendar day = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        for (int i = 0; i < 7; i++) {
            String date = format.format(day.getTime());
            int weekday = day.get(Calendar.DAY_OF_WEEK);
            JsonArray lessons = new JsonArray();
            for (JsonElement e : st.list("lessonTimes")) {
                JsonObject time = e.getAsJsonObject();
                JsonObject lesson = st.byId("lessons", time.get("lessonId").getAsInt());
                JsonObject course = lesson == null ? null : st.byId("courses", lesson.get("courseId").getAsInt());
                if (course != null && taken.test(course) && time.get("weekday").getAsInt() % 7 + 1 == weekday) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", id(lesson));
                    o.addProperty("name", str(course, "name"));
                    o.addProperty("title", str(lesson, "title"));
                    o.addProperty("catalogOrder", lesson.get("order").getAsInt());
                    o.addProperty("answerBeginTimeStr", date + " " + str(time, "begin"));
                    o.addProperty("answerEndTimeStr", date + " " + str(time, "end"));
                    lessons.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("timeDate", date);
            o.addProperty("weekString", WEEK[weekday - 1]);
            o.addProperty("havaOrNo", lessons.size() > 0 ? "true" : "false");
            o.add("list", lessons);
            days.add(o);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dataList", days);
        return data;
    }

    private static double num(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? 0 : o.get(key).getAsDouble();
    }

    private static String fmt(double v) {
        return v == Math.floor(v) ? String.valueOf((long) v) : String.format(Locale.US, "%.1f", v);
    }



}
