package com.calsafen.common.application;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.domain.UserBean;
import com.calsafen.common.utils.SpUtils;

/**
 * The application. It restores the saved user from SpUtils into DataProvider, so that a restart
 * keeps the login, and sets the system version that the request headers carry.
 */
public class LeXunApplication extends Application {
    private static LeXunApplication instance;

    public static LeXunApplication get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DataProvider.setSystemVersion(Build.VERSION.RELEASE);
        String userId = SpUtils.getString(this, "userId");
        DataProvider.user = TextUtils.isEmpty(userId) ? null : new UserBean(userId);
        DataProvider.setSchoolId(SpUtils.getString(this, "schoolId"));
        DataProvider.setSessionId(SpUtils.getString(this, "sessionId"));
        DataProvider.setPhone(SpUtils.getString(this, "phone"));
        DataProvider.setName(SpUtils.getString(this, "name"));
        DataProvider.setPsd(SpUtils.getString(this, "psd"));
    }
}
