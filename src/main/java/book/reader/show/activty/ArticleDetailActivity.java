/*
 * Shows one DataModel as an article: showDetail puts the model in the Intent, and init reads it
 * back, uses its title for the top bar and hands its content string to getArticle. getArticle
 * cleans that HTML on a worker thread and posts the result to the UI thread for the web view, with
 * a loading indicator shown in between.
 */
package book.reader.show.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import book.reader.show.R;
import book.reader.show.ad.AdActivity;
import book.reader.show.entity.DataModel;
import book.reader.show.view.ProgressWebView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    /**
     * The model travels as a Serializable extra under the key "model", the same key init reads.
     */
    public static void showDetail(Context context, DataModel model) {
        Intent i = new Intent(context, ArticleDetailActivity.class);
        i.putExtra("model", model);
        context.startActivity(i);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.web_ui;
    }

    @Override
    protected void init() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // Requires the extra set by showDetail; a missing extra leaves model null.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.getTitle());
        getArticle(model.getContent());
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView2));
    }

    private void getArticle(String url) {
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The string is parsed as HTML markup, not fetched. Images lose inline styles and
                // fill the width, links lose their targets so taps go nowhere, reply-read blocks
                // are dropped, and the literal text 展开全部 is removed.
                Document doc = Jsoup.parse(url);
                doc.getElementsByClass("single-content");
                Elements content = doc.getElementsByTag("img");
                for (Element imgElement : content) {
                    imgElement.removeAttr("style");
                    imgElement.attr("width", "100%").attr("height", "auto");
                }
                Elements links = doc.getElementsByTag("a");
                for (Element link : links) {
                    link.removeAttr("href");
                }
                Elements replyRead = doc.getElementsByClass("reply-read");
                if (replyRead != null) replyRead.remove();
                final String finalResult = doc.html().replaceAll("展开全部", "");
                // Posting through topBar moves the loading hide and the web view load back to the
                // UI thread, which the worker thread cannot touch directly.
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        webView.loadDataWithBaseURL(null, finalResult, "text/html", "utf-8", null);
                    }
                });
            }

        }.start();
    }
}
