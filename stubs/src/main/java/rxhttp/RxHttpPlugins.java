package rxhttp;

import okhttp3.OkHttpClient;

/**
 * Stand-in for RxHttp's set-up (com.github.liujingxing.rxhttp, which no registry here serves): the
 * OkHttp client that every request runs on and the domain that relative paths resolve against.
 */
public final class RxHttpPlugins {
    private static final RxHttpPlugins INSTANCE = new RxHttpPlugins();
    private static OkHttpClient sClient = new OkHttpClient();
    private static String sDomain = "";

    public static RxHttpPlugins init(OkHttpClient client) {
        sClient = client;
        return INSTANCE;
    }

    public RxHttpPlugins setDefaultDomain(String domain) {
        sDomain = domain;
        return this;
    }

    public static OkHttpClient getOkHttpClient() {
        return sClient;
    }

    /** A path with no scheme is appended to the default domain. */
    public static String resolve(String url) {
        return url.matches("^[a-zA-Z][a-zA-Z0-9+.-]*://.*") ? url : sDomain + url;
    }
}
