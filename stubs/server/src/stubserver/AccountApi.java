/*
 * Part of the backend stand-in (stubs/server): the portal's server list, login, settings and
 * the splash image.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class AccountApi {
    /** A plain orange square served as the splash image. */
    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEUlEQVR4nGP4v90XjhiI4wAAUGEgMTlTu8MAAAAASUVORK5CYII=");

    static void register(final BackendServer s) {
        for (JsonElement e : s.store.list("splash")) {
            s.store.putFile(e.getAsJsonObject().get("url").getAsString(), PNG);
        }
        // the portal that lists the schools' servers
        s.open("app/home/getServers", r -> {
            JsonArray servers = new JsonArray();
            for (JsonElement e : s.store.list("servers")) {
                JsonObject o = e.getAsJsonObject();
                JsonObject server = new JsonObject();
                server.addProperty("name", o.get("name").getAsString());
                String path = o.get("path").getAsString();
                server.addProperty("domain", path.isEmpty() ? s.base() : s.base() + path);
                servers.add(server);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("servers", servers);
            return BackendServer.ok(data);
        });
        s.open("web/login", r -> {
            JsonObject user = s.store.find("users", "account", r.get("account"));
            if (user == null || !user.get("password").getAsString().equals(r.get("password"))) {
                return BackendServer.fail("2", "账号或密码错误");
            }
            return loggedIn(s, user);
        });
        s.route("app/personCenter/getSysConfig", r -> {
            JsonObject config = s.store.find("configs", "key", r.get("key"));
            return config == null ? BackendServer.fail("2", "没有该配置") : BackendServer.ok(config);
        });
        // code 1: the image the app has is current; 0: there is none
        s.open("app/home/startImage/check", r -> {
            JsonArray list = s.store.list("splash");
            if (list.size() == 0) {
                return BackendServer.answer("0", "无启动图", null);
            }
            JsonObject splash = list.get(list.size() - 1).getAsJsonObject();
            String code = splash.get("fileName").getAsString().equals(r.get("imageName")) ? "1" : "200";
            return BackendServer.answer(code, "成功", splash);
        });
    }

    /** The login answer: a new session and the user without the password. */
    static Map<String, Object> loggedIn(BackendServer s, JsonObject user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("SESSION", s.login(user));
        data.put("user", publicUser(user));
        return BackendServer.ok(data);
    }

    static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.remove("account");
        return copy;
    }
}
