/*
 * Lists inspection points as numbered rows with a name, a code, a delete button and, in drag mode,
 * a drag handle. Outside drag mode, a row whose point id matches an object id in errorList gets a
 * highlighted background. onBindViewHolder reads the drag flag fixed at construction and the
 * errorList set later. Delete taps go to mOnItemClickLitener with the row position. makeIds turns
 * the current order of the data into a comma-separated id string.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.InspectionPoint;
import com.renroria.yunlong.bean.PatrolPlanObject;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.List;

public class InspectionPointAdapter extends BaseRecyclerViewAdapter<InspectionPoint> {

    private List<PatrolPlanObject> errorList;

    /**
     * Setting a new list rebinds every row so the highlighting follows the new entries.
     */
    public void setErrorList(List<PatrolPlanObject> errorList) {
        this.errorList = errorList;
        notifyDataSetChanged();
    }

    private boolean drag = false;//是否可拖动

    public InspectionPointAdapter(Context context, boolean drag) {
        super(context);
        this.drag = drag;
    }

    @Override
    public long getItemId(int position) {
        // Ids and view types both equal the position. Since RecyclerView reuses a holder only for
        // the same view type, each holder is only ever bound at its own position.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_drag_inspection_point_content, parent, false);
        return new ViewContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewContentHolder) {
            InspectionPoint inspectionPoint = getItem(position);
            ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
            viewContentHolder.tvName.setText(StringUtils.value(inspectionPoint.getPointName()));//巡检点名称
            viewContentHolder.tvCode.setText(StringUtils.value(inspectionPoint.getPointCode()));//巡检点编号
            // Numbering starts at 1 from the row position, so it follows the current order of the
            // data.
            viewContentHolder.tvNumber.setText(StringUtils.value(position + 1));//巡检点序号
            // The delete tap reports the position captured at bind time.
            viewContentHolder.ivDelete.setOnClickListener(view -> {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(view, position);
                }
            });

            // In drag mode the error highlighting is skipped entirely, so the container background
            // is left as it was.
            if (drag) {
                viewContentHolder.ivDrag.setVisibility(View.VISIBLE);
            } else {
                viewContentHolder.ivDrag.setVisibility(View.GONE);
                //巡检对象异常时标识
                if (CollectionUtil.isNotEmpty(errorList)) {
                    // For errorList [A, B] and point id B: at i=0 there is no match and the plain
                    // selector_user_header background is set; at i=1 it matches, sets
                    // selector_round_red and stops. With no match, every pass sets the plain
                    // background.
                    for (int i = 0; i < errorList.size(); i++) {
                        if (inspectionPoint.getPointId().equals(errorList.get(i).getObjectId())) {
                            viewContentHolder.container.setBackgroundResource(R.drawable.selector_round_red);
                            break;
                        }
                        //异常id没对上
                        viewContentHolder.container.setBackgroundResource(R.drawable.selector_user_header);
                    }
                }
            }
        }
    }

    public String makeIds() {
        StringBuilder pointIds = new StringBuilder();//巡检点id
        // For ids a, b, c the builder holds "a,b,c," and the trailing comma is then cut, giving
        // "a,b,c". An empty list gives an empty string.
        for (int i = 0; i < CollectionUtil.getCount(getData()); i++) {
            pointIds.append(StringUtils.value(getItem(i).getPointId()));
            pointIds.append(",");
        }
        if (pointIds.toString().endsWith(",")) {
            //去除最后一个，
            pointIds = pointIds.replace(pointIds.lastIndexOf(","), pointIds.length(), "");
        }
        return pointIds.toString();
    }

    /**
     * Holds the six row views. ButterKnife.bind fills them through
     * InspectionPointAdapter$ViewContentHolder_ViewBinding.
     */
    static class ViewContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.iv_drag)
        ImageView ivDrag;
        @BindView(R.id.container)
        LinearLayout container;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        public ViewContentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
