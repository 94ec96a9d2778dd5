/*
 * Keeps the running application in a static field for getInstance. On start it initializes
 * Blankj's Utils only when the saved privacy consent is true; otherwise Utils stays uninitialized
 * until initThirdSdk is called.
 */
package com.cynonia.assistant.common;

import android.app.Application;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.viterbi.common.utils.SharedPreferencesUtil;

public class App extends Application {
    public static final String viterbi_app_channel = "cynonia";
    public static final String APP_PRIVACY = "file:///android_asset/privacy.html";
    public static final String APP_TERMS = "file:///android_asset/terms.html";
    /**
     * Null until onCreate runs.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        if (SharedPreferencesUtil.getArgeePrivacy(this))
            initThirdSdk();
    }

    public void initThirdSdk() {
        Utils.init(this);
    }

    public void exit() {
        // Finishes activities through Blankj's activity tracking; it does not end the process.
        ActivityUtils.finishAllActivities();
    }
}
