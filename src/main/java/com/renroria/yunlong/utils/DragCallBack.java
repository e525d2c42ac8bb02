package com.renroria.yunlong.utils;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.Collections;
import java.util.List;

/**
 * 拖动排序：长按列表项上下拖动，松手处即新位置，适配器的数据顺序随之交换。
 */
public class DragCallBack extends ItemTouchHelper.Callback {

    /**
     * Kept to reach the adapter; onMove uses this field, not its own recyclerView parameter.
     */
    private final RecyclerView recyclerView;

    public DragCallBack(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Up and down drags only; the swipe flags are 0, so onSwiped never fires.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Positions can be NO_POSITION (-1) while a layout is pending; the check below rejects
        // them.
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        RecyclerView.Adapter<?> adapter = this.recyclerView.getAdapter();
        // Only BaseRecyclerViewAdapter exposes a data list to reorder; with any other adapter the
        // move is refused.
        if (!(adapter instanceof BaseRecyclerViewAdapter) || from < 0 || to < 0) {
            return false;
        }
        List<?> data = ((BaseRecyclerViewAdapter<?>) adapter).getData();
        // Positions outside the data list refuse the move instead of throwing in swap.
        if (data == null || from >= data.size() || to >= data.size()) {
            return false;
        }
        // A swap equals a move only for neighbouring positions. For farther targets the two items
        // trade places and the items between them stay where they are.
        Collections.swap(data, from, to);
        // The data changes first and notifyItemMoved follows, so the view animates to the already
        // reordered list.
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Dragging starts on a long press, so no separate drag handle is needed.
        return true;
    }
}
