/*
 * Acts as the splash screen: it fetches remote ad settings, decides whether ads are on, and then
 * either shows a full-screen splash ad or opens MainActivity directly. init picks one of two
 * config requests. Each request parses its reply into static AdConfig and AdActivity fields,
 * retries after network errors, and then calls showMain. showMain waits half a second, starts
 * analytics and the ad SDK when ads are on, and calls loadSplashAd, whose callbacks end in
 * goToMainActivity. AdConfig.adDisable is the flag that showMain and the loaded ad read, and
 * loadCount caps the retries for one launch.
 */
package book.reader.show.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;

import book.reader.show.MainActivity;
import book.reader.show.R;
import book.reader.show.ad.AdActivity;
import book.reader.show.ad.AdConfig;
import book.reader.show.ad.TTAdManagerHolder;
import book.reader.show.ad.UIUtils;
import book.reader.show.base.BaseActivity;
import book.reader.show.entity.AdConfigModel;
import book.reader.show.entity.ApiConfig;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.ResourceObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class LauncherActivity extends BaseActivity {

    //开屏广告加载超时时间
    private static final int AD_TIME_OUT = 3000;
    /**
     * Created anew on each loadSplashAd call from the shared holder and used only for the splash
     * request.
     */
    private TTAdNative mTTAdNative;
    /**
     * Filled by LauncherActivity_ViewBinding and set back to null on unbind, which is why the ad
     * callback and onDestroy check it for null.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * The title feature and fullscreen flags are set before super.onCreate, because Android
     * rejects requestWindowFeature once content has been added to the window.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    /**
     * Counts config request attempts, starting at 1. A failure while it is 1 or 2 bumps it and
     * retries, and a failure at 3 gives up and calls showMain. That makes three requests at most.
     */
    private int loadCount = 1;

    @Override
    protected void init() {
        // When the launch intent only brings an already running task forward, this instance closes
        // at once so the existing screens stay and no second splash runs.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {

            finish();
            return;
        }
        // Resets the static video state that AdActivity keeps, once for each launch that reaches
        // the config step.
        AdActivity.lastWatchVideo = 0;
        AdActivity.onlyOneVideo = true;
        // App id "1" or an empty splash code means the ad ids are not yet known, so the fixed-key
        // request that fills every code id runs. Otherwise the ids are present, and initAdConfig
        // only refreshes the on/off flags under the stored app id.
        if ("1".equals(AdConfig.getAdAppId()) || TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            queryAdMethod();
        } else {
            initAdConfig();
        }
    }

    /**
     * Runs only from showMain's delayed task and only when ads are enabled. It passes the build's
     * channel string so analytics are split by channel.
     */
    private void initUmeng() {
        UMConfigure.init(this, AdConfig.UmengId, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        //统计页面
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Removes the exit animation from every finish call here, including the early exit in init and
     * goToMainActivity, so the splash vanishes without a transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    private void showMain() {
        // An empty splash code id leaves nothing to load, so ads are switched off before the
        // delayed check reads the flag.
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adDisable = true;
        }
        //延迟0.5秒
        new Handler().postDelayed(() -> {
            if (!AdConfig.adDisable) {
                initUmeng();
                Log.i("广告TAG", "开始初始化");
                // The SDK may already be set up earlier in the same process. In that case init is
                // skipped and the ad loads at once.
                if (TTAdSdk.isInitSuccess()) {
                    Log.i("广告TAG", "初始化成功1");
                    loadSplashAd();
                } else {
                    //初始化sdk
                    TTAdManagerHolder.init(new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                            Log.i("广告TAG", "初始化成功");
                            loadSplashAd();
                        }

                        @Override
                        public void fail(int code, String msg) {
                            Log.i("广告TAG", "初始化失败");
                            // A failed SDK init turns ads off for the rest of the session, so
                            // later screens that read adDisable also skip ads.
                            AdConfig.adDisable = true;
                            goToMainActivity();
                        }
                    });
                }
            } else {
                goToMainActivity();
            }
        }, 500);
    }

    private void queryAdMethod() {
        // The form is posted with a fixed key, and the reply's obj map supplies every ad code id
        // by entry name. RxLife.toMain delivers the callbacks on the main thread and ties the
        // subscription to this activity's lifecycle.
        RxHttp.postForm(ApiConfig.queryConfigByKey)
                .add("key", "book.reader.show")
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel data) {
                        // A non-200 code, or a missing obj map, leaves only closeAd to decide:
                        // adDisable is true just when closeAd is 1.
                        if (data.getCode() == 200) {
                            Map<String, String> obj = data.getObj();
                            if (obj != null) {
                                AdConfig.setAdAppId(obj.get("appName"));
                                AdConfig.setSplashCodeId(obj.get("huawei"));
                                AdConfig.setVideoCodeId(obj.get("vivo"));
                                AdConfig.setDialogCodeId(obj.get("xiaomi"));
                                AdConfig.setBannerCodeId(obj.get("oppo"));
                                AdConfig.setBannerCodeId_600x150(obj.get("three"));
                                String channel = getString(R.string.channel);
                                // With closeAd -1, the map entry named after this build's channel
                                // decides, and ads are off when that entry equals "1.4" ignoring
                                // case. Otherwise the two channels named below follow closeAd ==
                                // 1, and every other channel uses the same map-entry rule.
                                if (data.getCloseAd() == -1) {
                                    AdConfig.adDisable = "1.4".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                                } else {
                                    if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                        AdConfig.adDisable = data.getCloseAd() == 1;
                                    } else {
                                        AdConfig.adDisable = "1.4".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                                    }
                                }
                                // Later assignments win here. The server value is forced to 0 when
                                // status is "0", then overwritten by 1 or 2 from the next entry.
                                // For example, status "0" with that entry "2" ends as 2.
                                AdConfig.vacation = data.getVacation();
                                if ("0".equals(obj.get("status"))) {
                                    AdConfig.vacation = 0;
                                }
                                String meizu = obj.get("meizu");
                                if ("1".equals(meizu)) {
                                    AdConfig.vacation = 1;
                                } else if ("2".equals(meizu)) {
                                    AdConfig.vacation = 2;
                                }
                                 // The variable is reused for a second entry, read as a count and
                                 // multiplied by 60*1000, so "3" gives 180000. Text that does not
                                 // parse leaves AdDelay unchanged.
                                 meizu = obj.get("baidu");
                                if (!TextUtils.isEmpty(meizu)) {
                                    try {
                                        AdActivity.AdDelay = Integer.parseInt(meizu) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                AdConfig.adDisable = data.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = data.getCloseAd() == 1;
                        }
                        // Every reply reaches showMain, whatever its code, so a bad reply never
                        // stalls the launch.
                        showMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(loadCount>2){
                            showMain();
                        }else {
                            loadCount++;
                            queryAdMethod();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Does the same as queryAdMethod, but the request key is the stored app id and no code ids are
     * overwritten. It also adds one rule: status "0" together with a channel entry of "1.4" turns
     * ads off whatever closeAd says.
     */
    private void initAdConfig() {
        RxHttp.postForm(ApiConfig.queryConfigByKey)
                .add("key", AdConfig.getAdAppId())
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel data) {
                        if (data.getCode() == 200) {
                            Map<String, String> obj = data.getObj();
                            if (obj != null) {
                                String status = obj.get("status");
                                // status is read once and reused below to zero vacation, just as
                                // queryAdMethod does.
                                if ("0".equals(status) && "1.4".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                                    AdConfig.adDisable = true;
                                } else {
                                    String channel = getString(R.string.channel);
                                    if (data.getCloseAd() == -1) {
                                        AdConfig.adDisable = "1.4".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                                    } else {
                                        if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                            AdConfig.adDisable = data.getCloseAd() == 1;
                                        } else {
                                            AdConfig.adDisable = "1.4".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                                        }
                                    }
                                }
                                AdConfig.vacation = data.getVacation();
                                if ("0".equals(status)) {
                                    AdConfig.vacation = 0;
                                }
                                String meizu = obj.get("meizu");
                                if ("1".equals(meizu)) {
                                    AdConfig.vacation = 1;
                                } else if ("2".equals(meizu)) {
                                    AdConfig.vacation = 2;
                                }

                                 meizu = obj.get("baidu");
                                if (!TextUtils.isEmpty(meizu)) {
                                    try {
                                        AdActivity.AdDelay = Integer.parseInt(meizu) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                AdConfig.adDisable = data.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = data.getCloseAd() == 1;
                        }
                        showMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(loadCount>2){
                            showMain();
                        }else {
                            loadCount++;
                            initAdConfig();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //是否是半屏广告
    private boolean mIsHalfSize = false;

    /**
     * 加载数据
     * 可根据需要设置自己想要的广告尺寸
     */
    final void loadSplashAd() {
        //加载开屏广告
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);

        // The express size is given in dp and the image size in px. The screen height is read in
        // px and converted to dp for the express height.
        float expressViewWidth = UIUtils.getScreenWidthDp(this);
        int screenWidthInPx = UIUtils.getScreenWidthInPx(this);
        int screenHeightInPx = UIUtils.getScreenHeight(this);
        float expressViewHeight = UIUtils.px2dip(this, screenHeightInPx);

        // mIsHalfSize is false in this code, so this branch runs only if it is set elsewhere. It
        // then keeps four fifths of the height, e.g. 2400 px becomes 1920.
        if (mIsHalfSize) {
            expressViewHeight = expressViewHeight * 4.0f / 5.0f;
            screenHeightInPx = (int) (screenHeightInPx * 4 / 5.0f);
        }

        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);

        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(screenWidthInPx, screenHeightInPx)
                .build();

        //请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            // A load error is only logged and the app moves on to the main screen; the request is
            // not retried.
            @Override
            @MainThread
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                goToMainActivity();
            }

            @Override
            @MainThread
            public void onTimeout() {
                goToMainActivity();
            }

            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");

                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The ad view is attached only while the activity is alive and the container is
                // bound. Otherwise the app goes straight to the main screen so the launch does not
                // wait on an ad it cannot show.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);

                    // When ads are flagged off, the ad still shows but both the container and the
                    // ad view ignore taps.
                    if (AdConfig.adDisable) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    goToMainActivity();
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    // Skipping the ad and the end of its countdown both lead to the main screen.
                    // These and the load failures are the exits from the splash.
                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        goToMainActivity();
                    }
                });
                // The download listener is attached only to download-type ads. Its callbacks do
                // not change any state outside the listener.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }

    /**
     * 跳转到主页面
     */
    final void goToMainActivity() {
        // Starts MainActivity from the base class context and then closes the splash with the
        // animation-free finish above.
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }


    @Override
    protected void onDestroy() {
        // Detaches the splash ad view before destruction. The null check covers a field that the
        // binding has already cleared.
        if (mSplashContainer != null) {
            //ViewGroup.removeAllViews() 不处理子View的释放和资源回收，对于有特殊释放要求的子View，需要开发者自己处理
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }

    /**
     * The layout must contain splash_container, because the binding treats that view as required.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_launcher;
    }

}
