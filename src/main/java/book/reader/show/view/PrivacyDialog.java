/*
 * Builds a dialog that cannot be cancelled, whose message carries two tappable links to the
 * agreement page and the policy page. showPrivacy is the only way to open it, and shows it only
 * while the stored consent flag is unset. Agreeing stores the flag before calling back, so later
 * calls return false. Disagreeing only dismisses and calls back, so the dialog is due again next
 * time.
 */
package book.reader.show.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import book.reader.show.R;
import book.reader.show.activty.PrivacyActivity;

/**
 * The consent dialog for the user agreement and the privacy policy, shown until the user agrees
 * once.
 */
public class PrivacyDialog extends Dialog {
    /**
     * The preference file and key of the consent flag; showPrivacy reads the same pair that the
     * agree button writes.
     */
    private static final String PREFS = "privacy";
    private static final String AGREED = "agreed";

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    /** Shows the dialog and returns true, or returns false when the user has already agreed. */
    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        if (activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(AGREED, false)) {
            return false;
        }
        new PrivacyDialog(activity, listener).show();
        return true;
    }

    /**
     * Private, so every caller goes through showPrivacy and its check of the stored flag.
     */
    private PrivacyDialog(Activity activity, OnClickBottomListener listener) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_privacy);
        // Back presses and outside taps do not close the dialog; only one of the two buttons does.
        setCancelable(false);
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用" + activity.getString(R.string.app_name)
                + "！请您仔细阅读");
        appendLink(text, "《用户协议》", activity, PrivacyActivity.ShowUserAgreement);
        text.append("和");
        appendLink(text, "《隐私政策》", activity, PrivacyActivity.ShowPolicy);
        text.append("，了解我们如何收集、使用和保护您的信息。点击“同意”即表示您已阅读并同意上述条款。");
        TextView content = findViewById(R.id.content);
        content.setText(text);
        // LinkMovementMethod passes taps on the text to the ClickableSpans; without it the links
        // do nothing.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.agree).setOnClickListener(v -> {
            // apply writes to disk later, but the in-memory preferences already hold true, so a
            // showPrivacy call right after this returns false.
            activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(AGREED, true).apply();
            dismiss();
            listener.onPositiveClick();
        });
        findViewById(R.id.disagree).setOnClickListener(v -> {
            dismiss();
            listener.onNegtiveClick();
        });
    }

    private static void appendLink(SpannableStringBuilder text, String label, Activity activity, int type) {
        // Noting the start before appending makes the span cover exactly the label;
        // EXCLUSIVE_EXCLUSIVE keeps text appended later outside the link.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.showRule(activity, type);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
