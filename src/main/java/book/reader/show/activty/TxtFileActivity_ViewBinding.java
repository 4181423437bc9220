/*
 * Binds TxtFileActivity's top bar, list and first banner container by resource id, and nulls them
 * on unbind. The second banner container is not bound here; init looks it up itself with
 * findViewById. Each lookup throws, naming the field, if the view is missing or of another class.
 */
package book.reader.show.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import book.reader.show.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TxtFileActivity_ViewBinding implements Unbinder {
  private TxtFileActivity target;

  public TxtFileActivity_ViewBinding(TxtFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TxtFileActivity_ViewBinding(TxtFileActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TxtFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before the fields means a second unbind always throws.
    this.target = null;

    target.topbar = null;
    target.list = null;
    target.bannerView = null;
  }
}
