package com.calsafen.account;

import com.calsafen.AppTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** What a user sees outside the app: the text messages on a phone, and a login elsewhere. */
abstract class AccountTestBase extends AppTestBase {
    static JsonObject post(String path, FormBody body) {
        return post("", path, body);
    }

    static JsonObject post(String session, String path, FormBody body) {
        Request request = new Request.Builder().url(base() + path).header("SESSION", session).post(body).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The code in the latest text message the server sent to this number. */
    static String lastCode(String mobile) {
        JsonArray texts = post("sms/inbox", new FormBody.Builder().add("mobile", mobile).build()).getAsJsonArray("data");
        return texts.get(texts.size() - 1).getAsString().replaceAll("\\D", "");
    }

    static boolean canLogin(String account, String password) {
        return "200".equals(post("web/login", new FormBody.Builder().add("account", account).add("password", password).build())
                .get("code").getAsString());
    }
}
