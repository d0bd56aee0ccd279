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
import java.util.UUID;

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

        // ---- account jobs: social sign-in, phone binding, passwords, log out (issue 4) ----
        // the phone's inbox: the text messages the stand-in has sent to a number
        s.open("sms/inbox", r -> {
            JsonArray texts = new JsonArray();
            for (JsonObject m : s.store.where("sms", "mobile", r.get("mobile"))) {
                texts.add(m.get("text").getAsString());
            }
            return BackendServer.ok(texts);
        });
        s.route("app/home/sendMessage", r -> {
            String mobile = r.get("mobile");
            if (!mobile.matches("1\\d{10}")) {
                return BackendServer.fail("2", "请输入正确的手机号码");
            }
            if (boundToOther(s, mobile, r.user)) {
                return BackendServer.fail("318", "该手机号已经被绑定");
            }
            JsonObject sms = sendCode(s, mobile, "bind");
            sms.addProperty("userId", r.user.get("id").getAsInt());
            return BackendServer.ok(null);
        });
        s.route("app/home/validateCode", r -> {
            String mobile = r.get("mobile");
            if (boundToOther(s, mobile, r.user)) {
                return BackendServer.fail("318", "该手机号已经被绑定");
            }
            JsonObject sms = lastCode(s, mobile, "bind");
            if (sms == null || sms.get("userId").getAsInt() != r.user.get("id").getAsInt()
                    || !sms.get("code").getAsString().equals(r.get("verificode"))) {
                return BackendServer.fail("2", "验证码错误");
            }
            s.store.remove("sms", sms.get("id").getAsInt());
            r.user.addProperty("mobile", mobile);
            r.user.addProperty("telephone", mobile);
            return BackendServer.ok(null);
        });
        s.route("web/account/unbindMobile", r -> {
            r.user.addProperty("mobile", "");
            r.user.addProperty("telephone", "---");
            return BackendServer.ok(null);
        });
        s.open("web/logout", r -> {
            if (r.session != null) {
                s.sessions.remove(r.session);
            }
            return BackendServer.ok(null);
        });
        // forgot password: a code to the account's phone, checked against the token handed out
        s.open("web/appSendMobileCode", r -> {
            if (s.store.find("users", "mobile", r.get("mobile")) == null || r.get("mobile").isEmpty()) {
                return BackendServer.fail("2", "该手机号未绑定账户！");
            }
            JsonObject sms = sendCode(s, r.get("mobile"), "reset");
            String token = UUID.randomUUID().toString().replace("-", "");
            sms.addProperty("token", token);
            return BackendServer.ok(token);
        });
        s.open("web/checkAppMobileCode", r -> {
            JsonObject sms = lastCode(s, r.get("mobile"), "reset");
            if (sms == null || !sms.get("token").getAsString().equals(r.get("sessionId"))
                    || !sms.get("code").getAsString().equals(r.get("verifiyCode"))) {
                return BackendServer.fail("2", "验证码错误");
            }
            sms.addProperty("verified", true);
            return BackendServer.ok(null);
        });
        s.open("web/updateAppUserPassword", r -> {
            JsonObject sms = lastCode(s, r.get("mobile"), "reset");
            JsonObject user = s.store.find("users", "mobile", r.get("mobile"));
            if (sms == null || !sms.has("verified") || user == null || r.get("password").isEmpty()) {
                return BackendServer.fail("2", "修改失败");
            }
            s.store.remove("sms", sms.get("id").getAsInt());
            user.addProperty("password", r.get("password"));
            return BackendServer.ok(null);
        });
        s.route("app/personCenter/modfiyPwd", r -> changePassword(r));
        s.route("app/teacher/updatePassword", r -> changePassword(r));
        // social sign-in: 200 with a session when the platform's id is linked to an account
        s.open("web/uIdInterface", r -> {
            JsonObject link = socialLink(s, r.get("unionId"), r.get("loginType"));
            if (link == null) {
                return BackendServer.fail("2", "该账号未绑定");
            }
            return loggedIn(s, s.store.byId("users", link.get("userId").getAsInt()));
        });
        // the web page that links a social id to an account; its script answers through the
        // app's AndroidWebView bridge
        s.open("web/toMatchUser", r -> {
            String error = "";
            if (!r.get("account").isEmpty()) {
                JsonObject user = s.store.find("users", "account", r.get("account"));
                if (user != null && user.get("password").getAsString().equals(r.get("password"))) {
                    JsonObject link = socialLink(s, r.get("unionId"), r.get("loginType"));
                    if (link == null) {
                        link = new JsonObject();
                        link.addProperty("unionId", r.get("unionId"));
                        link.addProperty("loginType", r.get("loginType"));
                        s.store.insert("socialAccounts", link);
                    }
                    link.addProperty("userId", user.get("id").getAsInt());
                    return page("<p>匹配成功</p><script>var info = "
                            + BackendServer.GSON.toJson(loggedIn(s, user).get("data"))
                            + ";\nAndroidWebView.showInfoFromJs(JSON.stringify(info));</script>");
                }
                error = "账号或密码错误";
            }
            return page("<p>" + esc(r.get("userName")) + "，请输入已有账号完成匹配</p>"
                    + "<p style='color:red'>" + error + "</p>"
                    + "<form method='post' action='toMatchUser'>"
                    + "<input type='hidden' name='unionId' value='" + esc(r.get("unionId")) + "'>"
                    + "<input type='hidden' name='loginType' value='" + esc(r.get("loginType")) + "'>"
                    + "<input type='hidden' name='userName' value='" + esc(r.get("userName")) + "'>"
                    + "<p><input name='account' placeholder='账号'></p>"
                    + "<p><input name='password' type='password' placeholder='密码'></p>"
                    + "<p><button type='submit'>匹配</button> "
                    + "<button type='button' onclick='AndroidWebView.cancel()'>取消</button></p></form>");
        });
    }

    private static final java.util.Random RANDOM = new java.util.Random();

    /** A new six-digit code for this number, sent as a text message (kept in the store's "sms"). */
    static JsonObject sendCode(BackendServer s, String mobile, String purpose) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject sms = new JsonObject();
        sms.addProperty("mobile", mobile);
        sms.addProperty("purpose", purpose);
        sms.addProperty("code", code);
        sms.addProperty("text", "您的验证码是" + code + "，请勿告诉他人。");
        System.out.println("stand-in SMS to " + mobile + ": " + sms.get("text").getAsString());
        return s.store.insert("sms", sms);
    }

    /** The latest code sent to this number for this purpose, or null. */
    static JsonObject lastCode(BackendServer s, String mobile, String purpose) {
        JsonObject last = null;
        for (JsonObject m : s.store.where("sms", "mobile", mobile)) {
            if (m.get("purpose").getAsString().equals(purpose)) {
                last = m;
            }
        }
        return last;
    }

    static boolean boundToOther(BackendServer s, String mobile, JsonObject user) {
        for (JsonObject u : s.store.where("users", "mobile", mobile)) {
            if (u.get("id").getAsInt() != user.get("id").getAsInt()) {
                return true;
            }
        }
        return false;
    }

    static Map<String, Object> changePassword(BackendServer.Request r) {
        if (!r.user.get("password").getAsString().equals(r.get("oldPwd"))) {
            return BackendServer.fail("312", "原密码错误");
        }
        if (!r.get("newPwd").matches("[A-Za-z0-9]{6,16}")) {
            return BackendServer.fail("2", "新密码格式错误");
        }
        r.user.addProperty("password", r.get("newPwd"));
        return BackendServer.ok(null);
    }

    static JsonObject socialLink(BackendServer s, String unionId, String loginType) {
        for (JsonObject link : s.store.where("socialAccounts", "unionId", unionId)) {
            if (link.get("loginType").getAsString().equals(loginType)) {
                return link;
            }
        }
        return null;
    }

    static String page(String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'>"
                + "<title>账号匹配</title></head><body>" + body + "</body></html>";
    }

    static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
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
