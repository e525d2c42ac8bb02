// Replaces the bottombar library (github.benjamin.bottombar.NavigationController): keeps the tabs and a
// ViewPager on the same page both ways.
package github.benjamin.bottombar;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import github.benjamin.bottombar.item.BaseTabItem;

public class NavigationController {
    private final List<BaseTabItem> mItems;
    private ViewPager mViewPager;

    NavigationController(List<BaseTabItem> items) {
        mItems = items;
        for (int i = 0; i < items.size(); i++) {
            int index = i;
            items.get(i).setOnClickListener(v -> setSelect(index));
        }
        setSelect(0);
    }

    public void setSelect(int index) {
        if (index < 0 || index >= mItems.size()) return;
        for (int i = 0; i < mItems.size(); i++) mItems.get(i).setChecked(i == index);
        if (mViewPager != null && mViewPager.getCurrentItem() != index) mViewPager.setCurrentItem(index, false);
    }

    /** Tab N shows page N. */
    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelect(position);
            }
        });
        setSelect(viewPager.getCurrentItem());
    }
}
