/*
 * Shows a selectable list of company rows, each with a circular text avatar, a name, a check mark
 * and a type badge chosen by the row's bind flag. Selection lives on each RowsBean: setCheckList
 * marks rows from a list of server ids, setCheckCompany flips one row, and both trigger a refresh
 * so onBindViewHolder redraws the check icon. A tap changes no state here; it only forwards the
 * row and its position to the ItemClickListener.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.bean.BelongCompnyBean;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.CircleTextImage;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.List;

/**
 * 所属单位Adapter
 */
public class BelongCompanyAdapter extends BaseRecyclerViewAdapter<BelongCompnyBean.RowsBean> {

    private Context mContext;
    private ItemClickListener listener;
    private String currentServerName;

    public BelongCompanyAdapter(Context context) {
        super(context);
        mContext = context;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置选中的数据
     * @param checkList
     */
    public void setCheckList(List<String> checkList, String currentServerName) {
        // This only sets matching rows to checked and never clears any, so rows already checked
        // stay checked; a null list just refreshes. Each id is compared with StringUtils.value of
        // the row's server id, and ids that match no row are ignored.
        if (checkList != null) {
            for (String serverId : checkList) {
                for (int i = 0; i < CollectionUtil.getCount(getData()); i++) {
                    BelongCompnyBean.RowsBean rowsBean = getData().get(i);
                    if (serverId.equals(StringUtils.value(rowsBean.getServerId()))) {
                        rowsBean.setChecked(true);
                    }
                }
            }
        }
        this.currentServerName = currentServerName;
        notifyDataSetChanged();
    }

    /**
     * 绑定公司选中切换
     * @param position
     */
    public void setCheckCompany(int position) {
        // position must be a valid index into getData(); only this one row is refreshed, not the
        // whole list.
        final BelongCompnyBean.RowsBean rowsBean = getData().get(position);
        if (rowsBean.isChecked()) {
            rowsBean.setChecked(false);
        } else {
            rowsBean.setChecked(true);
        }
        notifyMyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with no parent, so the root's layout_* attributes from the XML are
        // not applied to it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_belong_company, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        final ViewHolder holder = (ViewHolder) viewHolder;
        final BelongCompnyBean.RowsBean rowsBean = getData().get(position);
        holder.tvName.setText(rowsBean.getServerName());
        holder.ivHead.setText4CircleImage(String.valueOf(rowsBean.getServerName()));

        // 按绑定类型设置头像颜色
        if ("1".equals(rowsBean.getBindFlag())) {
            holder.ivHead.setTextCircleColor(Color.parseColor("#a9db34"));
        } else if ("2".equals(rowsBean.getBindFlag())) {
            holder.ivHead.setTextCircleColor(Color.parseColor("#ff7d8c"));
        } else {
            holder.ivHead.setTextCircleColor(Color.parseColor("#5cc9ff"));
        }

        // The bind flag picks the badge: "1" and "2" each choose between two icons depending on
        // whether the application's company type is "1", "3" has a single icon, and any other
        // value clears the badge with resource 0. The avatar colour is set again here to the same
        // value the block above chose.
        if ("1".equals(rowsBean.getBindFlag())) {
            if ("1".equals(YunLongApplication.getCompanyType())) {
                holder.ivType.setImageResource(R.mipmap.icon_company_hyfws);
            } else {
                holder.ivType.setImageResource(R.mipmap.icon_company_hyyz);
            }
            holder.ivHead.setTextCircleColor(Color.parseColor("#a9db34"));
        } else if ("2".equals(rowsBean.getBindFlag())) {
            if ("1".equals(YunLongApplication.getCompanyType())) {
                holder.ivType.setImageResource(R.mipmap.icon_company_zjfws);
            } else {
                holder.ivType.setImageResource(R.mipmap.icon_company_zjyz);
            }
            holder.ivHead.setTextCircleColor(Color.parseColor("#ff7d8c"));
        } else if ("3".equals(rowsBean.getBindFlag())) {
            holder.ivType.setImageResource(R.mipmap.icon_company_zsqy);
            holder.ivHead.setTextCircleColor(Color.parseColor("#5cc9ff"));
        } else {
            holder.ivType.setImageResource(0);
        }

        // Both branches set an icon, so a recycled holder never keeps the previous row's check
        // state.
        if (rowsBean.isChecked()) {
            holder.checkStatus.setImageResource(R.mipmap.check02);
        } else {
            holder.checkStatus.setImageResource(R.mipmap.check03);
        }
        // This runs after the clearing branch, so for bind flag "0" the badge ends up as the same
        // icon as for "3", while the avatar keeps the colour from the final else of the first
        // block.
        if ("0".equals(rowsBean.getBindFlag())) {
            holder.ivType.setImageResource(R.mipmap.icon_company_zsqy);
        }

        // The listener field is read at click time, so setListener may be called after binding; a
        // null listener makes the tap do nothing, and the position passed is the one captured when
        // this row was bound.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.checkItem(rowsBean, position);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleTextImage ivHead;
        @BindView(R.id.check_status)
        ImageView checkStatus;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.parent)
        RelativeLayout parent;
        @BindView(R.id.iv_type)
        ImageView ivType;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemClickListener {
        void checkItem(BelongCompnyBean.RowsBean rowsBean, int position);
    }
}
