/*
 * Lists authorities, marks each as chosen or not, and reports taps to a SelectListenter. refresh
 * replaces the list and redraws every row. onBindViewHolder reads the selection from the static
 * AuthorityChooseActivity.groupAuthorityMap, keyed by the row id as text. The adapter never writes
 * that map, so once a listener changes it, refresh or a data-set notification is needed before the
 * marks change.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.news.AuthorityChooseActivity;
import com.renroria.yunlong.bean.AuthorityBean;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;

import java.util.List;

public class SelectAuthorityAdapter extends RecyclerView.Adapter<SelectAuthorityAdapter.ViewHolder> {
    /**
     * The caller's list is kept by reference; items are read only when rows bind.
     */
    private List<AuthorityBean.RowsBean> mList;

    private Context mContext;
    public SelectListenter listenter;

    public SelectAuthorityAdapter(Context context) {
        this.mContext = context;
    }

    public void setListenter(SelectListenter listenter) {
        this.listenter = listenter;
    }

    public void refresh(List<AuthorityBean.RowsBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * 判断此权限是否已被选中
     *
     * @param extPartNum 权限 id
     * @return 已选中返回 true
     */
    private boolean hasGroup(String extPartNum) {
        // While the map is null, every row shows as unchosen.
        if (AuthorityChooseActivity.groupAuthorityMap == null) {
            return false;
        }
        // An id counts as chosen only when its mapped value, run through StringUtils.value, has
        // non-zero length; a value of "" means not chosen.
        return StringUtils.value(AuthorityChooseActivity.groupAuthorityMap
                .get(extPartNum)).length() == 0 ? false : true;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_authority_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String name = StringUtils.value(mList.get(position).getDataAuthName());
        // The id as text is both the map key checked below and the value handed to onSelect.
        String id =  String.valueOf(mList.get(position).getId());
        holder.tvFunctionName.setText(name);
        // The image is set in both branches, so a recycled holder never keeps the previous row's
        // mark.
        if(hasGroup(id)){
            holder.ivFunctionChecke.setImageResource(R.mipmap.check02);
        } else {
            holder.ivFunctionChecke.setImageResource(R.mipmap.check03);
        }
        // The tap passes the id and name captured at bind time; nothing in the adapter changes the
        // selection.
        holder.itemFunction.setOnClickListener(v -> listenter.onSelect(id,name));
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.getCount(mList);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_function_name)
        TextView tvFunctionName;
        @BindView(R.id.iv_function_checke)
        ImageView ivFunctionChecke;
        @BindView(R.id.item_function)
        LinearLayout itemFunction;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface SelectListenter {
        void onSelect(String id,String name);
    }

}
