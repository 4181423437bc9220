package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.RxHttpPlugins;

/**
 * Stand-in for RxHttp's form request (com.github.liujingxing.rxhttp, which no registry here
 * serves): a form POST through OkHttp on the io scheduler, its JSON answer read with Gson. An HTTP
 * status outside 2xx is an error.
 */
public class RxHttpFormParam {
    private final String mUrl;
    private final FormBody.Builder mForm = new FormBody.Builder();

    RxHttpFormParam(String url) {
        mUrl = url;
    }

    public RxHttpFormParam add(String key, Object value) {
        mForm.add(key, String.valueOf(value));
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(RxHttpPlugins.resolve(mUrl)).post(mForm.build()).build();
            try (Response response = RxHttpPlugins.getOkHttpClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " for " + request.url());
                }
                T result = new Gson().fromJson(body.string(), type);
                if (result == null) {
                    throw new IOException("empty answer from " + request.url());
                }
                return result;
            }
        }).subscribeOn(Schedulers.io());
    }
}
