package book.reader.show.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Loads and shows the full-screen ads: the video slot for the tabs' video ad, the dialog slot for
 * the main screen's ad.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private Activity mActivity;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public AdManager setActivity(Activity activity) {
        mActivity = activity;
        return this;
    }

    public void loadFullVideoAd(boolean isVideo) {
        loadFullVideoAd(isVideo, null);
    }

    /**
     * onDone runs once the ad is closed or none could be loaded. A closed video ad restarts the
     * AdDelay wait.
     */
    public void loadFullVideoAd(boolean isVideo, Runnable onDone) {
        Activity activity = mActivity;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(isVideo ? AdConfig.getVideoCodeId() : AdConfig.getDialogCodeId())
                .build();
        TTAdManagerHolder.get().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (onDone != null) {
                    onDone.run();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(() -> {
                    if (isVideo) {
                        AdActivity.lastWatchVideo = System.currentTimeMillis();
                    }
                    if (onDone != null) {
                        onDone.run();
                    }
                });
                ad.showFullScreenVideoAd(activity);
            }
        });
    }
}
