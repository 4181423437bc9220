/*
 * Base of the Robolectric tests. Before each test it makes a fresh temp folder of server answers,
 * starts the API server, resets every static ad field, and builds a new host. Subclasses write
 * answers with serve, read the current screen's top-bar title with title, and open screens with
 * launch.
 */
package book.reader.show;

import android.app.Activity;
import android.content.Intent;

import book.reader.show.ad.AdActivity;
import book.reader.show.ad.AdConfig;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import host.AndroidHost;
import host.ApiServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app in the host stand-in, with the server stand-in answering from a folder of the
 * test's own; the ad switches start off, as after a config answer that closes ads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostedTest {
    protected AndroidHost host;
    protected Path serverData;

    @Before
    public void startHost() throws IOException {
        serverData = Files.createTempDirectory("server");
        // The folder is published through the api.data system property before the server is
        // started.
        System.setProperty("api.data", serverData.toString());
        ApiServer.start();
        // Static fields outlive a test, so each one is reset here; otherwise one test's video
        // timing or one-video lock could hold up the next test.
        AdConfig.adDisable = true;
        AdConfig.vacation = 0;
        AdActivity.AdDelay = 0;
        AdActivity.lastWatchVideo = 0;
        AdActivity.onlyOneVideo = true;
        host = new AndroidHost();
    }

    /**
     * An answer is stored as endpoint/value.json under the folder; writing it again overwrites it,
     * which lets a test change the answer between launches.
     */
    protected void serve(String endpoint, String value, String json) throws IOException {
        Files.createDirectories(serverData.resolve(endpoint));
        Files.write(serverData.resolve(endpoint).resolve(value + ".json"), json.getBytes(StandardCharsets.UTF_8));
    }

    protected String title() {
        QMUITopBarLayout topBar = host.current().findViewById(R.id.topbar);
        return topBar.getTopBar().getTitle().toString();
    }

    protected AndroidHost launch(Class<? extends Activity> type, Intent intent) {
        // A null intent becomes a plain explicit intent for the given class.
        return host.launch(type, intent == null ? new Intent(RuntimeEnvironment.getApplication(), type) : intent);
    }
}
