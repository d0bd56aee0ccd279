/*
 * Part of the backend stand-in (stubs/server): the endpoints of one area of the app.
 * Personal centre: profiles, certificates, feedback, FAQ and head image (log out: AccountApi).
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

class MineApi {
    static void register(final BackendServer s) {
        final Store st = s.store;
        s.route("app/home/findStuInfo", r -> {
            JsonObject user = userOf(s, r);
            JsonObject archive = st.find("studentArchives", "userId", id(user));
            if (archive == null) {
                return BackendServer.ok(new LinkedHashMap<>());
            }
            JsonObject base = new JsonObject();
            base.addProperty("studentName", str(user, "name"));
            base.addProperty("sex", sex(user));
            base.addProperty("telephone", str(user, "telephone"));
            base.addProperty("schoolName", schoolName(st, user));
            for (String k : new String[]{"studentNumber", "educationName", "collegeName", "departmentName",
                    "professionalName", "className", "email"}) {
                base.addProperty(k, str(archive, k));
            }
            JsonObject stats = statistics(st, archive, id(user), joined(st, id(user)).size());
            stats.addProperty("totalPoint", archive.get("totalPoint").getAsInt());
            stats.addProperty("activeSort", activeSort(st, archive));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("baseInfo", base);
            data.put("statistics", stats);
            data.put("coursesInfo", coursesInfo(joined(st, id(user)), id(user)));
            return BackendServer.ok(data);
        });
        s.route("app/teacher/archives/index", r -> {
            JsonObject user = userOf(s, r);
            JsonObject archive = st.find("teacherArchives", "userId", id(user));
            if (archive == null) {
                return BackendServer.fail("2", "没有该教师的档案");
            }
            JsonObject base = new JsonObject();
            base.addProperty("teacherName", str(user, "name"));
            base.addProperty("sex", sex(user));
            base.addProperty("telephone", str(user, "telephone"));
            base.addProperty("schoolName", schoolName(st, user));
            for (String k : new String[]{"jobNumber", "educationName", "collegeName", "email", "description"}) {
                base.addProperty(k, str(archive, k));
            }
            List<JsonObject> courses = st.where("courses", "teacherId", id(user));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("baseInfo", base);
            data.put("statistics", statistics(st, archive, id(user), courses.size()));
            data.put("coursesInfo", coursesInfo(courses, id(user)));
            return BackendServer.ok(data);
        });
        s.route("app/personCenter/myCertificate", r -> {
            JsonObject user = userOf(s, r);
            JsonArray list = new JsonArray();
            for (JsonObject c : st.where("certificates", "studentId", id(user))) {
                JsonObject course = st.byId("courses", c.get("courseId").getAsInt());
                JsonObject o = new JsonObject();
                o.addProperty("certificateId", c.get("id").getAsInt());
                o.addProperty("studentId", id(user));
                o.addProperty("certificateType", c.get("certificateType").getAsInt());
                o.addProperty("courseName", str(course, "name"));
                o.addProperty("teacherName", str(course, "teacherName"));
                o.addProperty("studyHour", str(course, "totalHour"));
                o.addProperty("courseGrade", str(c, "courseGrade"));
                o.addProperty("createTime", str(c, "createTime"));
                o.addProperty("schoolName", schoolName(st, user));
                JsonObject archive = st.find("studentArchives", "userId", id(user));
                o.addProperty("professionalName", archive == null ? "" : str(archive, "professionalName"));
                list.add(o);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("myCertificate", list);
            return BackendServer.ok(data);
        });
        s.route("app/personCenter/addAdvice", r -> {
            if (r.get("title").isEmpty() || r.get("content").isEmpty() || r.get("contactWay").isEmpty()) {
                return BackendServer.fail("2", "请填写完整");
            }
            JsonObject advice = new JsonObject();
            advice.addProperty("title", r.get("title"));
            advice.addProperty("content", r.get("content"));
            advice.addProperty("contactWay", r.get("contactWay"));
            advice.addProperty("schoolId", r.get("schoolId"));
            advice.addProperty("userId", id(r.user));
            advice.addProperty("createTime", now());
            return BackendServer.ok(st.insert("advices", advice));
        });
        s.route("app/personCenter/findProblemList", r -> {
            JsonArray all = st.list("problems");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", all.size());
            data.put("rows", page(all, r, 20));
            return BackendServer.ok(data);
        });
        s.route("app/personCenter/modfiyPhoto", r -> upload(s, r));
        s.route("app/teacher/image/upload", r -> {
            if (r.user.get("userType").getAsInt() != 4) {
                return BackendServer.fail("2", "仅教师可用");
            }
            return upload(s, r);
        });
    }

    /** Stores the uploaded head image, serves it at its path and records it as the user's image. */
    private static Object upload(BackendServer s, BackendServer.Request r) {
        byte[] image = r.files.get("mFile");
        if (image == null || image.length == 0) {
            return BackendServer.fail("2", "请选择图片");
        }
        int count = 0;
        while (s.store.file(path(r.user, count)) != null) {
            count++;
        }
        String path = path(r.user, count);
        s.store.putFile(path, image);
        r.user.addProperty("image", path);
        return BackendServer.ok(path);
    }

    private static String path(JsonObject user, int n) {
        return "upload/head/" + id(user) + "_" + n + ".png";
    }

    /** The user the request names by userId, else the logged-in one. */
    private static JsonObject userOf(BackendServer s, BackendServer.Request r) {
        JsonObject user = r.get("userId").isEmpty() ? null : s.store.byId("users", r.get("userId"));
        return user == null ? r.user : user;
    }



    private static String sex(JsonObject user) {
        return user.get("sex").getAsInt() == 1 ? "男" : "女";
    }

    private static String schoolName(Store st, JsonObject user) {
        return str(st.byId("schools", user.get("schoolId").getAsInt()), "name");
    }

    /** The courses whose studentIds hold the user. */
    private static List<JsonObject> joined(Store st, int userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("studentIds") && Store.joined(c, userId)) {
                out.add(c);
            }
        }
        return out;
    }

    private static JsonArray coursesInfo(List<JsonObject> courses, int userId) {
        JsonArray list = new JsonArray();
        for (JsonObject c : courses) {
            JsonObject o = new JsonObject();
            o.addProperty("courseId", id(c));
            o.addProperty("courseName", str(c, "name"));
            o.addProperty("joinTime", str(c, "startTime"));
            o.addProperty("userId", userId);
            list.add(o);
        }
        return list;
    }

    /** Times from the archive; counts from the store's lists of the user's records. */
    private static JsonObject statistics(Store st, JsonObject archive, int userId, int courses) {
        JsonObject o = new JsonObject();
        o.addProperty("onlineTime", archive.get("onlineTime").getAsInt());
        o.addProperty("videoTime", archive.get("videoTime").getAsDouble());
        o.addProperty("offlineTime", archive.get("offlineTime").getAsDouble());
        o.addProperty("courseTotal", courses);
        o.addProperty("notesTotal", st.where("notes", "userId", userId).size());
        int questions = 0, replies = 0;
        for (JsonObject d : st.where("discussions", "userId", userId)) {
            if (d.get("parentId").getAsInt() == -1) {
                questions++;
            } else {
                replies++;
            }
        }
        o.addProperty("questionTotal", questions);
        o.addProperty("discussTotal", replies);
        return o;
    }

    /** 1 + the number of students with more points. */
    private static int activeSort(Store st, JsonObject archive) {
        int rank = 1;
        for (JsonElement e : st.list("studentArchives")) {
            if (e.getAsJsonObject().get("totalPoint").getAsInt() > archive.get("totalPoint").getAsInt()) {
                rank++;
            }
        }
        return rank;
    }
}
