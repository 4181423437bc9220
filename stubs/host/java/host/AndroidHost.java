/*
 * Unlike a device, every activity runs on the test thread through Robolectric controllers, and an
 * app activity it starts is built and set up at once in follow(); the real 30 ms sleeps in each
 * settle round are what give the app's background threads time.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Stand-in for the Android system, the app's host program, run inside Robolectric: it launches an
 * activity, follows the activities the app starts and finishes, lets the main looper and the
 * app's background work run, taps what a user would tap, and describes each screen it reaches.
 * Intents for other apps (viewers, pickers, settings pages) are recorded, not followed.
 */
public class AndroidHost {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LinkedList<ActivityController<? extends Activity>> stack = new LinkedList<>();
    public final List<Intent> external = new ArrayList<>();
    private final List<String> opened = new ArrayList<>();
    private Toast lastToast;
    private ClickableSpan link;
    private final Set<String> seenDialogs = new LinkedHashSet<>();

    public AndroidHost() {
        // a new device: an empty shared storage volume, and the package that runs under the app's uid
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("storage" + System.nanoTime()).toPath());
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
    }

    public AndroidHost launch(Class<? extends Activity> type, Intent intent) {
        stack.push(Robolectric.buildActivity(type, intent).setup());
        settle();
        return this;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Lets posted, delayed and background work run: five seconds of the app's time. */
    public void settle() {
        for (int round = 0; round < 25; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            follow();
            if (current() != null) {
                for (Dialog dialog : dialogs()) {
                    seenDialogs.add(texts(dialog.getWindow().getDecorView(), new ArrayList<>()));
                }
            }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void follow() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            ComponentName component = next.getComponent();
            if (component == null || !component.getPackageName().equals(app.getPackageName())) {
                external.add(next);
                continue;
            }
            try {
                if (!stack.isEmpty() && !current().isFinishing()) {
                    stack.peek().pause().stop();
                }
                stack.push(Robolectric.buildActivity(Class.forName(component.getClassName())
                        .asSubclass(Activity.class), next).setup());
                opened.add(current().getClass().getSimpleName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        boolean topGone = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            // Finishing pops the activity, but unlike Android its setResult data is never
            // delivered to the caller's onActivityResult; tests hand results in with
            // receiveResult.
            if (controller.get().isFinishing()) {
                topGone |= i == 0;
                controller.pause().stop().destroy();
                stack.remove(i);
            }
        }
        if (topGone && !stack.isEmpty()) {
            stack.peek().restart().resume();
        }
    }

    /**
     * Taps the visible view showing this text (a dialog's first), a tab, a link in a text, or the
     * view with this id name; "back" presses back.
     */
    public AndroidHost tap(String target) {
        if (target.equals("back")) {
            // Back calls onBackPressed directly, with no key event dispatched as on a device.
            current().onBackPressed();
        } else if (!find(target, View::performClick)) {
            throw new IllegalArgumentException("nothing to tap: " + target);
        }
        settle();
        return this;
    }

    /** As on a touch screen, a long press that no listener consumes ends as a tap. */
    public AndroidHost longPress(String target) {
        if (!find(target, view -> {
            if (!view.performLongClick()) {
                view.performClick();
            }
        })) {
            throw new IllegalArgumentException("nothing to press: " + target);
        }
        settle();
        return this;
    }

    private boolean find(String target, Consumer<View> action) {
        int id = app.getResources().getIdentifier(target, "id", app.getPackageName());
        for (View root : roots()) {
            View view = id != 0 ? root.findViewById(id) : null;
            if (view == null) {
                view = byText(root, target);
            }
            // A tab matched by text was already chosen with selectTab in byText, so neither a
            // click nor a long click reaches it, unlike a touch on a device.
            if (view instanceof QMUITabSegment) {
                return true;
            }
            if (view != null && link != null) {
                // A link found by its text gets onClick directly, whether the call came from tap
                // or longPress.
                link.onClick(view);
                link = null;
                return true;
            }
            while (view != null && !view.isClickable() && !view.isLongClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            if (view != null) {
                action.accept(view);
                return true;
            }
        }
        return false;
    }

    /** The current activity's showing dialogs, newest first. */
    private List<Dialog> dialogs() {
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && context == current()) {
                dialogs.add(0, dialog);
            }
        }
        return dialogs;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : dialogs()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(current().getWindow().getDecorView());
        return roots;
    }

    /** Shown and inside the window; a view that Robolectric lays out at no size counts by its parent. */
    private static boolean onScreen(View view) {
        return view.isShown() && (view.getGlobalVisibleRect(new Rect())
                || (view.getWidth() == 0 || view.getHeight() == 0) && view.getParent() instanceof View && onScreen((View) view.getParent()));
    }

    private View byText(View view, String target) {
        if (!onScreen(view)) {
            return null;
        }
        if (view instanceof QMUITabSegment) {
            QMUITabSegment tabs = (QMUITabSegment) view;
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (target.contentEquals(tabs.getTab(i).getText())) {
                    tabs.selectTab(i);
                    return view;
                }
            }
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (target.contentEquals(text)) {
                return view;
            }
            if (text instanceof Spanned) {
                Spanned spanned = (Spanned) text;
                for (ClickableSpan span : spanned.getSpans(0, text.length(), ClickableSpan.class)) {
                    if (target.contentEquals(text.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)))) {
                        link = span;
                        return view;
                    }
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byText(((ViewGroup) view).getChildAt(i), target);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The current screen: activity, dialog, visible texts, web page, new toast, outside intents. */
    public String describe() {
        StringBuilder out = new StringBuilder("[" + (current() == null ? "app closed" : current().getClass().getSimpleName()) + "]\n");
        if (!opened.isEmpty()) {
            out.append("  opened: ").append(String.join(" > ", opened)).append('\n');
            opened.clear();
        }
        if (current() != null) {
            for (Dialog dialog : dialogs()) {
                String texts = texts(dialog.getWindow().getDecorView(), new ArrayList<>());
                seenDialogs.remove(texts);
                out.append("  dialog: ").append(texts).append('\n');
            }
            out.append("  texts: ").append(texts(current().getWindow().getDecorView(), new ArrayList<>())).append('\n');
        }
        for (String texts : seenDialogs) {
            out.append("  dialog shown and closed: ").append(texts).append('\n');
        }
        seenDialogs.clear();
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            out.append("  toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        for (Intent intent : external) {
            out.append("  to another app: ").append(intent.getAction()).append(' ')
                    .append(intent.getType() == null ? "" : intent.getType() + " ").append(intent.getData()).append('\n');
        }
        external.clear();
        return out.toString();
    }

    private static String texts(View view, List<String> found) {
        if (onScreen(view)) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                found.add(((TextView) view).getText().toString().replace('\n', ' '));
            } else if (view instanceof QMUIQQFaceView && ((QMUIQQFaceView) view).getText() != null) {
                found.add(((QMUIQQFaceView) view).getText().toString());
            } else if (view instanceof QMUITabSegment) {
                QMUITabSegment tabs = (QMUITabSegment) view;
                for (int i = 0; i < tabs.getTabCount(); i++) {
                    found.add((i == tabs.getSelectedIndex() ? "*" : "") + tabs.getTab(i).getText());
                }
            } else if (view instanceof WebView) {
                ShadowWebView web = shadowOf((WebView) view);
                String url = web.getLastLoadedUrl();
                found.add("web page " + (url != null ? url : web.getLastLoadDataWithBaseURL() != null
                        ? web.getLastLoadDataWithBaseURL().data.replaceAll("<[^>]*>", " ")
                        .replaceAll("\\s+", " ").trim() : "(empty)"));
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts(((ViewGroup) view).getChildAt(i), found);
                }
            }
        }
        return String.join(" | ", found);
    }
}
