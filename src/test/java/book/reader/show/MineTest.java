/*
 * Robolectric tests of the profile tab's entries, the feedback form, the privacy page's fallback
 * from server content to the bundled page, and two fragments that no screen places. Screens are
 * driven with the host's tap helper, and the tests check the current activity, titles, toasts,
 * what a WebView last loaded, and intents started for a result.
 */
package book.reader.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import book.reader.show.activty.AboutActivity;
import book.reader.show.activty.FeedbackActivity;
import book.reader.show.activty.PrivacyActivity;
import book.reader.show.fragment.Tab4Fragment;
import book.reader.show.fragment.TestFragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import host.ApiServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MineTest extends HostedTest {
    /**
     * The bundled policy page that the privacy screen loads when the server gives no usable
     * content.
     */
    private static final String POLICY_ASSET = "file:///android_asset/privacy_policy.html";

    private WebView web() {
        return host.current().findViewById(R.id.webView);
    }

    @Test
    public void mineEntriesOpenTheirPages() {
        // Each entry is opened from the profile tab and left with back, so each check starts again
        // from the main screen.
        launch(MainActivity.class, null).tap("我的").tap("建议反馈");
        assertTrue(host.current() instanceof FeedbackActivity);
        host.tap("back").tap("用户协议");
        assertEquals("用户协议", title());
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(web()).getLastLoadedUrl());
        host.tap("back").tap("隐私政策");
        assertEquals("隐私政策", title());
        host.tap("back").tap("关于我们");
        assertTrue(host.current() instanceof AboutActivity);
        // The about page must show exactly this version label.
        assertEquals("V1.4", ((TextView) host.current().findViewById(R.id.version)).getText().toString());
        host.tap("back");
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void feedbackNeedsTextThenCloses() {
        // An empty submit only shows a toast and stays on the form.
        launch(FeedbackActivity.class, null).tap("提交");
        assertEquals("请输入您的反馈建议", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof FeedbackActivity);
        ((EditText) host.current().findViewById(R.id.etContent)).setText("希望增加书签");
        host.tap("提交");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A filled submit finishes the activity, so no screen is left current.
        assertNull(host.current());
    }

    @Test
    public void policyComesFromTheServerElseFromTheBundledPage() throws Exception {
        Intent policy = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", 0);
        String formatted = "<h2>政策</h2><p>第一段</p><p>第二段</p>";
        // The getPolicy answer is stored under the package name; its privContent HTML must reach
        // the WebView unchanged.
        serve("getPolicy", "book.reader.show", "{\"code\":200,\"obj\":{\"privContent\":\"" + formatted + "\"}}");
        launch(PrivacyActivity.class, policy);
        assertEquals(formatted, shadowOf(web()).getLastLoadDataWithBaseURL().data);
        // A dialog must have been shown, and it must be closed once the server content is in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A non-200 code and an empty privContent must both fall back to the bundled page.
        String[] otherAnswers = {"{\"code\":500}", "{\"code\":200,\"obj\":{\"privContent\":\"\"}}"};
        for (String answer : otherAnswers) {
            serve("getPolicy", "book.reader.show", answer);
            host.tap("back");
            launch(PrivacyActivity.class, policy);
            assertEquals(POLICY_ASSET, shadowOf(web()).getLastLoadedUrl());
        }
        // With the server stopped the request fails, yet the bundled page still loads and no
        // dialog stays open.
        ApiServer.stop();
        host.tap("back");
        launch(PrivacyActivity.class, policy);
        assertEquals(POLICY_ASSET, shadowOf(web()).getLastLoadedUrl());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unplacedFragmentsWorkWhenHosted() {
        // AboutActivity only serves as a host here; commitNow adds each fragment to the content
        // frame at once, so its views exist before the checks.
        launch(AboutActivity.class, null);
        Tab4Fragment quotes = new Tab4Fragment();
        TestFragment picker = new TestFragment();
        for (Fragment fragment : new Fragment[]{quotes, picker}) {
            ((AboutActivity) host.current()).getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment).commitNow();
        }
        assertEquals("语录", ((QMUITopBarLayout) quotes.getView().findViewById(R.id.topbar)).getTopBar().getTitle().toString());

        // Each row holds a button id, the MIME type its picker intent must request, and whether
        // that intent allows several picks.
        String[][] buttons = {{"btn_picker1", "image/*", "false"}, {"btn_picker2", "image/*", "true"},
                {"btn_picker3", "video/*", "true"}, {"btn_picker4", "audio/*", "true"}};
        // Keeps the last request, the audio picker's, so that it can be answered below.
        ShadowActivity.IntentForResult request = null;
        for (String[] button : buttons) {
            host.tap(button[0]);
            request = shadowOf(host.current()).getNextStartedActivityForResult();
            assertEquals(button[1], request.intent.getType());
            assertEquals(Boolean.parseBoolean(button[2]), request.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        }
        Intent picked = new Intent();
        // Two URIs in ClipData make up a multiple-pick result.
        picked.setClipData(ClipData.newRawUri("", Uri.parse("file:///sdcard/a.mp3")));
        picked.getClipData().addItem(new ClipData.Item(Uri.parse("file:///sdcard/b.mp3")));
        shadowOf(host.current()).receiveResult(request.intent, Activity.RESULT_OK, picked);
        // After the result is delivered, settle lets pending work run, so the described screen
        // shows the count of two picked audio files.
        host.settle();
        assertTrue(host.describe().contains("选择了2个音频"));
    }
}
