/*
 * Edit form for one inspection point. initView fills the widgets from the point, and each tap on
 * the name, location or index-count field opens another activity under request code 100, 200 or
 * 300. onActivityResult writes each activity's result back into the form. getSendWorkInfo checks
 * the name, the status and the picked location in that order, then builds the request map, with
 * the index ids joined by commas. Deleting a row updates the index-count label. The point survives
 * recreation through the saved state.
 */
package com.renroria.yunlong.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.ChooseInspectionIndexActivity;
import com.renroria.yunlong.activity.CommonInputActivity;
import com.renroria.yunlong.activity.SelectLocationActivity;
import com.renroria.yunlong.adapter.InspectionIndexAdapter;
import com.renroria.yunlong.base.BaseFragment;
import com.renroria.yunlong.bean.InspectionIndex;
import com.renroria.yunlong.bean.InspectionPoint;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 修改点位
 */
public class InspectionPointUpdateFragment extends BaseFragment implements View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickLitener {

    @BindView(R.id.tv_point_name)
    TextView tvPointName;
    @BindView(R.id.tv_point_group)
    TextView tvPointGroup;
    @BindView(R.id.rg_radio)
    RadioGroup rgRadio;
    @BindView(R.id.tv_place_area)
    TextView tvPlaceArea;
    @BindView(R.id.et_place_detail)
    EditText etPlaceDetail;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_instruction)
    TextView tvInstruction;
    @BindView(R.id.tv_two_number)
    TextView tvTwoNumber;
    @BindView(R.id.tv_index_count)
    TextView tvIndexCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.parent)
    LinearLayout parent;

    /**
     * The point being edited. It supplies pointId and typeId for the request map and is restored
     * from the saved state in initView.
     */
    private InspectionPoint item;
    private InspectionIndexAdapter adapter;

    /**
     * Set only by a location result (code 200), so a location must be picked in this screen before
     * getSendWorkInfo will accept the form.
     */
    private PoiInfo selectedPoi;

    public InspectionPointUpdateFragment(InspectionPoint item) {
        this.item = item;
    }

    /**
     * Used by the system when it recreates the fragment; the point comes back from the saved
     * state.
     */
    public InspectionPointUpdateFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "item", the key that initView reads back.
        outState.putSerializable("item", item);
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The point is restored before anything below reads it.
        if (savedInstanceState != null && item == null) {
            item = (InspectionPoint) savedInstanceState.getSerializable("item");
        }

        tvPointName.setOnClickListener(this);
        tvPointGroup.setOnClickListener(this);
        tvPlaceArea.setOnClickListener(this);
        tvIndexCount.setOnClickListener(this);

        tvPointGroup.setText(StringUtils.value(item.getTypeName()));

        adapter = new InspectionIndexAdapter(getContext(), true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickLitener(this);


        // Fields are filled only for a point that has a name or an id; otherwise only the group
        // label is set.
        if (!StringUtils.isEmpty(item.getPointName()) || !StringUtils.isEmpty(item.getPointId())) {

            tvPointName.setText(StringUtils.valueWithEnd(item.getPointName()));

            // validFlag "0" checks radio_qiyong and "2" checks radio_tingyong; any other value
            // leaves no radio checked, which getSendWorkInfo rejects.
            switch (item.getValidFlag()) {
                case "0":
                    rgRadio.check(R.id.radio_qiyong);
                    break;
                case "2":
                    rgRadio.check(R.id.radio_tingyong);
                    break;
            }

            tvPlaceArea.setText(StringUtils.valueWithEnd(item.getLocation()));

            etPlaceDetail.setText(StringUtils.valueWithEnd(item.getAddress()));

            // Moves the cursor to the end of the filled-in address.
            etPlaceDetail.setSelection(etPlaceDetail.getText().toString().length());

            etDescribe.setText(StringUtils.value(item.getRemark()));

            List<InspectionIndex> indexs = item.getItems();
            if (CollectionUtil.isNotEmpty(indexs)) {
                adapter.setData(indexs);
            }

            if (CollectionUtil.isNotEmpty(adapter.getData())) {
                // The label carries the count, so three indexes show "包含指标（3）"; an empty list
                // shows the bare label.
                tvIndexCount.setText(String.format("包含指标（%d）", CollectionUtil.getCount(adapter.getData())));
            } else {
                tvIndexCount.setText(String.format("包含指标"));
            }

        }
    }

    /**
     * Returns null after showing a message at the first failed check, so callers must treat null
     * as "do not submit".
     */
    public HashMap<String, String> getSendWorkInfo() {

        String pointName = tvPointName.getText().toString().trim();
        if (StringUtils.isEmpty(pointName)) {
            showCenterInfoMsg("点位名称不能为空!");
            return null;
        }

        String radioValue = "";
        // The status value is the tag of the checked radio button. With none checked the lookup
        // finds no view, the value stays empty and the form is rejected.
        if (parent.findViewById(rgRadio.getCheckedRadioButtonId()) == null) {
            radioValue = "";
        } else {
            radioValue = parent.findViewById(rgRadio.getCheckedRadioButtonId()).getTag().toString();
        }

        if (StringUtils.isEmpty(radioValue)) {
            showCenterInfoMsg("点位状态必选!");
            return null;
        }

        String lonlat = "";
        // Builds "longitude,latitude", for example 120.1 and 30.2 give "120.1,30.2"; without a
        // picked location with coordinates it stays empty.
        if (selectedPoi != null) {
            if (selectedPoi.location != null) {
                String lon = StringUtils.value(selectedPoi.location.longitude);
                String lat = StringUtils.value(selectedPoi.location.latitude);
                if (StringUtils.isNotEmpty(lon) && StringUtils.isNotEmpty(lat)) {
                    lonlat = lon + "," + lat;
                }
            }
        }

        if (StringUtils.isEmpty(lonlat)) {
            showCenterInfoMsg("请选择地址范围");
            return null;
        }


        String describe = etDescribe.getText().toString().trim();

        String placeDetail = etPlaceDetail.getText().toString();

        HashMap<String, String> map = new HashMap<>();

        map.put("currentUserId", getCurrentUserId());

        map.put("pointId", StringUtils.value(item.getPointId()));
        map.put("pointName", StringUtils.value(pointName));
        // selectedPoi is non-null here because an empty lonlat has already returned.
        map.put("location", selectedPoi.getAddress());
        map.put("address", placeDetail);
        map.put("lonlat", lonlat);
        map.put("remark", describe);
        map.put("typeId", StringUtils.value(item.getTypeId()));
        map.put("validFlag", radioValue);

        map.put("itemIds", makeIndexIds());

        return map;
    }


    /**
     * Joins the non-empty item ids of the listed indexes, so ids a and b give "a,b" and an empty
     * list gives "".
     */
    private String makeIndexIds() {
        StringBuilder builder = new StringBuilder();
        if (CollectionUtil.isNotEmpty(adapter.getData())) {
            for (InspectionIndex index : adapter.getData()) {
                if (StringUtils.isNotEmpty(index.getItemId())) {
                    builder.append(StringUtils.value(index.getItemId())).append(",");
                }
            }
            // Removes the comma left after the last id.
            if (builder.toString().endsWith(",")) {
                builder = builder.replace(builder.lastIndexOf(","), builder.length(), "");
            }
        }
        return builder.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inspection_point_update;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_point_name:
                // Request codes 100, 200 and 300 match the cases in onActivityResult.
                CommonInputActivity.openActivity(this, 100, "点位名称", tvPointName.getText().toString());
                break;
            case R.id.tv_place_area:
                SelectLocationActivity.openActivity(this, 200, selectedPoi);
                break;
            case R.id.tv_index_count:
                ChooseInspectionIndexActivity.openActivity(this, 300, adapter.makeIds(), ChooseInspectionIndexActivity.MODE_SELECT);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that are cancelled or not OK are ignored.
        if (resultCode == Activity.RESULT_OK) {

            if (data != null) {
                Bundle extras = data.getExtras();
            }

            switch (requestCode) {

                case 100:
                    String content = StringUtils.value(data.getStringExtra("result"));
                    tvPointName.setText(content);
                    break;

                case 300:

                    @SuppressWarnings("unchecked")
                    List<InspectionIndex> indexs = (List<InspectionIndex>) data.getSerializableExtra("indexs");
                    if (CollectionUtil.isNotEmpty(indexs)) {
                        // Chosen indexes are added to the rows already listed, and the count label
                        // is then recomputed.
                        adapter.addAll(indexs);
                    }

                    if (CollectionUtil.isNotEmpty(adapter.getData())) {
                        tvIndexCount.setText(String.format("包含指标（%d）", CollectionUtil.getCount(adapter.getData())));
                    } else {
                        tvIndexCount.setText(String.format("包含指标"));
                    }

                    break;

                case 200:

                    PoiInfo poiInfo = data.getParcelableExtra("poiInfo");
                    // A result without poiInfo clears selectedPoi but leaves the label unchanged,
                    // so getSendWorkInfo will ask for a location again.
                    selectedPoi = poiInfo;

                    if (poiInfo != null) {
                        tvPlaceArea.setText(poiInfo.getAddress());
                    }

                    break;

            }
        }

    }

    @Override
    public void onItemClick(View view, int position) {
        int viewId = view.getId();
        switch (viewId) {

            // Only the delete icon in a row does anything: it removes that row and updates the
            // count label.
            case R.id.iv_delete:
                adapter.removeData(position);

                if (CollectionUtil.isNotEmpty(adapter.getData())) {
                    tvIndexCount.setText(String.format("包含指标（%d）", CollectionUtil.getCount(adapter.getData())));
                } else {
                    tvIndexCount.setText(String.format("包含指标"));
                }

                break;
        }
    }
}
