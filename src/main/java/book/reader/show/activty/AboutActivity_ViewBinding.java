/*
 * Assigns AboutActivity's top bar and version text fields from the window's decor view or a given
 * root, failing if either view is missing or of the wrong type; unbind nulls both and rejects a
 * repeated call.
 */
package book.reader.show.activty;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import book.reader.show.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the null check.
    this.target = null;

    target.topBar = null;
    target.version = null;
  }
}
