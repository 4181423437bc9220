/*
 * Keeps one process-wide flag around TTAdSdk so the ad SDK is set up at most once and its manager
 * is handed out only after that. init builds a config from AdConfig and the stored
 * personalised-ads choice, calls TTAdSdk.init, then sets the flag; get throws until that has
 * happened. The personalised-ads choice lives in the "ADNotice" shared preferences under "isOpen".
 * It reaches the SDK as a JSON string in the config's data field, and updateNotice both saves a
 * new value and pushes it to the SDK.
 */
package book.reader.show.ad;

import android.content.Context;

import book.reader.show.App;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 可以用一个单例来保存TTAdManager实例，在需要初始化sdk的时候调用
 */
public class TTAdManagerHolder {

    /**
     * Set right after TTAdSdk.init returns, whatever the callback later reports, so get() stops
     * throwing from then on.
     */
    private static boolean sInit;

    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(TTAdSdk.InitCallback callback) {
        doInit(callback);
    }

    //广告sdk的初始化操作，只执行一次
    private static void doInit(TTAdSdk.InitCallback callback) {
        // Repeated init calls skip the SDK call, and their callbacks are not passed to it.
        if (!sInit) {
            TTAdSdk.init(App.getContext(), buildConfig(), callback);
            sInit = true;
        }
    }

    private static TTAdConfig buildConfig() {
        // When vacation is 0 the builder also gets directDownloadNetworkType() with no arguments;
        // otherwise the two configs are the same.
        if (AdConfig.vacation == 0) {
            return new TTAdConfig.Builder()
                    .appId(AdConfig.getAdAppId())
                    .directDownloadNetworkType()
                    .data(getData(getNoticeState()))
                    .useTextureView(true) //使用TextureView播放视频广告
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .debug(false) //测试阶段打开，可以通过日志排查问题
                    .supportMultiProcess(false) //是否支持多进程
                    .build();
        }
        return new TTAdConfig.Builder()
                .appId(AdConfig.getAdAppId())
                .data(getData(getNoticeState()))
                .useTextureView(true) //使用TextureView播放视频广告
                .debug(false) //测试阶段打开，可以通过日志排查问题
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .supportMultiProcess(false) //是否支持多进程
                .build();
    }

    public static void updateNotice(boolean isOpen) {
        App.getContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("isOpen", isOpen)
                .apply();
        // This config carries only the data field, rebuilt from the new value rather than read
        // back from preferences.
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(getData(isOpen)).build());
    }

    public static boolean getNoticeState() {
        // With nothing stored yet the default true is used, so personalised ads start on.
        return App.getContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE)
                .getBoolean("isOpen", true);
    }

    private static String getData(boolean isOpen) {
        try {
            JSONArray array = new JSONArray();
            JSONObject item1 = new JSONObject();
            item1.put("name", "personal_ads_type");
            // For true the array is [{"name":"personal_ads_type","value":"1"}]; for false the
            // value is "0".
            item1.put("value", isOpen ? "1" : "0");  //提供用户授权状态(1 个性化广告, 0 非个性化广告)
            array.put(item1);
            return array.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // An empty string goes to the SDK if building the JSON throws.
            return "";
        }
    }

}
