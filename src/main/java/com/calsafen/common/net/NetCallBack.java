/*
 * Turns a response into the type argument of the direct subclass and routes errors to the abstract
 * myError hook.
 */
package com.calsafen.common.net;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public abstract class NetCallBack<T> extends Callback<T> {
    public abstract void myError(Call call, Exception e, int id);
    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        // getGenericSuperclass looks one level up, so the type is found only when the class
        // directly extends NetCallBack<X>, as in new NetCallBack<User>(){}; otherwise the raw
        // Response comes back as T.
        Type genType = getClass().getGenericSuperclass();
        if (genType instanceof ParameterizedType) {
            Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            if (type == String.class) {
                return (T) response.body().string();
            } else {
                // Any type other than String is parsed from the body text as JSON by Gson.
                String string = response.body().string();
                Gson gson = new Gson();
                return gson.fromJson(string, type);
            }
        }
        return (T) response;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        myError(call, e, id);
    }


}
