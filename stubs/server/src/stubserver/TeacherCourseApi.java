/*
 * Part of the backend stand-in (stubs/server): the endpoints of one area of the app.
 * Teacher courses: the teacher's courses and week, a course's detail, catalogue and statistics
 * (statistics also count notes, watches and courseScores of the other areas),
 * its announcements, the questions of its students with the teacher's replies, and its discussion
 * topics. Data: courses, chapters, lessons, users, teacherArchives, schools (shared) and
 * announcements, discussions, lessonTimes (this area's own lists).
 * discussions: a root record (parentId -1) is a student's question (type 1) or a teacher's topic
 * (type 2); a record with parentId N is a reply to record N.
 */
package stubserver;

import static stubserver.Store.id;
import static stubserver.Store.now;
import static stubserver.Store.page;
import static stubserver.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class TeacherCourseApi {
    static void register(final BackendServer s) {
        final Store st = s.store;
        // the teacher's courses of one status (type: 2, 3 or 4)
        s.route("app/teacher/course/courseList", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : st.where("courses", "teacherId", id(r.user))) {
                if (c.get("status").getAsString().equals(r.get("type"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", id(c));
                    o.addProperty("name", str(c, "name"));
                    o.addProperty("cover", str(c, "cover"));
                    o.addProperty("beginTime", str(c, "startTime").split(" ")[0]);
                    o.addProperty("endTime", str(c, "endTime").split(" ")[0]);
                    o.addProperty("userCounts", c.getAsJsonArray("studentIds").size());
                    list.add(o);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("courseList", list);
            return BackendServer.ok(data);
        });
        // the next seven days from today, each with the lessons of the teacher's courses that day
        s.route("app/teacher/course/weeklyWorkPlans",
                r -> BackendServer.ok(StudyApi.week(st, c -> c.get("teacherId").getAsInt() == id(r.user))));
        s.route("app/teacher/course/courseBaseInfo", r -> {
            JsonObject c = st.byId("courses", r.getInt("courseId", 0));
            if (c == null) {
                return BackendServer.fail("2", "没有该课程");
            }
            JsonObject teacher = st.byId("users", c.get("teacherId").getAsInt());
            JsonObject archive = st.find("teacherArchives", "userId", c.get("teacherId").getAsInt());
            JsonObject school = st.byId("schools", c.get("schoolId").getAsInt());
            JsonObject o = new JsonObject();
            o.addProperty("name", str(c, "name"));
            o.addProperty("cover", str(c, "cover"));
            o.addProperty("teacherName", str(c, "teacherName"));
            o.addProperty("userCounts", c.getAsJsonArray("studentIds").size());
            o.addProperty("courseStatus", c.get("status").getAsInt() == 4 ? "finish" : c.get("status").getAsInt() == 2 ? "ready" : "ongoing");
            o.addProperty("description", str(c, "description"));
            o.addProperty("teacherDec", str(archive, "description"));
            o.addProperty("teacherSchoolName", str(school, "name"));
            o.addProperty("jobTitleName", archive != null && archive.has("jobTitleName") ? str(archive, "jobTitleName") : "教师");
            o.addProperty("teacherImg", str(teacher, "image"));
            return BackendServer.ok(o);
        });
        // chapters in order, each with its lessons; a lesson with a video is played (classType 1)
        s.route("app/teacher/course/catalogs", r -> {
            int courseId = r.getInt("courseId", 0);
            List<JsonObject> chapters = st.where("chapters", "courseId", courseId);
            chapters.sort((a, b) -> a.get("order").getAsInt() - b.get("order").getAsInt());
            JsonArray catalogs = new JsonArray();
            for (JsonObject ch : chapters) {
                JsonArray lessons = new JsonArray();
                List<JsonObject> ls = st.where("lessons", "chapterId", id(ch));
                ls.sort((a, b) -> a.get("order").getAsInt() - b.get("order").getAsInt());
                for (JsonObject l : ls) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", id(l));
                    o.addProperty("cbiId", courseId);
                    o.addProperty("parentId", id(ch));
                    o.addProperty("title", str(l, "title"));
                    o.addProperty("catalogOrder", l.get("order").getAsInt());
                    o.addProperty("classType", l.has("videoUrl") ? 1 : 2);
                    o.addProperty("teachVideo", l.has("videoUrl") ? s.base() + str(l, "videoUrl") : null);
                    o.addProperty("videoLength", l.has("videoLength") ? l.get("videoLength").getAsInt() : 0);
                    lessons.add(o);
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", id(ch));
                o.addProperty("cbiId", courseId);
                o.addProperty("title", str(ch, "title"));
                o.addProperty("catalogOrder", ch.get("order").getAsInt());
                o.add("list", lessons);
                catalogs.add(o);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("catalogs", catalogs);
            return BackendServer.ok(data);
        });
        s.route("app/teacher/course/courseStatistics", r -> {
            JsonObject c = st.byId("courses", r.getInt("courseId", 0));
            if (c == null) {
                return BackendServer.fail("2", "没有该课程");
            }
            int questions = 0, topics = 0, replies = 0, seconds = 0;
            for (JsonObject d : st.where("discussions", "courseId", id(c))) {
                if (d.get("parentId").getAsInt() != -1) {
                    replies++;
                } else if (d.get("type").getAsInt() == 2) {
                    topics++;
                } else {
                    questions++;
                }
            }
            for (JsonObject l : st.where("lessons", "courseId", id(c))) {
                seconds += l.has("videoLength") ? l.get("videoLength").getAsInt() : 0;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", id(c));
            o.addProperty("name", str(c, "name"));
            o.addProperty("modelType", st.modelType(c));
            o.addProperty("learnHour", c.get("totalHour").getAsInt());
            o.addProperty("studentTotal", c.getAsJsonArray("studentIds").size());
            o.addProperty("classNoteTotal", st.where("notes", "courseId", id(c)).size());
            o.addProperty("stuQuesTotal", questions);
            o.addProperty("teaDiscTotal", topics);
            o.addProperty("discussTotal", replies);
            o.addProperty("videoTotal", seconds / 60);
            int watched = 0, exams = 0, passed = 0;
            double total = 0;
            for (JsonObject w : st.where("watches", "courseId", id(c))) {
                watched += w.get("seconds").getAsInt();
            }
            for (JsonObject sc : st.where("courseScores", "courseId", id(c))) {
                if (sc.has("finishClassScore")) {
                    exams++;
                    total += sc.get("finishClassScore").getAsDouble();
                    passed += sc.get("finishClassScore").getAsDouble() >= 60 ? 1 : 0;
                }
            }
            o.addProperty("videoLearnTotal", watched / 60);
            o.addProperty("examTotal", exams);
            o.addProperty("avgScore", exams == 0 ? 0 : Math.round(total * 10 / exams) / 10.0);
            o.addProperty("passingRate", exams == 0 ? 0 : Math.round(passed * 100.0 / exams) / 100.0);
            return BackendServer.ok(o);
        });

        // announcements of a course; a deleted one has status "delete" and is not listed
        s.route("app/teacher/announcement/query", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : st.where("announcements", "courseId", r.getInt("courseid", 0))) {
                if (!"delete".equals(str(a, "status"))) {
                    list.add(a);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("calist", list);
            return BackendServer.ok(data);
        });
        s.route("app/teacher/announcement/add", r -> {
            if (r.get("title").isEmpty() || r.get("content").isEmpty()) {
                return BackendServer.fail("2", r.get("title").isEmpty() ? "请输入标题" : "请输入内容");
            }
            if (!teaches(st, r.user, r.getInt("courseid", 0))) {
                return BackendServer.fail("2", "没有该课程");
            }
            JsonObject a = new JsonObject();
            a.addProperty("courseId", r.getInt("courseid", 0));
            a.addProperty("title", r.get("title"));
            a.addProperty("content", r.get("content"));
            a.addProperty("creatorId", id(r.user));
            a.addProperty("creatorname", str(r.user, "name"));
            a.addProperty("createtime", now());
            a.addProperty("status", r.get("status"));
            return BackendServer.ok(st.insert("announcements", a));
        });
        s.route("app/teacher/announcement/upd", r -> {
            JsonObject a = st.byId("announcements", r.getInt("id", 0));
            if (a == null || !teaches(st, r.user, a.get("courseId").getAsInt())) {
                return BackendServer.fail("2", "没有该公告");
            }
            if (r.get("title").isEmpty() || r.get("content").isEmpty()) {
                return BackendServer.fail("2", r.get("title").isEmpty() ? "请输入标题" : "请输入内容");
            }
            a.addProperty("title", r.get("title"));
            a.addProperty("content", r.get("content"));
            a.addProperty("status", r.get("status"));
            return BackendServer.ok(a);
        });
        s.route("app/teacher/announcement/updstatus", r -> {
            JsonObject a = st.byId("announcements", r.getInt("id", 0));
            if (a == null || !teaches(st, r.user, a.get("courseId").getAsInt())) {
                return BackendServer.fail("2", "没有该公告");
            }
            a.addProperty("status", r.get("status"));
            return BackendServer.ok(a);
        });

        // one page of a course's questions and topics, newest first: onlyMe "true" lists the
        // user's own (the teacher's topics), otherwise those of the others (students' questions)
        s.route("app/teacher/discussArea/teacherFindDiscuss", r -> {
            boolean onlyMe = "true".equals(r.get("onlyMe"));
            List<JsonObject> roots = new ArrayList<>();
            for (JsonObject d : st.where("discussions", "courseId", r.getInt("courseId", 0))) {
                if (d.get("parentId").getAsInt() == -1 && (d.get("userId").getAsInt() == id(r.user)) == onlyMe) {
                    roots.add(0, d);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : page(roots, r, 10)) {
                JsonObject d = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("id", id(d));
                o.addProperty("content", str(d, "content"));
                o.addProperty("createTimeStr", str(d, "createTime"));
                o.addProperty("userName", str(d, "userName"));
                o.addProperty("subCount", st.where("discussions", "parentId", id(d)).size());
                list.add(o);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return BackendServer.ok(data);
        });
        s.route("app/teacher/discussArea/createQuestion", r -> {
            if (r.get("content").isEmpty()) {
                return BackendServer.fail("2", "请输入内容");
            }
            if (!teaches(st, r.user, r.getInt("cbiId", 0))) {
                return BackendServer.fail("2", "没有该课程");
            }
            return BackendServer.ok(discussion(st, r.user, r.getInt("cbiId", 0), -1, r.get("content")));
        });
        s.route("app/teacher/discussArea/teacherEditDiscuss", r -> {
            JsonObject d = st.byId("discussions", r.getInt("id", 0));
            if (d == null || d.get("userId").getAsInt() != id(r.user)) {
                return BackendServer.fail("2", "没有该讨论");
            }
            if (r.get("content").isEmpty()) {
                return BackendServer.fail("2", "请输入内容");
            }
            d.addProperty("content", r.get("content"));
            return BackendServer.ok(d);
        });
        // deletes the topic and its replies
        s.route("app/teacher/discussArea/teacherDelDiscuss", r -> {
            JsonObject d = st.byId("discussions", r.getInt("id", 0));
            if (d == null || d.get("userId").getAsInt() != id(r.user)) {
                return BackendServer.fail("2", "没有该讨论");
            }
            for (JsonObject reply : st.where("discussions", "parentId", id(d))) {
                st.remove("discussions", id(reply));
            }
            st.remove("discussions", id(d));
            return BackendServer.ok(null);
        });
        s.route("app/teacher/discussArea/teacherReplyQuestion", r -> {
            JsonObject d = st.byId("discussions", r.getInt("parentId", 0));
            if (d == null) {
                return BackendServer.fail("2", "没有该问题");
            }
            if (r.get("content").isEmpty()) {
                return BackendServer.fail("2", "请输入内容");
            }
            return BackendServer.ok(discussion(st, r.user, d.get("courseId").getAsInt(), id(d), r.get("content")));
        });
    }

    private static JsonObject discussion(Store st, JsonObject user, int courseId, int parentId, String content) {
        JsonObject d = new JsonObject();
        d.addProperty("courseId", courseId);
        d.addProperty("userId", id(user));
        d.addProperty("userName", str(user, "name"));
        d.addProperty("userImg", str(user, "image"));
        d.addProperty("parentId", parentId);
        d.addProperty("type", 2);
        d.addProperty("content", content);
        d.addProperty("createTime", now());
        return st.insert("discussions", d);
    }

    private static boolean teaches(Store st, JsonObject user, int courseId) {
        JsonObject c = st.byId("courses", courseId);
        return c != null && c.get("teacherId").getAsInt() == id(user);
    }



}
