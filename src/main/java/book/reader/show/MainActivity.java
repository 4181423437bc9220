/*
 * Main screen that pairs a four-tab QMUITabSegment with a non-swipeable QMUIViewPager holding four
 * fragments, then shows ads. init runs initTabs before initPages because setupWithViewPager links
 * the pager to the tabs already added and matches them to pages by index: tab 0 home, 1 reader, 2
 * reading notes, 3 settings. Ad display comes last and is skipped entirely when AdConfig.adDisable
 * is set.
 */
package book.reader.show;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import book.reader.show.ad.AdActivity;
import book.reader.show.ad.AdConfig;
import book.reader.show.ad.AdManager;
import book.reader.show.base.BaseFragment;
import book.reader.show.fragment.HomeFrament;
import book.reader.show.fragment.SettingFragment;
import book.reader.show.fragment.Tab2Frament;
import book.reader.show.fragment.Tab3Frament;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AdActivity {
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Fragments are created once in initPages, and the adapter holds this same list, so index i is
     * both the page and the tab at position i.
     */
    private ArrayList<BaseFragment> mPages;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initPages();
        showDialogAd();
    }

    private void showDialogAd() {
        if (AdConfig.adDisable) {
            return;
        }
        // A vacation value of 2 also loads a full-screen video ad; any other value shows only the
        // banners.
        if (AdConfig.vacation == 2) {
            AdManager.getInstance().setActivity(this).loadFullVideoAd(false);
        }
        // The second banner container is not a bound field, so it is looked up here by id.
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView2));
    }

    private void initTabs() {
        // One builder is reused for all four tabs: the typeface, text size and icon scale set here
        // carry into every build, while each tab overrides its drawables and text before build.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.0F)
                .setTextSize(QMUIDisplayHelper.sp2px(this, 10), QMUIDisplayHelper.sp2px(this, 10))
                .setDynamicChangeIconColor(false);

        QMUITab tab1 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor)).
                setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel))
                .setText("首页").setDynamicChangeIconColor(false).skinChangeWithTintColor(false).build(this);
        QMUITab tab2 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor)).
                setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel))
                .setText("阅读器").setDynamicChangeIconColor(false).skinChangeWithTintColor(false).build(this);
        QMUITab tab3 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor)).
                setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel))
                .setText("阅读笔记").setDynamicChangeIconColor(false).skinChangeWithTintColor(false).build(this);
        QMUITab tab4 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor)).
                setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel))
                .setText("我的").setDynamicChangeIconColor(false).skinChangeWithTintColor(false).build(this);
        // The order of addTab fixes the tab indices, which must stay in the same order as mPages.
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        tabSegment.notifyDataChanged();
    }

    private void initPages() {
        mPages = new ArrayList<>();
        mPages.add(new HomeFrament());
        mPages.add(new Tab2Frament());
        mPages.add(new Tab3Frament());
        mPages.add(new SettingFragment());
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), mPages));
        // With swiping off, pages change only when a tab is tapped.
        viewPager.setSwipeable(false);
        // Passing false keeps the tabs built in initTabs instead of taking titles from the
        // adapter.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    /**
     * Serves fragments straight from the list by position; the page count is the list size, four
     * here.
     */
    private class PageAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> list;

        public PageAdapter(FragmentManager fm, List<BaseFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
}
