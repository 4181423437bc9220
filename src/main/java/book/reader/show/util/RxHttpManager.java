package book.reader.show.util;

import android.app.Application;

import book.reader.show.entity.ApiConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rxhttp.RxHttpPlugins;

/**
 * Sets up the HTTP client of the RxHttp calls. Relative paths resolve against ApiConfig.baseUrl,
 * or against the base URL that the system property api.baseUrl names.
 */
public class RxHttpManager {
    public static final String BASE_URL_PROPERTY = "api.baseUrl";

    public static void init(Application context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        RxHttpPlugins.init(client).setDefaultDomain(System.getProperty(BASE_URL_PROPERTY, ApiConfig.baseUrl));
    }
}
