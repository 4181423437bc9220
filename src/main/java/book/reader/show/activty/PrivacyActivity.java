/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by an int "type"
 * extra that showRule puts in the launching intent. The agreement always comes from a bundled
 * asset page. The policy is first requested from a server and falls back to the bundled policy
 * page when the request fails or returns no usable content. After each page load, JavaScript calls
 * pass the company name and app name from string resources into the page.
 */
package book.reader.show.activty;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import book.reader.show.R;
import book.reader.show.base.BaseActivity;
import book.reader.show.entity.ApiConfig;
import book.reader.show.entity.PolicyModel;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.ResourceObserver;

import rxhttp.wrapper.param.RxHttp;

public class PrivacyActivity extends BaseActivity {
    /**
     * Values for the "type" extra; any value other than ShowPolicy, not only ShowUserAgreement,
     * takes the agreement branch.
     */
    public static final int ShowPolicy = 0;
    public static final int ShowUserAgreement = 1;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;


    @Override
    protected int getContentViewId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void init() {
        // A missing extra defaults to ShowPolicy, so starting this screen without showRule shows
        // the policy.
        int type = getIntent().getIntExtra("type",ShowPolicy);
        // JavaScript has to be on for the evaluateJavascript calls in onPageFinished to reach the
        // page's functions.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        webView.setWebViewClient(new WebViewClient(){
            // Runs after every finished load, asset or server HTML alike, so each page is expected
            // to define setCompany and textModify; the callbacks discard what the scripts return.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                webView.evaluateJavascript("setCompany('"+getString(R.string.companyname)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });

                webView.evaluateJavascript("textModify('"+getString(R.string.app_name)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });

                // Only for one build channel value, a further notice about personalized content
                // and ads is passed to the page's setNotice.
                if("vivo".equals(getString(R.string.channel))) {

                    webView.evaluateJavascript("setNotice('为向您提供更便携、更准确的信息展示、搜索及推送服务，" +
                            "我们会根据您的设备信息和您的浏览使用信息，" +
                            "提取您的偏好特征，并基于特征标签产出间接人群画像，用于展示、推送信息和可能的商业广告。" +
                            "穿山甲有可能会启用定向推送向用户推送广告，" +
                            "用户可以在我的-个性化推荐-关闭个性化推荐。')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                }
            }
        });
        if (type == ShowPolicy){
            topBar.setTitle("隐私政策");
            getPolicy();
        }else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
    }

    /**
     * Posts a form with a fixed umengid to the policy endpoint and parses the reply into
     * PolicyModel. RxLife.toMain delivers the result on the main thread and ties the subscription
     * to this activity's lifecycle.
     */
    private void getPolicy() {
        showLoading("加载中...");
        RxHttp.postForm(ApiConfig.getPolicy)
                .add("umengid", "book.reader.show")
                .asClass(PolicyModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<PolicyModel>() {
                    @Override
                    public void onNext(PolicyModel baseModel) {
                        hideLoading();
                        // Three cases fall back to the bundled policy: a code other than
                        // SUCCESSCODE, a null obj, or a null or empty privContent.
                        if (baseModel.code == PolicyModel.SUCCESSCODE) {
                            if (baseModel.obj != null) {
                                String privContent = baseModel.obj.privContent;
                                if (!TextUtils.isEmpty(privContent)) {
                                    // The server HTML is loaded as it is, so its formatting shows.
                                    webView.loadDataWithBaseURL(null, privContent, "text/html", "UTF-8", null);
                                } else {
                                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                                }
                            }else {
                                webView.loadUrl("file:///android_asset/privacy_policy.html");
                            }
                        }else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse error loads the same bundled page, so the policy
                        // still shows when offline.
                        hideLoading();
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }

                    @Override
                    public void onComplete() {
                        // hideLoading also runs in onNext, so either the success path or the error
                        // path closes the indicator opened at the start of getPolicy.
                        hideLoading();
                    }
                });
    }

    /**
     * Entry point for other screens: pass ShowPolicy or ShowUserAgreement as type.
     */
    public static void showRule(Context activity,int type) {
        Intent intent = new Intent(activity, PrivacyActivity.class);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }


}
