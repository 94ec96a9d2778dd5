/* Stand-in, maker's common library: presenter base, requests off the main thread. */
package com.viterbi.common.base;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.entitys.APIException;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

public class BaseCommonPresenter<V extends BaseView> implements BasePresenter {
    protected V view;
    protected ApiWrapper mApiWrapper = new ApiWrapper();
    protected Gson mGson = new Gson();

    public BaseCommonPresenter(V view) {
        this.view = view;
    }

    protected void newMyConsumer(Callable<Object> request, SimpleMyCallBack callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Object data = request.call();
                main.post(() -> callBack.onNext(data));
            } catch (Exception e) {
                main.post(() -> callBack.onError(new APIException(e)));
            }
            main.post(view::hideLoading);
        }).start();
    }

    /** GET of JSON; the system property api.base replaces each URL's scheme and host. */
    public static class ApiWrapper {
        public Callable<Object> commonRequest_get_object(String url) {
            return () -> {
                String base = System.getProperty("api.base");
                URL target = new URL(base == null ? url : url.replaceFirst("^[a-z]+://[^/]+", base));
                try (InputStreamReader in = new InputStreamReader(target.openStream(), StandardCharsets.UTF_8)) {
                    return new Gson().fromJson(in, Object.class);
                }
            };
        }
    }
}
