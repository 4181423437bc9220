/*
 * Launch screen that asks for privacy consent before moving on to LauncherActivity. When
 * PrivacyDialog.showPrivacy returns false, the launcher starts at once. Otherwise the dialog's
 * buttons decide: accept opens the launcher and decline closes this screen. loadData reads a
 * bundled HTML list on a background thread, fetches each entry's detail page, and saves the
 * results as DataModel records.
 */
package book.reader.show.activty;

import android.content.Intent;
import android.util.Log;

import book.reader.show.R;
import book.reader.show.base.BaseActivity;
import book.reader.show.entity.DataModel;
import book.reader.show.util.ThisUtils;
import book.reader.show.view.PrivacyDialog;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class StartActivity extends BaseActivity {
    private static final String TAG = "TAG";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void init() {
        // Both paths finish this activity after starting LauncherActivity, so going back from the
        // launcher does not return here.
        if (!PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                Intent intent = new Intent(activity,LauncherActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onNegtiveClick() {
                finish();
            }
        })){
            Intent intent = new Intent(this,LauncherActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private void loadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String s = ThisUtils.getStringFromAssets("1.txt");
                // The asset text is parsed as HTML, and each li element is treated as one entry
                // holding a "cover" block and an "infor" block.
                Document doc = Jsoup.parse(s);
                Elements elementsByTag = doc.getElementsByTag("li");
                for (Element element:elementsByTag){
                    // Each entry gets its own try block. A missing block makes get(0) throw, and a
                    // failed detail fetch throws too; either case skips only that entry, and the
                    // loop moves on to the next.
                    try {
                        Elements cover = element.getElementsByClass("cover");
                        Elements infor = element.getElementsByClass("infor");
                        Element element1 = infor.get(0);
                        Elements recoLagu = element1.getElementsByClass("recoLagu");
                        String miaoshu = recoLagu.text();
                        Log.d(TAG, "miaoshu: "+miaoshu);
                        Element element2 = cover.get(0);
                        Elements a = element2.getElementsByTag("a");
                        // The link's href is a site-relative path, joined to a fixed host prefix
                        // to form the detail page address.
                        String href = "http://www.bookschina.com"+a.attr("href");
                        String title = a.attr("title");
                        Log.d(TAG, "href: "+href);
                        Log.d(TAG, "title: "+title);
                        Element a1 = a.get(0);
                        Elements img = a1.getElementsByTag("img");
                        String attr = img.attr("data-original");
                        Log.d(TAG, "attr: "+attr);

                        // A blocking network fetch, which is why the whole loop runs on its own
                        // thread rather than the main one.
                        Document doc1 = Jsoup.connect(href).get();
                        Elements tabConLeft = doc1.getElementsByClass("tabConLeft");
                        Element element3 = tabConLeft.get(0);
                        Elements copyrightInfor = element3.getElementsByClass("copyrightInfor");
                        copyrightInfor.remove();

                        String content = tabConLeft.html();

                        DataModel model = new DataModel();
                        model.setTitle(title);
                        model.setImg(attr);
                        model.setMiaoshu(miaoshu);
                        model.setContent(content);
                        model.save();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
        }).start();

    }
}
