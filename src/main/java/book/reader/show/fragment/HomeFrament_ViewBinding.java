/*
 * Binds HomeFrament's views and click handlers. The constructor looks up each required view in the
 * inflated layout, assigns the fragment's nine view fields, and attaches a listener to nine
 * clickable views; each listener forwards to target.onClick. The menu1, menu2 and reader views get
 * no fragment field, but they are kept here so that unbind can detach them. unbind may run only
 * once: it nulls the fragment's fields and removes every listener, so the fragment stops holding
 * the view tree.
 */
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

public class HomeFrament_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  private HomeFrament target;

  /**
   * Each clickable view is kept only so that unbind can remove its listener.
   */
  private View img1View;

  private View titleView;

  private View miaoshuView;

  private View nameView;

  private View type2View;

  private View type1View;

  private View menu1View;

  private View menu2View;

  private View readerView;

  public HomeFrament_ViewBinding(final HomeFrament target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given description if the id is missing from source or
    // the view has a different type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img'", ImageView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onClick'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1View = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.miaoshu, "field 'miaoshu' and method 'onClick'");
    target.miaoshu = Utils.castView(view, R.id.miaoshu, "field 'miaoshu'", TextView.class);
    miaoshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onClick'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.type2, "field 'type2' and method 'onClick'");
    target.type2 = Utils.castView(view, R.id.type2, "field 'type2'", TextView.class);
    type2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.type1, "field 'type1' and method 'onClick'");
    target.type1 = Utils.castView(view, R.id.type1, "field 'type1'", TextView.class);
    type1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The menu and reader views have no field in the fragment; only their listener is bound.
    view = Utils.findRequiredView(source, R.id.menu1, "method 'onClick'");
    menu1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu2, "method 'onClick'");
    menu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.reader, "method 'onClick'");
    readerView = view;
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
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the fragment object lives on.
    target.topbar = null;
    target.list = null;
    target.img = null;
    target.img1 = null;
    target.title = null;
    target.miaoshu = null;
    target.name = null;
    target.type2 = null;
    target.type1 = null;

    // Each listener's anonymous class captures target, so it is removed to stop the views from
    // keeping the fragment reachable.
    img1View.setOnClickListener(null);
    img1View = null;
    titleView.setOnClickListener(null);
    titleView = null;
    miaoshuView.setOnClickListener(null);
    miaoshuView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    type2View.setOnClickListener(null);
    type2View = null;
    type1View.setOnClickListener(null);
    type1View = null;
    menu1View.setOnClickListener(null);
    menu1View = null;
    menu2View.setOnClickListener(null);
    menu2View = null;
    readerView.setOnClickListener(null);
    readerView = null;
  }
}
