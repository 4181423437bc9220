package book.reader.show.ad;

import android.view.View;
import android.view.ViewGroup;

import book.reader.show.base.BaseActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Base of the screens that show ads: the banners at the foot of a page, and the video-ad timing
 * shared with AdFragment.
 */
public abstract class AdActivity extends BaseActivity {
    /** When the last video ad was closed (ms). */
    public static long lastWatchVideo = 0;
    /** False while a video ad is loading or showing, so that only one plays at a time. */
    public static boolean onlyOneVideo = true;
    /** How long after a video ad the next one waits (ms). */
    public static long AdDelay = 0;

    protected void showSecondPageAd_TwoBanner(ViewGroup bannerView, ViewGroup bannerView2) {
        if (AdConfig.adDisable) {
            return;
        }
        loadBanner(bannerView, AdConfig.getBannerCodeId(), 600, 90);
        loadBanner(bannerView2, AdConfig.getBannerCodeId_600x150(), 600, 150);
    }

    private void loadBanner(ViewGroup container, String codeId, float width, float height) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(this), UIUtils.getScreenWidthDp(this) * height / width)
                .build();
        TTAdManagerHolder.get().createAdNative(this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                container.removeAllViews();
                container.setVisibility(View.GONE);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty() || isFinishing()) {
                    return;
                }
                container.removeAllViews();
                container.addView(ads.get(0).getExpressAdView());
                container.setVisibility(View.VISIBLE);
                ads.get(0).render();
            }
        });
    }
}
