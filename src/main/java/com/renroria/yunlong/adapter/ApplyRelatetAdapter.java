/*
 * Shows a RecyclerView list of ApplyInfomationCommonBean.RowsBean orders, with a separate row
 * layout and holder class for each order type. getItemViewType turns a row's orderType into an
 * int. onCreateViewHolder maps that int to a layout and a holder. onBindViewHolder then chooses
 * its branch by the holder's class, fills the order number, applicant, assetNum and times, and
 * sets a shared status badge from orderStatus. Row clicks are passed to the base adapter's
 * mOnItemClickLitener along with the bound position. The type constants, the switch in
 * onCreateViewHolder and the instanceof chain in onBindViewHolder have to agree, or a row ends up
 * with a blank view.
 */
package com.renroria.yunlong.adapter;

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
import com.renroria.yunlong.bean.ApplyInfomationCommonBean;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

public class ApplyRelatetAdapter extends BaseRecyclerViewAdapter<ApplyInfomationCommonBean.RowsBean> {


	/**
	 * Used to inflate every row layout and to build the fallback blank View. It is also handed to
	 * the base class.
	 */
	private Context context;

	public ApplyRelatetAdapter(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * A callback that receives the bean of the clicked row.
	 */
	public interface ItemClickListener {
		void onItemClick(ApplyInfomationCommonBean.RowsBean rowsBean);
	}

	private ItemClickListener listener;

	/**
	 * Replaces any listener set earlier. The value is stored exactly as given.
	 */
	public void setListener(ItemClickListener listener) {
		this.listener = listener;
	}


	/**
	 * 1=领用单
	 * 2=维修单
	 * 3=借用单
	 * 4=退库单
	 * 5=报废单
	 * 6=变更单
	 * 8=调拨单
	 * 9=归还单
	 */
	private final int type_lingyong = 1;
	private final int type_weixiu = 2;
	private final int type_jieyong = 3;
	private final int type_tuiku = 4;
	private final int type_baofei = 5;
	private final int type_biangeng = 6;
	/**
	 * There is no constant for 7. A row whose orderType is 7 goes to the default branch in
	 * onCreateViewHolder.
	 */
	private final int type_diaobo = 8;
	private final int type_guihuan = 9;


	/**
	 * Rows are inflated with attachToRoot false because RecyclerView attaches them itself. parent
	 * is still passed so that the layout params from the row XML take effect.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View v;


		// viewType is the value returned by getItemViewType. For example, 3 inflates
		// item_apply_jieyong and creates a JieYongViewHolder.
		switch (viewType) {
			case type_lingyong:
				v = LayoutInflater.from(context).inflate(R.layout.item_apply_lingyong, parent, false);
				return new ApplyRelatetAdapter.LingYongViewHolder(v);

			case type_weixiu:
				v = LayoutInflater.from(context).inflate(R.layout.item_apply_weixiu, parent, false);
				return new ApplyRelatetAdapter.WeiXiuViewHolder(v);

			case type_jieyong:
				v = LayoutInflater.from(context).inflate(R.layout.item_apply_jieyong, parent, false);
				return new ApplyRelatetAdapter.JieYongViewHolder(v);

			case type_tuiku:
				v = LayoutInflater.from(context).inflate(R.layout.item_apply_tuiku, parent, false);
				return new ApplyRelatetAdapter.TuiKuViewHolder(v);

			case type_baofei:
				v = LayoutInflater.from(context).inflate(R.layout.item_apply_baofei, parent, false);
				return new ApplyRelatetAdapter.BaoFeiViewHolder(v);

			case type_biangeng:
				v = LayoutInflater.from(context).inflate(R.layout.item_apply_biangeng, parent, false);
				return new ApplyRelatetAdapter.BiangengViewHolder(v);

			case type_diaobo:
				v = LayoutInflater.from(context).inflate(R.layout.item_apply_diaobo, parent, false);
				return new ApplyRelatetAdapter.DiaoBoViewHolder(v);

			case type_guihuan:
				v = LayoutInflater.from(context).inflate(R.layout.item_apply_guihuan, parent, false);
				return new ApplyRelatetAdapter.GuiHuanViewHolder(v);


			// Any other type, such as 7 or 0, gets an anonymous holder around an empty View. No
			// instanceof branch in onBindViewHolder matches it, so only the click listener is
			// attached.
			default:
				return new RecyclerView.ViewHolder(new View(context)) {
				};


		}

	}


	/**
	 * The row's orderType becomes the view type. For example, 8 selects the DiaoBo layout, whose
	 * holder is the only one that shows the department.
	 */
	@Override
	public int getItemViewType(int position) {
		return Integer.valueOf(getItem(position).getOrderType());
	}

	/**
	 * All display strings are computed at the start, whatever the row type. Each branch below then
	 * writes only the values its layout has views for.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		// An empty value is shown as "--". In time values, every "T" is replaced by a space, so a
		// value of the form "aTb" is shown as "a b".
		String applyTime = StringUtils.isEmpty(getItem(position).getApplyTime()) ? "--" : getItem(position).getApplyTime();
		if (StringUtils.value(applyTime).contains("T")) {
			applyTime = applyTime.replace("T", " ");
		}
		String applyUserName = StringUtils.isEmpty(getItem(position).getApplyUserName()) ? "--" : getItem(position).getApplyUserName();
		String areaName = StringUtils.isEmpty(getItem(position).getAreaName()) ? "--" : getItem(position).getAreaName();
		// assetNum has no "--" fallback, unlike the other fields.
		String assetNum = StringUtils.value(getItem(position).getAssetNum());
		String backTime = StringUtils.isEmpty(getItem(position).getBackTime()) ? "--" : getItem(position).getBackTime();
		if (StringUtils.value(backTime).contains("T")) {
			backTime = backTime.replace("T", " ");
		}
		String backUserName = StringUtils.isEmpty(getItem(position).getBackUserName()) ? "--" : getItem(position).getBackUserName();
		String createTime = StringUtils.isEmpty(getItem(position).getCreateTime()) ? "--" : getItem(position).getCreateTime();
		if (StringUtils.value(createTime).contains("T")) {
			createTime = createTime.replace("T", " ");
		}
		String expectEndTime = StringUtils.isEmpty(getItem(position).getExpectEndTime()) ? "--" : getItem(position).getExpectEndTime();
		if (StringUtils.value(expectEndTime).contains("T")) {
			expectEndTime = expectEndTime.replace("T", " ");
		}
		String orderNumber = StringUtils.isEmpty(getItem(position).getOrderNumber()) ? "--" : getItem(position).getOrderNumber();
		String orderStatus = StringUtils.isEmpty(getItem(position).getOrderStatus()) ? "--" : getItem(position).getOrderStatus();
		String remark = StringUtils.isEmpty(getItem(position).getRemark()) ? "--" : getItem(position).getRemark();


		String callInDepartmentName = StringUtils.isEmpty(getItem(position).getCallInDepartmentName()) ? "--" : getItem(position).getCallInDepartmentName();
		// This stays null for the fallback holder, so the status switch below is skipped for those
		// rows.
		TextView applyStatus = null;
		if (holder instanceof LingYongViewHolder) {
			LingYongViewHolder holderItem = (LingYongViewHolder) holder;
			holderItem.applyName.setText(String.format("领用单 %s", orderNumber));
			holderItem.tvTextPerson.setText(applyUserName);
			holderItem.tvTextAsset.setText(assetNum);
			holderItem.tvTextStartTime.setText(applyTime);
			holderItem.tvTextEndTime.setText(expectEndTime);
			applyStatus = holderItem.applyStatus;
		} else if (holder instanceof WeiXiuViewHolder) {
			WeiXiuViewHolder holderItem = (WeiXiuViewHolder) holder;
			holderItem.applyName.setText(String.format("维修单 %s", orderNumber));
			holderItem.tvTextPerson.setText(applyUserName);
			holderItem.tvTextAsset.setText(assetNum);
			holderItem.tvTextStartTime.setText(applyTime);
			holderItem.tvTextEndTime.setText(expectEndTime);
			applyStatus = holderItem.applyStatus;
		} else if (holder instanceof JieYongViewHolder) {
			JieYongViewHolder holderItem = (JieYongViewHolder) holder;
			holderItem.applyName.setText(String.format("借用单 %s", orderNumber));
			holderItem.tvTextPerson.setText(applyUserName);
			holderItem.tvTextAsset.setText(assetNum);
			holderItem.tvTextStartTime.setText(applyTime);
			holderItem.tvTextEndTime.setText(expectEndTime);
			applyStatus = holderItem.applyStatus;
		} else if (holder instanceof TuiKuViewHolder) {
			TuiKuViewHolder holderItem = (TuiKuViewHolder) holder;
			holderItem.applyName.setText(String.format("退库单 %s", orderNumber));
			holderItem.tvTextPerson.setText(applyUserName);
			holderItem.tvTextAsset.setText(assetNum);
			holderItem.tvTextStartTime.setText(applyTime);
			applyStatus = holderItem.applyStatus;
		} else if (holder instanceof BaoFeiViewHolder) {
			BaoFeiViewHolder holderItem = (BaoFeiViewHolder) holder;
			holderItem.applyName.setText(String.format("报废单 %s", orderNumber));
			holderItem.tvTextPerson.setText(applyUserName);
			holderItem.tvTextAsset.setText(assetNum);
			holderItem.tvTextStartTime.setText(applyTime);
			applyStatus = holderItem.applyStatus;
		} else if (holder instanceof BiangengViewHolder) {
			BiangengViewHolder holderItem = (BiangengViewHolder) holder;
			// This layout has no asset view, so assetNum is not shown for this type.
			holderItem.applyName.setText(String.format("信息变更单 %s", orderNumber));
			holderItem.tvTextPerson.setText(applyUserName);
			holderItem.tvTextStartTime.setText(applyTime);
			applyStatus = holderItem.applyStatus;
		} else if (holder instanceof DiaoBoViewHolder) {
			DiaoBoViewHolder holderItem = (DiaoBoViewHolder) holder;
			holderItem.applyName.setText(String.format("调拨单 %s", orderNumber));
			holderItem.tvTextPerson.setText(applyUserName);
			holderItem.tvTextAsset.setText(assetNum);
			holderItem.tvTextStartTime.setText(applyTime);
			// The DiaoBo branch is the only one that writes callInDepartmentName.
			holderItem.tvTextDepartment.setText(callInDepartmentName);
			applyStatus = holderItem.applyStatus;
		} else if (holder instanceof GuiHuanViewHolder) {
			GuiHuanViewHolder holderItem = (GuiHuanViewHolder) holder;
			holderItem.applyName.setText(String.format("归还单 %s", orderNumber));
			holderItem.tvTextPerson.setText(applyUserName);
			holderItem.tvTextAsset.setText(assetNum);
			holderItem.tvTextStartTime.setText(applyTime);
			applyStatus = holderItem.applyStatus;
		}

		// Every recognised holder has an applyStatus view. The switch changes only that badge's
		// text and background.
		if (applyStatus != null) {
			// Only the strings "1" to "6" are handled. Any other value, including the "--"
			// placeholder, leaves the badge text and background as they were in the layout or in
			// the last row this holder showed.
			switch (orderStatus) {
				case "1"://待审核
					applyStatus.setText("待审核");
					// Statuses 1 and 3 use the same background. For example, status 3 shows its
					// own label on shape_card_corner_e64545, just as status 1 does.
					applyStatus.setBackgroundResource(R.drawable.shape_card_corner_e64545);
					break;
				case "2"://通过
					applyStatus.setText("通过");
					applyStatus.setBackgroundResource(R.drawable.shape_card_corner_76c56d);
					break;
				case "3"://不通过
					applyStatus.setText("不通过");
					applyStatus.setBackgroundResource(R.drawable.shape_card_corner_e64545);
					break;
				case "4"://归还
					applyStatus.setText("归还");
					// Statuses 4, 5 and 6 all use shape_card_corner_e9981f and differ only in
					// their label.
					applyStatus.setBackgroundResource(R.drawable.shape_card_corner_e9981f);
					break;
				case "5"://完成
					applyStatus.setText("完成");
					applyStatus.setBackgroundResource(R.drawable.shape_card_corner_e9981f);
					break;
				case "6"://还原
					applyStatus.setText("还原");
					applyStatus.setBackgroundResource(R.drawable.shape_card_corner_e9981f);
					break;
			}
		}

		// The lambda keeps the position from bind time. It passes the row view and that index to
		// mOnItemClickLitener, which is declared outside this class.
		holder.itemView.setOnClickListener(v -> mOnItemClickLitener.onItemClick(holder.itemView, position));


	}


	static class LingYongViewHolder extends RecyclerView.ViewHolder {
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
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Has the same six views as LingYongViewHolder and is filled in the same way, including
	 * expectEndTime in the end-time view.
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
	 * Has the same six views as the requisition holder. Its name label comes from the JieYong
	 * branch of onBindViewHolder.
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
	 * Has no end-time view, so expectEndTime is not shown for stock-return rows.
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
	 * Has the same five views as TuiKuViewHolder and shows no end time.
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
	 * Has only four views. Person, start time, name and status are filled, and assetNum is not
	 * shown.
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
	 * The title views and the two containers are bound but onBindViewHolder never writes to them.
	 * Only the text views, name, status and department are filled.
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
	 * Has five views like TuiKuViewHolder. Return rows show no end time.
	 */
	static class GuiHuanViewHolder extends RecyclerView.ViewHolder {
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


}
