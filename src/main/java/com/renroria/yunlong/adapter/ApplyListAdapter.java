/*
 * Shows a mixed list of ApplyListBean.RowsBean orders in a RecyclerView, with one card layout per
 * order type. getItemViewType parses each row's order type string into the view type.
 * onCreateViewHolder inflates the matching layout and wraps it in one of eight holder classes.
 * onBindViewHolder then formats the row's fields and writes them into whichever holder arrives,
 * found by instanceof. The view-type constants link the first two steps and the holder classes
 * link the last two, so a new order type needs a constant, a case, a layout, a holder and a bind
 * branch.
 */
package com.renroria.yunlong.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.ApplyListBean;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class ApplyListAdapter extends BaseRecyclerViewAdapter<ApplyListBean.RowsBean> {

    /**
     * Kept for LayoutInflater and for the bare View of the fallback holder; the same context is
     * also handed to the base adapter.
     */
    private Context context;
    /**
     * These values must match the order type strings the rows carry; 7 has no constant, so a row
     * of type "7" gets an empty holder.
     */
    private final int type_lingyong = 1;
    /**
     * These serve as case labels in onCreateViewHolder, so they must stay compile-time constants.
     * Their values must equal the numbers getItemViewType parses; for example, an order type of
     * "8" selects type_diaobo.
     */
    private final int type_weixiu = 2;
    private final int type_jieyong = 3;
    private final int type_tuiku = 4;
    private final int type_baofei = 5;
    private final int type_biangeng = 6;
    private final int type_diaobo = 8;
    private final int type_guihuan = 9;
    private ItemClickListener listener;


    public ApplyListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the int returned by getItemViewType, so each case is chosen by the order
        // type of the row that needs a new holder. RecyclerView then reuses that holder for later
        // rows of the same type.
        switch (viewType) {
            case type_lingyong: {
                // attachToRoot is false, so the row takes its layout params from parent without
                // being added to it. RecyclerView adds the view itself, and a view already
                // attached to parent would make that fail.
                View view = LayoutInflater.from(context).inflate(R.layout.item_apply_lingyong, parent, false);
                return new LingYongViewHolder(view);
            }
            case type_weixiu: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_apply_weixiu, parent, false);
                return new WeiXiuViewHolder(view);
            }
            case type_jieyong: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_apply_jieyong, parent, false);
                return new JieYongViewHolder(view);
            }
            case type_tuiku: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_apply_tuiku, parent, false);
                return new TuiKuViewHolder(view);
            }
            case type_baofei: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_apply_baofei, parent, false);
                return new BaoFeiViewHolder(view);
            }
            case type_biangeng: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_apply_biangeng, parent, false);
                return new BiangengViewHolder(view);
            }
            case type_diaobo: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_apply_diaobo, parent, false);
                return new DiaoBoViewHolder(view);
            }
            case type_guihuan: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_apply_guihuan, parent, false);
                return new GuiHuanViewHolder(view);
            }
            // An order type outside the listed cases gets an empty view, since RecyclerView fails
            // when onCreateViewHolder returns no holder.
            default:
                return new RecyclerView.ViewHolder(new View(context)) {
                };
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Parses the row's order type text as a decimal int; for example, "3" gives 3 and the
        // JieYong layout. Integer.valueOf throws NumberFormatException for null, empty or
        // non-numeric text, so every row must carry a numeric order type.
        return Integer.valueOf(getItem(position).getOrderType());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Each displayed string falls back to "--" when StringUtils.isEmpty reports the field
        // empty, so the card shows "--" instead of a blank slot.
        String startTime = StringUtils.isEmpty(getItem(position).getApplyTime()) ? "--" : getItem(position).getApplyTime();
        // String.replace swaps every 'T', not only the first, turning an ISO-style timestamp whose
        // date and time are joined by 'T' into a space-separated one. The "--" default contains no
        // 'T' and passes through unchanged.
        if (StringUtils.value(startTime).contains("T")) {
            startTime = startTime.replace("T", " ");
        }
        String person = StringUtils.isEmpty(getItem(position).getApplyUserName()) ? "--" : getItem(position).getApplyUserName();
        String area = StringUtils.isEmpty(getItem(position).getAreaName()) ? "" : getItem(position).getAreaName();
        // The asset number goes through StringUtils.value rather than the isEmpty check with a
        // "--" fallback used for the other fields.
        String asset = StringUtils.value(getItem(position).getAssetNum());
        String backTime = StringUtils.isEmpty(getItem(position).getBackTime()) ? "--" : getItem(position).getBackTime();
        if (StringUtils.value(backTime).contains("T")) {
            backTime = backTime.replace("T", " ");
        }
        String backPerson = StringUtils.isEmpty(getItem(position).getBackUserName()) ? "" : getItem(position).getBackUserName();
        String createTime = StringUtils.isEmpty(getItem(position).getCreateTime()) ? "--" : getItem(position).getCreateTime();
        if (StringUtils.value(createTime).contains("T")) {
            createTime = createTime.replace("T", " ");
        }
        String endTime = StringUtils.isEmpty(getItem(position).getExpectEndTime()) ? "--" : getItem(position).getExpectEndTime();
        if (StringUtils.value(endTime).contains("T")) {
            endTime = endTime.replace("T", " ");
        }
        String applyName = StringUtils.isEmpty(getItem(position).getOrderNumber()) ? "--" : getItem(position).getOrderNumber();
        // status keeps the raw code. It is turned into a label and a background only after the
        // holder is known, in the switch below.
        String status = StringUtils.isEmpty(getItem(position).getOrderStatus()) ? "--" : getItem(position).getOrderStatus();
        String reason = StringUtils.isEmpty(getItem(position).getRemark()) ? "" : getItem(position).getRemark();
        String department = StringUtils.isEmpty(getItem(position).getCallInDepartmentName()) ? "--" : getItem(position).getCallInDepartmentName();
        // Stays null for the fallback holder, whose empty View has no status badge, so the status
        // switch below is skipped for it.
        TextView txtStatus = null;
        // Each branch writes only the views its holder binds. The name line is a fixed per-type
        // label, a space, then the order number or "--". Person and startTime go to every card,
        // asset to all but BiangengViewHolder, endTime only to the LingYong, WeiXiu and JieYong
        // holders.
        if (holder instanceof LingYongViewHolder) {
            ((LingYongViewHolder) holder).applyName.setText("领用单 " + applyName);
            ((LingYongViewHolder) holder).tvTextPerson.setText(person);
            ((LingYongViewHolder) holder).tvTextAsset.setText(asset);
            ((LingYongViewHolder) holder).tvTextStartTime.setText(startTime);
            ((LingYongViewHolder) holder).tvTextEndTime.setText(endTime);
            // Each branch hands its applyStatus view to txtStatus, so one status switch serves all
            // eight card types.
            txtStatus = ((LingYongViewHolder) holder).applyStatus;
        } else if (holder instanceof WeiXiuViewHolder) {
            ((WeiXiuViewHolder) holder).applyName.setText("维修单 " + applyName);
            ((WeiXiuViewHolder) holder).tvTextPerson.setText(person);
            ((WeiXiuViewHolder) holder).tvTextAsset.setText(asset);
            ((WeiXiuViewHolder) holder).tvTextStartTime.setText(startTime);
            ((WeiXiuViewHolder) holder).tvTextEndTime.setText(endTime);
            txtStatus = ((WeiXiuViewHolder) holder).applyStatus;
        } else if (holder instanceof JieYongViewHolder) {
            ((JieYongViewHolder) holder).applyName.setText("借用单 " + applyName);
            ((JieYongViewHolder) holder).tvTextPerson.setText(person);
            ((JieYongViewHolder) holder).tvTextAsset.setText(asset);
            ((JieYongViewHolder) holder).tvTextStartTime.setText(startTime);
            ((JieYongViewHolder) holder).tvTextEndTime.setText(endTime);
            txtStatus = ((JieYongViewHolder) holder).applyStatus;
        } else if (holder instanceof TuiKuViewHolder) {
            ((TuiKuViewHolder) holder).applyName.setText("退库单 " + applyName);
            ((TuiKuViewHolder) holder).tvTextPerson.setText(person);
            ((TuiKuViewHolder) holder).tvTextAsset.setText(asset);
            ((TuiKuViewHolder) holder).tvTextStartTime.setText(startTime);
            txtStatus = ((TuiKuViewHolder) holder).applyStatus;
        } else if (holder instanceof BaoFeiViewHolder) {
            ((BaoFeiViewHolder) holder).applyName.setText("报废单 " + applyName);
            ((BaoFeiViewHolder) holder).tvTextPerson.setText(person);
            ((BaoFeiViewHolder) holder).tvTextAsset.setText(asset);
            ((BaoFeiViewHolder) holder).tvTextStartTime.setText(startTime);
            txtStatus = ((BaoFeiViewHolder) holder).applyStatus;
        } else if (holder instanceof BiangengViewHolder) {
            ((BiangengViewHolder) holder).applyName.setText("信息变更单 " + applyName);
            ((BiangengViewHolder) holder).tvTextPerson.setText(person);
            ((BiangengViewHolder) holder).tvTextStartTime.setText(startTime);
            txtStatus = ((BiangengViewHolder) holder).applyStatus;
        } else if (holder instanceof DiaoBoViewHolder) {
            ((DiaoBoViewHolder) holder).applyName.setText("调拨单 " + applyName);
            ((DiaoBoViewHolder) holder).tvTextPerson.setText(person);
            ((DiaoBoViewHolder) holder).tvTextAsset.setText(asset);
            ((DiaoBoViewHolder) holder).tvTextStartTime.setText(startTime);
            ((DiaoBoViewHolder) holder).tvTextDepartment.setText(department);
            // Only DiaoBoViewHolder gets the department name. Its title views, parent and
            // relativeLayout are not written here and keep what item_apply_diaobo sets.
            txtStatus = ((DiaoBoViewHolder) holder).applyStatus;
        } else if (holder instanceof GuiHuanViewHolder) {
            ((GuiHuanViewHolder) holder).applyName.setText("归还单 " + applyName);
            ((GuiHuanViewHolder) holder).tvTextPerson.setText(person);
            ((GuiHuanViewHolder) holder).tvTextAsset.setText(asset);
            ((GuiHuanViewHolder) holder).tvTextStartTime.setText(startTime);
            txtStatus = ((GuiHuanViewHolder) holder).applyStatus;
        }


        if (txtStatus != null) {
            // Maps status codes to a label and a badge: "1" and "3" share one background, "2" has
            // its own, and "4" to "6" share a third. Any other code, including the "--"
            // placeholder, matches no case and leaves the badge's current text and background; on
            // a reused holder, those belong to the row it last showed.
            switch (status) {
                case "1":
                    txtStatus.setText("待审核");
                    txtStatus.setBackgroundResource(R.drawable.shape_card_corner_e64545);
                    break;
                case "2":
                    txtStatus.setText("通过");
                    txtStatus.setBackgroundResource(R.drawable.shape_card_corner_76c56d);
                    break;
                case "3":
                    txtStatus.setText("不通过");
                    txtStatus.setBackgroundResource(R.drawable.shape_card_corner_e64545);
                    break;
                case "4":
                    txtStatus.setText("归还");
                    txtStatus.setBackgroundResource(R.drawable.shape_card_corner_e9981f);
                    break;
                case "5":
                    txtStatus.setText("完成");
                    txtStatus.setBackgroundResource(R.drawable.shape_card_corner_e9981f);
                    break;
                case "6":
                    txtStatus.setText("还原");
                    txtStatus.setBackgroundResource(R.drawable.shape_card_corner_e9981f);
                    break;
            }
        }

        // Set again on every bind, so a reused holder reports its current row. The lambda captures
        // the position passed to this call and forwards it, with itemView, to mOnItemClickLitener
        // from BaseRecyclerViewAdapter.
        holder.itemView.setOnClickListener((View v) ->
                mOnItemClickLitener.onItemClick(holder.itemView, position)
        );
    }

    static class LingYongViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fields stay package-private because the binding class assigns them directly from the
         * same package.
         */
        @BindView(R.id.apply_name)
        TextView applyName;
        @BindView(R.id.apply_status)
        TextView applyStatus;
        @BindView(R.id.tv_text_person)
        TextView tvTextPerson;
        @BindView(R.id.tv_text_asset)
        TextView tvTextAsset;
        @BindView(R.id.tv_text_start_time)
        TextView tvTextStartTime;
        @BindView(R.id.tv_text_end_time)
        TextView tvTextEndTime;

        LingYongViewHolder(View view) {
            super(view);
            // Binding runs in the constructor, so every field is set before onBindViewHolder can
            // touch it; the returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same six views as LingYongViewHolder, read from item_apply_weixiu; onBindViewHolder fills
     * them in the same way apart from the label.
     */
    static class WeiXiuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.apply_name)
        TextView applyName;
        @BindView(R.id.apply_status)
        TextView applyStatus;
        @BindView(R.id.tv_text_person)
        TextView tvTextPerson;
        @BindView(R.id.tv_text_asset)
        TextView tvTextAsset;
        @BindView(R.id.tv_text_start_time)
        TextView tvTextStartTime;
        @BindView(R.id.tv_text_end_time)
        TextView tvTextEndTime;

        WeiXiuViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Like LingYongViewHolder but without an end-time view, matching item_apply_tuiku.
     */
    static class TuiKuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.apply_name)
        TextView applyName;
        @BindView(R.id.apply_status)
        TextView applyStatus;
        @BindView(R.id.tv_text_person)
        TextView tvTextPerson;
        @BindView(R.id.tv_text_asset)
        TextView tvTextAsset;
        @BindView(R.id.tv_text_start_time)
        TextView tvTextStartTime;

        TuiKuViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same five views as TuiKuViewHolder, read from item_apply_baofei.
     */
    static class BaoFeiViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.apply_name)
        TextView applyName;
        @BindView(R.id.apply_status)
        TextView applyStatus;
        @BindView(R.id.tv_text_person)
        TextView tvTextPerson;
        @BindView(R.id.tv_text_asset)
        TextView tvTextAsset;
        @BindView(R.id.tv_text_start_time)
        TextView tvTextStartTime;

        BaoFeiViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same six views as LingYongViewHolder, read from item_apply_jieyong.
     */
    static class JieYongViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.apply_name)
        TextView applyName;
        @BindView(R.id.apply_status)
        TextView applyStatus;
        @BindView(R.id.tv_text_person)
        TextView tvTextPerson;
        @BindView(R.id.tv_text_asset)
        TextView tvTextAsset;
        @BindView(R.id.tv_text_start_time)
        TextView tvTextStartTime;
        @BindView(R.id.tv_text_end_time)
        TextView tvTextEndTime;

        JieYongViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The only holder without an asset view, so onBindViewHolder skips the asset number for it.
     */
    static class BiangengViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.apply_name)
        TextView applyName;
        @BindView(R.id.apply_status)
        TextView applyStatus;
        @BindView(R.id.tv_text_person)
        TextView tvTextPerson;
        @BindView(R.id.tv_text_start_time)
        TextView tvTextStartTime;

        BiangengViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Also binds the title views and the two container layouts of item_apply_diaobo.
     * onBindViewHolder writes only the name, status, person, asset, start time and department
     * views.
     */
    static class DiaoBoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.apply_name)
        TextView applyName;
        @BindView(R.id.apply_status)
        TextView applyStatus;
        @BindView(R.id.tv_title_person)
        TextView tvTitlePerson;
        @BindView(R.id.tv_text_person)
        TextView tvTextPerson;
        @BindView(R.id.tv_title_asset)
        TextView tvTitleAsset;
        @BindView(R.id.tv_text_asset)
        TextView tvTextAsset;
        @BindView(R.id.tv_title_start_time)
        TextView tvTitleStartTime;
        @BindView(R.id.tv_text_start_time)
        TextView tvTextStartTime;
        @BindView(R.id.tv_title_department)
        TextView tvTitleDepartment;
        @BindView(R.id.tv_text_department)
        TextView tvTextDepartment;
        @BindView(R.id.parent)
        ConstraintLayout parent;
        @BindView(R.id.relativeLayout)
        RelativeLayout relativeLayout;

        DiaoBoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 归还
     */
    static class GuiHuanViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same five views as TuiKuViewHolder, read from item_apply_guihuan.
         */
        @BindView(R.id.apply_name)
        TextView applyName;
        @BindView(R.id.apply_status)
        TextView applyStatus;
        @BindView(R.id.tv_text_person)
        TextView tvTextPerson;
        @BindView(R.id.tv_text_asset)
        TextView tvTextAsset;
        @BindView(R.id.tv_text_start_time)
        TextView tvTextStartTime;

        GuiHuanViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback typed with the row bean itself instead of a position; setListener stores an
     * instance in listener.
     */
    public interface ItemClickListener {
        void onItemClick(ApplyListBean.RowsBean entity);
    }
}
