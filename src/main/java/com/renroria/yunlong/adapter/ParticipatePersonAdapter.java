/*
 * Lists participants as checkable rows. Each RowsBean in the base adapter's data carries its own
 * checked flag. setCheckList marks the rows whose employee id is in a given list and stores the
 * current user id. onBindViewHolder draws the check icon from each flag and passes row taps to an
 * ItemClickListener. setCheckUser flips one row's flag and redraws that row. When defaultCheck is
 * on, the current user's row is drawn as fixed and forced to checked during bind.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.ParticipatePersonBean;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.List;

public class ParticipatePersonAdapter extends BaseRecyclerViewAdapter<ParticipatePersonBean.RowsBean> {

    private boolean defaultCheck = false;
    private Context mContext;
    private ItemClickListener listener;
    /**
     * Set only through setCheckList, and null until then, so the fixed-row branch in
     * onBindViewHolder cannot run before that call.
     */
    private String currentUserId;

    public ParticipatePersonAdapter(Context mContext, boolean defaultCheck) {
        super(mContext);
        this.mContext = mContext;
        this.defaultCheck = defaultCheck;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * For each id, this scans every row, so the cost is ids times rows. It only sets flags to
     * checked and never clears them. Duplicate ids just set the same flag again. For example, ids
     * ["7"] and rows with employee ids 7 and 9 check only the first row. A null list skips the
     * marking, but the user id is still stored and the view is still refreshed.
     */
    public void setCheckList(List<String> list, String userId) {
        if (list != null) {
            for (String EmployeeId : list) {
                for (int i = 0; i < CollectionUtil.getCount(getData()); i++) {
                    ParticipatePersonBean.RowsBean rowsBean = getData().get(i);
                    // Each entry in the list must be non-null, because equals is called on the
                    // entry itself.
                    if (EmployeeId.equals(StringUtils.value(rowsBean.getEmployeeId()))) {
                        rowsBean.setChecked(true);
                    }
                }
            }
        }
        this.currentUserId = userId;
        notifyDataSetChanged();
    }

    @Override
    public void setData(List<ParticipatePersonBean.RowsBean> list) {
        super.setData(list);
    }

    public boolean isDefaultCheck() {
        return defaultCheck;
    }

    public void setDefaultCheck(boolean defaultCheck) {
        this.defaultCheck = defaultCheck;
    }

    /**
     * Flips the flag of the row at position, which must lie within the data, and asks the base
     * adapter to redraw just that row.
     */
    public void setCheckUser(int position) {
        ParticipatePersonBean.RowsBean rowsBean = getData().get(position);
        if (rowsBean.isChecked()) {
            rowsBean.setChecked(false);
        } else {
            rowsBean.setChecked(true);
        }
        notifyMyItemChanged(position);
    }

    public boolean isCheckUser(int position) {
        return getData().get(position).isChecked();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout_ attributes are not resolved against the
        // RecyclerView.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_participate_person, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ParticipatePersonBean.RowsBean rowsBean = getData().get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.userName.setText(StringUtils.value(rowsBean.getName()));
            // Shows "--" only when both parts are empty. Otherwise department and group are joined
            // with a slash, even when one of them is empty.
            if (StringUtils.isEmpty(rowsBean.getDepartmentName()) && StringUtils.isEmpty(rowsBean.getGroupName())) {
                viewHolder.userGroup.setText("--");
            } else {
                viewHolder.userGroup.setText(StringUtils.value(rowsBean.getDepartmentName()) + "/" + StringUtils.value(rowsBean.getGroupName()));
            }
            // The tap reports the bean and the position captured at this bind.
            viewHolder.parent.setOnClickListener(view -> {
                if (listener != null) {
                    listener.checkItem(rowsBean, position);
                }
            });

            if (rowsBean.isChecked())
                viewHolder.checkStatus.setImageResource(R.mipmap.check02);
            else
                viewHolder.checkStatus.setImageResource(R.mipmap.check03);

            // When default check is on, the current user is shown as fixed: a distinct icon, no
            // click handler and a status badge. A null employee id never matches.
            if (currentUserId != null && currentUserId.equals(rowsBean.getEmployeeId()) && defaultCheck) {
                viewHolder.checkStatus.setImageResource(R.mipmap.check01);
                viewHolder.parent.setOnClickListener(null);
                viewHolder.userStatus.setVisibility(View.VISIBLE);
                viewHolder.userStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_current));
                // setCheckUser toggles the flag, so it runs only while the flag is unchecked. The
                // row redrawn next is then already checked and does not flip back on every bind.
                if (!isCheckUser(position)) {
                    setCheckUser(position);
                }
            } else {
                // Hiding the badge here stops a recycled holder that once showed the current user
                // from keeping the badge on another row.
                viewHolder.userStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Static, so it holds no reference to the adapter. Its fields are filled by the generated
     * ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.check_status)
        ImageView checkStatus;
        @BindView(R.id.user_header)
        ImageView userHeader;
        @BindView(R.id.et_user_name)
        TextView userName;
        @BindView(R.id.user_group)
        TextView userGroup;
        @BindView(R.id.user_status)
        TextView userStatus;
        @BindView(R.id.parent)
        ConstraintLayout parent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemClickListener {
        void checkItem(ParticipatePersonBean.RowsBean rowsBean, int position);
    }
}
