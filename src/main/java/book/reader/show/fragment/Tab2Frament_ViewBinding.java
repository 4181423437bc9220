/*
 * Binds Tab2Frament's header, grid and top bar views to its fields by id, and sends clicks on the
 * four header views to target.onClick. The constructor must run before the fragment reads any
 * bound field. unbind sets those fields to null, detaches the click listeners and can run only
 * once.
 */
package book.reader.show.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import book.reader.show.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab2Frament_ViewBinding implements Unbinder {
  private Tab2Frament target;

  /**
   * Kept so unbind can remove the click listeners it attached; the fields on target are set to
   * null separately.
   */
  private View imgView;
  private View titleView;
  private View miaoshuView;
  private View nameView;

  public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
    this.target = target;

    View view;
    // The description text appears in the exception ButterKnife throws when the layout has no view
    // with this id.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", QMUIRadiusImageView2.class);
    imgView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one fast double
    // tap does not call onClick twice.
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
    // The list and the top bar are bound without listeners because the fragment sets up their
    // handlers in code.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    Tab2Frament target = this.target;
    // A null target means unbind has already run; calling it a second time throws instead of
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.miaoshu = null;
    target.name = null;
    target.list = null;
    target.topbar = null;

    // Detaching the listeners stops the views from holding on to the target through the anonymous
    // classes.
    imgView.setOnClickListener(null);
    imgView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    miaoshuView.setOnClickListener(null);
    miaoshuView = null;
    nameView.setOnClickListener(null);
    nameView = null;
  }
}
