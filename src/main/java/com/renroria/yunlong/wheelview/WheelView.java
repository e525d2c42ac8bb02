package com.renroria.yunlong.wheelview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖直排列的一列文字，显示选中项及其上下各 offset 项，停止滚动后对齐到最近的一项；
 * 点选某一项也会选中它。选中变化时回调 OnWheelViewListener。
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private static final int ITEM_HEIGHT_DP = 40;
    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_NORMAL = Color.parseColor("#BBBBBB");

    private final LinearLayout container;
    private final int itemHeight;
    private List<String> items = new ArrayList<>();
    private int offset = 1;
    private int selectedIndex;
    private int snapY;
    private OnWheelViewListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP, getResources().getDisplayMetrics());
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    /**
     * 选中项上下各显示几项（默认 1）。
     */
    public void setOffset(int offset) {
        this.offset = Math.max(offset, 0);
        setItems(items);
    }

    public void setItems(List<String> list) {
        items = list == null ? new ArrayList<>() : new ArrayList<>(list);
        container.removeAllViews();
        for (int i = 0; i < offset; i++) {
            container.addView(createItem(""));
        }
        for (int i = 0; i < items.size(); i++) {
            TextView view = createItem(items.get(i));
            int index = i;
            view.setOnClickListener(v -> setSelection(index));
            container.addView(view);
        }
        for (int i = 0; i < offset; i++) {
            container.addView(createItem(""));
        }
        setSelection(Math.min(selectedIndex, Math.max(items.size() - 1, 0)));
    }

    public List<String> getItems() {
        return items;
    }

    private TextView createItem(String text) {
        TextView view = new TextView(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setText(text);
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // 布局前的 scrollTo 按子项当时的高度被截短，布局后再滚到选中项。
        scrollTo(0, selectedIndex * itemHeight);
    }

    /**
     * 选中第 index 项并滚动到它；超出范围的序号不处理。
     */
    public void setSelection(int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        boolean changed = index != selectedIndex;
        selectedIndex = index;
        for (int i = 0; i < items.size(); i++) {
            ((TextView) container.getChildAt(i + offset)).setTextColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
        }
        scrollTo(0, index * itemHeight);
        if (changed && listener != null) {
            listener.onSelected(index, items.get(index));
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * 选中项的文字，没有选项时为 ""。
     */
    public String getSelectedItem() {
        return selectedIndex < items.size() ? items.get(selectedIndex) : "";
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // 手指离开后等惯性滚动停下，再对齐到最近的一项。
            snapY = getScrollY();
            postDelayed(this::snap, 200);
        }
        return handled;
    }

    private void snap() {
        if (getScrollY() != snapY) {
            // 200 ms 内仍在滚动：惯性滚动未停，再等一轮。
            snapY = getScrollY();
            postDelayed(this::snap, 200);
            return;
        }
        setSelection(Math.round(getScrollY() / (float) itemHeight));
        scrollTo(0, selectedIndex * itemHeight);
    }
}
