package host;

import android.content.Intent;

import book.reader.show.activty.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app in Robolectric from its launcher activity, with the server stand-in on
 * 127.0.0.1, makes the taps given in the system property taps (comma-separated texts or view id
 * names, or back), and prints each screen it reaches. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        ApiServer.start();
        AndroidHost host = new AndroidHost().launch(StartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        System.out.print(host.describe());
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.trim().isEmpty()) {
                System.out.println("> tap " + tap.trim());
                try {
                    host.tap(tap.trim());
                } catch (IllegalArgumentException e) {
                    System.out.println("  " + e.getMessage());
                }
                System.out.print(host.describe());
            }
        }
    }
}
