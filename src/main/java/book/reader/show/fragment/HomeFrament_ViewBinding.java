package book.reader.show.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import book.reader.show.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds the fields and click handlers of HomeFrament; the stored views let unbind remove the
 * listeners.
 */
public class HomeFrament_ViewBinding implements Unbinder {
  private HomeFrament target;

  private View view7f0800ee;

  private View view7f0801fd;

  private View view7f08012d;

  private View view7f080151;

  private View view7f08022c;

  private View view7f08022b;

  private View view7f080129;

  private View view7f08012a;

  private View view7f080195;

  public HomeFrament_ViewBinding(final HomeFrament target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img'", ImageView.class);
    // findRequiredView throws if the id is not in the layout, so every bound id must exist in
    // fragment_home_ui.
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onClick'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    view7f0800ee = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    view7f0801fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.miaoshu, "field 'miaoshu' and method 'onClick'");
    target.miaoshu = Utils.castView(view, R.id.miaoshu, "field 'miaoshu'", TextView.class);
    view7f08012d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onClick'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    view7f080151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.type2, "field 'type2' and method 'onClick'");
    target.type2 = Utils.castView(view, R.id.type2, "field 'type2'", TextView.class);
    view7f08022c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.type1, "field 'type1' and method 'onClick'");
    target.type1 = Utils.castView(view, R.id.type1, "field 'type1'", TextView.class);
    view7f08022b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // menu1, menu2 and reader are bound for clicks only, with no field in the fragment.
    view = Utils.findRequiredView(source, R.id.menu1, "method 'onClick'");
    view7f080129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu2, "method 'onClick'");
    view7f08012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.reader, "method 'onClick'");
    view7f080195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFrament target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.list = null;
    target.img = null;
    target.img1 = null;
    target.title = null;
    target.miaoshu = null;
    target.name = null;
    target.type2 = null;
    target.type1 = null;

    // Removing listeners drops their reference to the fragment, so the view tree no longer keeps
    // it alive.
    view7f0800ee.setOnClickListener(null);
    view7f0800ee = null;
    view7f0801fd.setOnClickListener(null);
    view7f0801fd = null;
    view7f08012d.setOnClickListener(null);
    view7f08012d = null;
    view7f080151.setOnClickListener(null);
    view7f080151 = null;
    view7f08022c.setOnClickListener(null);
    view7f08022c = null;
    view7f08022b.setOnClickListener(null);
    view7f08022b = null;
    view7f080129.setOnClickListener(null);
    view7f080129 = null;
    view7f08012a.setOnClickListener(null);
    view7f08012a = null;
    view7f080195.setOnClickListener(null);
    view7f080195 = null;
  }
}
