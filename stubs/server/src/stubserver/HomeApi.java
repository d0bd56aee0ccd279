/*
 * Part of the backend stand-in (stubs/server): the home feed, course browsing, news, the user's
 * messages and notices, the daily check-in, app versions, push device binding and the MOOC setting.
 * Lists of its own in the seed: banners, advs, schoolLogos, courseFeatures (modelType and score
 * of a course), infos, dailySigns, versions, moocConfigs; devices is filled by bindDevice. It shares
 * "messages" (a user's inbox: type 1 system / 2 personal, status 1 unread / 3 read) with
 * TeacherClassApi, which also serves the notices (app/home/getInformation).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HomeApi {
    private static final String[] WEEK = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};

    static void register(final BackendServer s) {
        servePictures(s);

        s.route("app/home/index", r -> {
            int schoolId = r.user.get("schoolId").getAsInt();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("bannerList", banners(s, schoolId));
            data.put("advList", s.store.where("advs", "schoolId", schoolId));
            data.put("courseList", courses(s, "", "", "0", String.valueOf(schoolId), false, false, "0"));
            data.put("miniVideoList", courses(s, "", "", "0", String.valueOf(schoolId), false, true, "0"));
            data.put("infoList", page(infos(s), 1, 5));
            JsonObject logo = s.store.find("schoolLogos", "schoolId", schoolId);
            data.put("logo", logo == null ? null : logo.get("logo").getAsString());
            return BackendServer.ok(data);
        });
        s.open("app/home/bannerPage", r -> {
            JsonObject banner = s.store.byId("banners", r.get("id"));
            return banner == null ? "<html><body>无此页面</body></html>" : banner.get("page").getAsString();
        });
        s.route("app/home/CourseCategoryList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.store.list("categories")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("name", c.get("name").getAsString());
                item.addProperty("num", c.get("id").getAsInt());
                item.addProperty("imageUrl", "upload/category/" + c.get("id").getAsInt() + ".png");
                item.addProperty("imageFocusUrl", "upload/category/" + c.get("id").getAsInt() + "_focus.png");
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("categoryList", list);
            return BackendServer.ok(data);
        });
        // the filter list; miniVideoList is the same filter over the mini video courses
        for (final String path : new String[]{"app/home/courseList", "app/home/miniVideoList"}) {
            s.route(path, r -> {
                boolean mini = path.endsWith("miniVideoList") || "MINI".equals(r.get("modeltype"));
                boolean other = "0".equals(r.get("mySchool"));
                String schoolId = other ? r.user.get("schoolId").getAsString() : r.get("schoolId");
                List<JsonObject> found = page(courses(s, r.get("modeltype"), r.get("courseStatus"), r.get("category"),
                        schoolId, other, mini, r.get("courseSeq")), r.getInt("currentPage", 1), r.getInt("pageSize", 20));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("courseList", found);
                data.put("miniVideoList", found);
                return BackendServer.ok(data);
            });
        }

        s.route("app/home/infoList", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("infoList", page(infos(s), r.getInt("currentPage", 1), r.getInt("pageSize", 20)));
            return BackendServer.ok(data);
        });
        s.route("app/home/infoDetail", r -> {
            JsonObject info = s.store.byId("infos", r.get("infoId"));
            if (info == null) {
                return BackendServer.fail("2", "该资讯不存在");
            }
            info.addProperty("clickRate", info.get("clickRate").getAsInt() + 1);
            JsonObject detail = info.deepCopy();
            detail.addProperty("content", info.get("content").getAsString().replace("{base}", s.base()));
            return BackendServer.ok(detail);
        });

        // the unread count, as plain text
        s.route("web/message/findReadCount", r -> {
            int count = 0;
            for (JsonObject m : s.store.where("messages", "userId", r.user.get("id").getAsInt())) {
                if (m.get("status").getAsInt() == 1) {
                    count++;
                }
            }
            return String.valueOf(count);
        });
        s.route("app/personCenter/findMsgList", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject m : s.store.where("messages", "userId", r.user.get("id").getAsInt())) {
                if (r.get("type").isEmpty() || m.get("type").getAsString().equals(r.get("type"))) {
                    mine.add(m);
                }
            }
            mine.sort(Comparator.comparing((JsonObject o) -> o.get("createTime").getAsString()).reversed());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("msgList", page(mine, r.getInt("currentPage", 1), r.getInt("pageSize", 20)));
            return BackendServer.ok(data);
        });
        s.route("app/personCenter/updateMsgById", r -> {
            JsonObject m = ownMessage(s, r, r.get("id"));
            if (m == null) {
                return BackendServer.fail("2", "消息不存在");
            }
            m.addProperty("status", 3);
            return BackendServer.ok(null);
        });
        s.route("app/personCenter/delMsg", r -> {
            List<JsonObject> chosen = new ArrayList<>();
            for (String id : r.get("mIds").split(",")) {
                JsonObject m = ownMessage(s, r, id.trim());
                if (m == null) {
                    return BackendServer.fail("2", "消息不存在");
                }
                chosen.add(m);
            }
            for (JsonObject m : chosen) {
                s.store.list("messages").remove(m);
            }
            return BackendServer.ok(null);
        });

        // the daily check-in: one a day
        s.route("app/personCenter/checkStuSign", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("result", signedOn(s, r.user, LocalDate.now()) ? "hasSign" : "noSign");
            return BackendServer.ok(data);
        });
        s.route("app/personCenter/getSignInfo", r -> {
            LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
            Map<String, Object> data = new LinkedHashMap<>();
            for (int i = 0; i < 7; i++) {
                data.put(WEEK[i], signedOn(s, r.user, monday.plusDays(i)) ? 1 : 0);
            }
            return BackendServer.ok(data);
        });
        s.route("app/personCenter/stuSign", r -> {
            if (signedOn(s, r.user, LocalDate.now())) {
                return BackendServer.fail("2", "今天已经签到过了");
            }
            JsonObject sign = new JsonObject();
            sign.addProperty("userId", r.user.get("id").getAsInt());
            sign.addProperty("date", LocalDate.now().toString());
            s.store.insert("dailySigns", sign);
            return BackendServer.ok(null);
        });

        s.route("app/personCenter/getMoocConfig", r -> {
            JsonArray list = s.store.list("moocConfigs");
            return list.size() == 0 ? BackendServer.fail("2", "没有配置") : BackendServer.ok(list.get(list.size() - 1));
        });
        // the newest version of the client; its apk is served at its updateUrl
        s.route("app/home/getVersion", r -> {
            JsonObject newest = null;
            for (JsonObject v : s.store.where("versions", "client", r.get("client"))) {
                if (newest == null || compareVersions(v.get("versionCode").getAsString(), newest.get("versionCode").getAsString()) > 0) {
                    newest = v;
                }
            }
            return BackendServer.ok(newest == null ? null : version(s, newest));
        });
        s.route("app/home/getNowVersion", r -> {
            JsonObject v = s.store.find("versions", "versionCode", r.get("version"));
            return v == null ? BackendServer.fail("2", "没有该版本") : BackendServer.ok(version(s, v));
        });
        s.route("app/home/bindDevice", r -> {
            int userId = r.user.get("id").getAsInt();
            JsonObject device = null;
            for (JsonObject d : s.store.where("devices", "userId", userId)) {
                device = d;
            }
            if (device == null) {
                device = new JsonObject();
                device.addProperty("userId", userId);
                s.store.insert("devices", device);
            }
            device.addProperty("deviceType", r.get("deviceType"));
            device.addProperty("deviceToken", r.get("deviceToken"));
            return BackendServer.ok(null);
        });
    }

    /** Pictures the feed names, and the apks of the versions. */
    private static void servePictures(BackendServer s) {
        for (String list : new String[]{"banners", "advs", "infos"}) {
            for (JsonElement e : s.store.list(list)) {
                s.store.putFile(e.getAsJsonObject().get("image").getAsString(), AccountApi.PNG);
            }
        }
        for (JsonElement e : s.store.list("schoolLogos")) {
            s.store.putFile(e.getAsJsonObject().get("logo").getAsString(), AccountApi.PNG);
        }
        for (JsonElement e : s.store.list("courses")) {
            s.store.putFile(e.getAsJsonObject().get("cover").getAsString(), AccountApi.PNG);
        }
        for (JsonElement e : s.store.list("users")) {
            String image = Store.str(e.getAsJsonObject(), "image");
            if (!image.isEmpty()) {
                s.store.putFile(image, AccountApi.PNG);
            }
        }
        for (JsonElement e : s.store.list("categories")) {
            int id = e.getAsJsonObject().get("id").getAsInt();
            s.store.putFile("upload/category/" + id + ".png", AccountApi.PNG);
            s.store.putFile("upload/category/" + id + "_focus.png", AccountApi.PNG);
        }
        for (JsonElement e : s.store.list("versions")) {
            JsonObject v = e.getAsJsonObject();
            s.store.putFile(v.get("updateUrl").getAsString(),
                    ("apk of version " + v.get("versionCode").getAsString()).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static List<JsonObject> banners(BackendServer s, int schoolId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : s.store.where("banners", "schoolId", schoolId)) {
            JsonObject item = new JsonObject();
            item.addProperty("image", b.get("image").getAsString());
            item.addProperty("url", b.has("page") ? s.base() + "app/home/bannerPage?id=" + b.get("id").getAsInt() : "无");
            out.add(item);
        }
        return out;
    }

    /**
     * Courses by model type ("" all, SPOC, MOOC, FREE; MINI or mini: the mini video courses),
     * status (app's "1" not started, "2" ongoing, "3" ended), category ("" or "0" all), school
     * ("0" all; with other set, every school but this one) and order ("0" newest, "1" most students, "2" best score).
     */
    private static List<JsonObject> courses(BackendServer s, String modelType, String status, String category,
                                            String schoolId, boolean other, boolean mini, String order) {
        String storeStatus = "1".equals(status) ? "2" : "2".equals(status) ? "3" : "3".equals(status) ? "4" : "";
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.store.list("courses")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject feature = s.store.find("courseFeatures", "courseId", c.get("id").getAsInt());
            String model = s.store.modelType(c);
            if ((c.get("type").getAsInt() == 2) != mini
                    || (!mini && !modelType.isEmpty() && !model.equals(modelType))
                    || (!storeStatus.isEmpty() && !c.get("status").getAsString().equals(storeStatus))
                    || (!category.isEmpty() && !"0".equals(category) && !c.get("categoryId").getAsString().equals(category))
                    || (!schoolId.isEmpty() && !"0".equals(schoolId) && c.get("schoolId").getAsString().equals(schoolId) == other)) {
                continue;
            }
            JsonObject item = new JsonObject();
            for (String f : Arrays.asList("id", "name", "cover", "teacherName", "schoolId", "startTime")) {
                item.add(f, c.get(f));
            }
            JsonObject school = s.store.byId("schools", c.get("schoolId").getAsInt());
            item.addProperty("schoolName", school == null ? "" : school.get("name").getAsString());
            item.addProperty("userCounts", c.has("studentIds") ? c.getAsJsonArray("studentIds").size() : 0);
            item.addProperty("score", feature == null ? 0 : feature.get("score").getAsDouble());
            item.addProperty("modelType", model);
            out.add(item);
        }
        Comparator<JsonObject> by = "1".equals(order) ? Comparator.comparing((JsonObject o) -> o.get("userCounts").getAsInt())
                : "2".equals(order) ? Comparator.comparing((JsonObject o) -> o.get("score").getAsDouble())
                : Comparator.comparing((JsonObject o) -> o.get("startTime").getAsString());
        out.sort(by.reversed());
        return out;
    }

    private static List<JsonObject> infos(BackendServer s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.store.list("infos")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String f : Arrays.asList("id", "title", "image", "source", "createTime")) {
                item.add(f, i.get(f));
            }
            out.add(item);
        }
        out.sort(Comparator.comparing((JsonObject o) -> o.get("createTime").getAsString()).reversed());
        return out;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static JsonObject ownMessage(BackendServer s, BackendServer.Request r, String id) {
        JsonObject m = s.store.byId("messages", id);
        return m != null && m.get("userId").getAsInt() == r.user.get("id").getAsInt() ? m : null;
    }

    private static boolean signedOn(BackendServer s, JsonObject user, LocalDate day) {
        for (JsonObject sign : s.store.where("dailySigns", "userId", user.get("id").getAsInt())) {
            if (sign.get("date").getAsString().equals(day.toString())) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject version(BackendServer s, JsonObject v) {
        JsonObject out = v.deepCopy();
        out.addProperty("versionBig", s.store.file(v.get("updateUrl").getAsString()).length);
        return out;
    }

    /** Compares dotted version numbers part by part. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
