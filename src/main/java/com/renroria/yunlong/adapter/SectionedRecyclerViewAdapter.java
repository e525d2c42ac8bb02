package com.renroria.yunlong.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分组列表适配器：每组依次为组头、组内各项、（可选的）组尾。子类给出组数、每组项数、是否有组尾，
 * 以及三种行的 ViewHolder 的创建和绑定；H 组头，VH 组内项，F 组尾。
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view types are negative. onCreateItemViewHolder always receives TYPE_ITEM (-3) as its
     * viewType.
     */
    private static final int TYPE_SECTION_HEADER = -1;
    private static final int TYPE_SECTION_FOOTER = -2;
    private static final int TYPE_ITEM = -3;

    /**
     * 每个位置所属的组、在组内的序号（组头组尾为 -1）和行类型，由 setupIndices 按当前数据算出。
     */
    private int[] sectionForPosition = new int[0];
    private int[] positionWithinSection = new int[0];
    private int[] typeForPosition = new int[0];

    @Override
    public int getItemCount() {
        // The tables are rebuilt on every count request, so they always match the subclass's
        // current data. Each rebuild costs one pass over all rows.
        setupIndices();
        return typeForPosition.length;
    }

    private void setupIndices() {
        int sections = getSectionCount();
        int count = 0;
        // Every section has a header, even when it is empty. For example, sections of (3 items,
        // footer) and (0 items, no footer) give 5 + 1 = 6 rows.
        for (int s = 0; s < sections; s++) {
            count += 1 + getItemCountForSection(s) + (hasFooterInSection(s) ? 1 : 0);
        }
        sectionForPosition = new int[count];
        positionWithinSection = new int[count];
        typeForPosition = new int[count];
        int index = 0;
        for (int s = 0; s < sections; s++) {
            // Headers and footers store -1 as their position within the section.
            index = setRow(index, s, -1, TYPE_SECTION_HEADER);
            for (int i = 0, items = getItemCountForSection(s); i < items; i++) {
                index = setRow(index, s, i, TYPE_ITEM);
            }
            if (hasFooterInSection(s)) {
                index = setRow(index, s, -1, TYPE_SECTION_FOOTER);
            }
        }
    }

    private int setRow(int index, int section, int position, int type) {
        sectionForPosition[index] = section;
        positionWithinSection[index] = position;
        typeForPosition[index] = type;
        return index + 1;
    }

    private int typeAt(int position) {
        // A position past the table forces a rebuild. If it is still out of range afterwards, the
        // array access throws.
        if (position >= typeForPosition.length) {
            setupIndices();
        }
        return typeForPosition[position];
    }

    public boolean isSectionHeaderPosition(int position) {
        return typeAt(position) == TYPE_SECTION_HEADER;
    }

    public boolean isSectionFooterPosition(int position) {
        return typeAt(position) == TYPE_SECTION_FOOTER;
    }

    @Override
    public int getItemViewType(int position) {
        return typeAt(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_SECTION_FOOTER) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = typeAt(position);
        // Read after typeAt, so any rebuild has already happened.
        int section = sectionForPosition[position];
        if (type == TYPE_SECTION_HEADER) {
            // These casts hold only if each onCreate... method returns the holder type that
            // matches its row type.
            onBindSectionHeaderViewHolder((H) holder, section);
        } else if (type == TYPE_SECTION_FOOTER) {
            onBindSectionFooterViewHolder((F) holder, section);
        } else {
            onBindItemViewHolder((VH) holder, section, positionWithinSection[position]);
        }
    }

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);
}
