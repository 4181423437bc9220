/*
 * Startup runs from StartActivity's consent dialog or LauncherActivity's config request to
 * MainActivity with its four tabs, and the tests check which static ad switches in AdConfig and
 * AdActivity each server answer leaves set. CONFIG is the config reply, filled per test with
 * closeAd and four channel entries and served for one key, while the other tests use no served
 * answer or a stopped server. The last two tests call the ad classes directly: one runs the
 * video-ad step before an action under three switch settings, the other stores the
 * personalised-ads choice.
 */
package book.reader.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import book.reader.show.activty.LauncherActivity;
import book.reader.show.activty.PrivacyActivity;
import book.reader.show.activty.StartActivity;
import book.reader.show.ad.AdActivity;
import book.reader.show.ad.AdConfig;
import book.reader.show.ad.TTAdManagerHolder;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import host.ApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StartupTest extends HostedTest {
    /**
     * Format slots in order: closeAd as a number, then the second, status, meizu and baidu entries
     * as strings; e.g. (0, "s1", "0", "2", "5") gives closeAd 0, status "0", meizu "2", baidu "5".
     */
    private static final String CONFIG = "{\"code\":200,\"closeAd\":%d,\"vacation\":1,\"obj\":{\"appName\":\"app7\","
            + "\"huawei\":\"%s\",\"vivo\":\"v1\",\"oppo\":\"b1\",\"status\":\"%s\",\"meizu\":\"%s\",\"baidu\":\"%s\"}}";

    @Test
    public void coldStartWithConsentReachesTheFourTabs() throws Exception {
        // The config request for the package key book.reader.show is answered with ads allowed.
        serve("queryConfigByKey", "book.reader.show", String.format(CONFIG, 0, "s1", "1", "", "2"));
        launch(StartActivity.class, null).tap("同意");

        assertTrue(host.current() instanceof MainActivity);
        QMUITabSegment tabs = host.current().findViewById(R.id.tabs);
        // Tab order is fixed; index 2 is the notes tab that the notes tests open.
        String[] titles = {"首页", "阅读器", "阅读笔记", "我的"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTab(i).getText().toString());
        }
        host.tap("阅读笔记");
        assertEquals(2, tabs.getSelectedIndex());
    }

    @Test
    public void consentIsAskedOnceAndItsLinksOpenTheRules() {
        launch(StartActivity.class, null).tap("《隐私政策》");
        // Each link in the consent text opens PrivacyActivity with its own type extra.
        assertEquals(PrivacyActivity.ShowPolicy, host.current().getIntent().getIntExtra("type", -1));
        host.tap("back").tap("《用户协议》");
        assertEquals(PrivacyActivity.ShowUserAgreement, host.current().getIntent().getIntExtra("type", -1));
        host.tap("back").tap("同意");
        assertTrue(host.current() instanceof MainActivity);

        // On the second launch no consent dialog appears and MainActivity opens directly, so the
        // consent must have been stored.
        ShadowDialog.reset();
        launch(StartActivity.class, null);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void declineClosesTheApp() {
        launch(StartActivity.class, null).tap("不同意");
        // Declining finishes the start screen, leaving no activity.
        assertNull(host.current());
    }

    @Test
    public void configAnswerSetsTheAdSwitches() throws Exception {
        // first launch: asked by the package key; ads on for the huawei channel when closeAd is 0
        serve("queryConfigByKey", "book.reader.show", String.format(CONFIG, 0, "s1", "0", "2", "5"));
        launch(LauncherActivity.class, null);
        // With these values, vacation follows the meizu entry "2" and the delay the baidu entry, 5
        // minutes in ms, not the top-level vacation 1.
        assertFalse(AdConfig.adDisable);
        assertEquals(2, AdConfig.vacation);
        assertEquals(5 * 60 * 1000, AdActivity.AdDelay);
        assertEquals("app7", AdConfig.getAdAppId());
        assertEquals("v1", AdConfig.getVideoCodeId());
        assertTrue(host.current() instanceof MainActivity);

        // later launches: asked by the stored app id; status 0 with the channel at 1.4 closes ads
        serve("queryConfigByKey", "app7", String.format(CONFIG, 0, "1.4", "0", "", "x"));
        launch(LauncherActivity.class, null);
        assertTrue(AdConfig.adDisable);
        assertEquals(0, AdConfig.vacation);
        // A baidu entry of "x" leaves the delay at the 5 minutes set before.
        assertEquals(5 * 60 * 1000, AdActivity.AdDelay);

        // closeAd -1 leaves it to the channel's entry
        serve("queryConfigByKey", "app7", String.format(CONFIG, -1, "s2", "1", "", ""));
        launch(LauncherActivity.class, null);
        assertFalse(AdConfig.adDisable);
        assertEquals(1, AdConfig.vacation);
    }

    @Test
    public void unknownKeyAndServerDownStillReachMain() {
        // No answer is served for this key, so ads end up disabled, yet startup still reaches
        // MainActivity.
        launch(LauncherActivity.class, null);
        assertTrue(AdConfig.adDisable);
        assertTrue(host.current() instanceof MainActivity);

        // With the server stopped the request fails, and the app must still reach MainActivity.
        ApiServer.stop();
        launch(LauncherActivity.class, null);
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void videoAdStepLeadsToTheTapsAction() {
        AdConfig.setVideoCodeId("v1");
        // The ad manager is initialised with an empty callback before the step is run.
        TTAdManagerHolder.init(new TTAdSdk.InitCallback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
        launch(MainActivity.class, null);
        // ads off; ads on with no ad to show; ads on with the delay not yet passed
        for (int i = 0; i < 3; i++) {
            AdConfig.adDisable = i == 0;
            AdActivity.lastWatchVideo = i == 2 ? System.currentTimeMillis() : 0;
            AdActivity.AdDelay = 60_000;
            host.tap("点击榜");
            assertEquals("点击榜", title());
            host.tap("back");
        }
        // The step must leave onlyOneVideo set after the three runs.
        assertTrue(AdActivity.onlyOneVideo);
    }

    @Test
    public void personalisedAdsChoiceIsKeptForTheNextInit() {
        // Turning personalised ads off must be what getNoticeState reports afterwards.
        TTAdManagerHolder.updateNotice(false);
        assertFalse(TTAdManagerHolder.getNoticeState());
    }
}
