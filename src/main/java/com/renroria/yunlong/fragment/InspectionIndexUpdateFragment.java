/*
 * Form for creating or editing one inspection index, filled from an InspectionIndex passed in or
 * restored from saved state. initView wires the listeners, then either seeds two blank options for
 * a new index or copies the existing values into the views and the option adapter. Option names
 * and the index name are edited in CommonInputActivity under request codes 100 and 200, and
 * lastPosition remembers which option a returned name belongs to. getSendWorkInfo validates the
 * form and returns the fields to submit, or null after showing the first problem.
 */
package com.renroria.yunlong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.CommonInputActivity;
import com.renroria.yunlong.adapter.ChooseQuestionAdapter;
import com.renroria.yunlong.base.BaseFragment;
import com.renroria.yunlong.bean.InspectionIndex;
import com.renroria.yunlong.bean.Options;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static com.renroria.yunlong.utils.StringUtils.isEmpty;
import static com.renroria.yunlong.utils.StringUtils.value;

/**
 * 新建/更新巡检指标
 */
public class InspectionIndexUpdateFragment extends BaseFragment implements ChooseQuestionAdapter.ChooseQuestionClickListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    @BindView(R.id.tv_index_name)
    TextView tvIndexName;
    @BindView(R.id.rg_index_type)
    RadioGroup rgIndexType;
    @BindView(R.id.index_recyclerview)
    RecyclerView indexRecyclerview;
    @BindView(R.id.rl_index_add)
    RelativeLayout rlIndexAdd;
    @BindView(R.id.tv_index_group)
    TextView tvIndexGroup;
    @BindView(R.id.rg_radio)
    RadioGroup rgRadio;
    @BindView(R.id.tv_input_title)
    TextView tvInputTitle;
    @BindView(R.id.et_input_content)
    EditText etInputContent;
    @BindView(R.id.tv_input_number)
    TextView tvInputNumber;
    @BindView(R.id.tv_input_total)
    TextView tvInputTotal;
    @BindView(R.id.recycler_container)
    LinearLayout recyclerContainer;
    @BindView(R.id.parent)
    LinearLayout parent;


    /**
     * 存储选项列表
     */
    private List<Options> optionsList;
    /**
     * Index being edited; an empty itemId marks a new one. typeId and the group label come from it
     * in both cases.
     */
    private InspectionIndex item = null;
    private ChooseQuestionAdapter adapter;
    /**
     * Set by clickDelete and clickTitle; onActivityResult uses it to find the option a returned
     * name belongs to, so it must stay unchanged between opening the input screen and its result.
     */
    private int lastPosition = -1;//上次点击的选项位置

    /**
     * 指标分组ID
     */
    private String typeId = "";

    public InspectionIndexUpdateFragment(InspectionIndex inspectionIndex) {
        item = inspectionIndex;
    }

    /**
     * Used by the system when it recreates the fragment; the index comes back from the saved state.
     */
    public InspectionIndexUpdateFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (item != null) {
            // The whole index is stored as Gson JSON under inspectionIndex and read back in
            // initView when item is null.
            outState.putString("inspectionIndex", new Gson().toJson(item));
        }
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (item == null && savedInstanceState != null) {
            // Restores before anything else, since every later step reads item.
            item = new Gson().fromJson(savedInstanceState.getString("inspectionIndex"), InspectionIndex.class);
        }
        indexRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ChooseQuestionAdapter(getContext());
        indexRecyclerview.setAdapter(adapter);
        adapter.setListener(this);
        rgIndexType.setOnCheckedChangeListener(this);
        tvIndexName.setOnClickListener(this);
        rlIndexAdd.setOnClickListener(this);
        tvIndexGroup.setText(item.getTypeName());


        tvInputTotal.setText("/100");
        // Guidance is capped at 100 characters with emoji filtered out; the watcher sets the
        // counter beside /100 to the current length, so 37 characters shows 37/100.
        etInputContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100), AppHelper.emojiFilter});
        etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int length = charSequence.length();
                tvInputNumber.setText(length + "");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        typeId = item.getTypeId();


        // New index: two blank options, one normal (1) and one abnormal (0), so a choice question
        // starts at the two-option minimum with one of each state, as getSendWorkInfo requires.
        if (isEmpty(item.getItemId())) { // 新建巡检指标
            optionsList = new ArrayList<>();
            Options option = new Options();
            option.setOptionType("1");
            Options option1 = new Options();
            option1.setOptionType("0");
            optionsList.add(option);
            optionsList.add(option1);
            adapter.setData(optionsList);
        } else { //更新巡检指标
            // 基本信息
            tvIndexName.setText(value(item.getItemName()));
            // 指标类型
            switch (item.getItemType()) {
                // Each type code checks its radio button, which also fires onCheckedChanged and so
                // shows or hides the option list; an unknown code checks nothing.
                case "0":
                    rgIndexType.check(R.id.radio_xuanzeti);
                    break;
                case "1":
                    rgIndexType.check(R.id.radio_panduanti);
                    break;
                case "2":
                    rgIndexType.check(R.id.radio_tiankongti);
                    break;
            }

            // Only flags 0 and 2 check a status button; any other flag, 1 included, checks none
            // here.
            switch (item.getValidFlag()) {
                case "0":
                    rgRadio.check(R.id.radio_qiyong);
                    break;
                case "2":
                    rgRadio.check(R.id.radio_tingyong);
                    break;
            }

            etInputContent.setText(value(item.getGuidance()));
            // Existing options go to the adapter; getSendWorkInfo later reads them back from it.
            adapter.setData(item.getOptions());
            tvIndexGroup.setText(item.getTypeName());
        }

    }

    // 获取巡检指标
    public HashMap<String, String> getSendWorkInfo() {
        // Checks run in form order and stop at the first failure: name, type, options for a choice
        // question, then status. A null return means nothing should be sent.
        if (isEmpty(tvIndexName.getText().toString())) {
            showCenterInfoMsg("请输入指标名称!");
            return null;
        }
        // The checked type button's tag holds the type code; with no type checked, findViewById
        // returns null, which gives an empty string that is rejected below.
        String type = parent.findViewById(rgIndexType.getCheckedRadioButtonId()) == null ? "" :
                parent.findViewById(rgIndexType.getCheckedRadioButtonId()).getTag().toString();
        if ("".equals(value(type))) {
            showCenterInfoMsg("请选择指标类型!");
            return null;
        }
        if ("0".equals(value(type))) {// 选择题 校验选择选项
            // validate1 counts normal options and validate2 abnormal ones, after each option's
            // name and type are checked; any type other than 0 counts as normal. Types [1, 0, 1]
            // give 2 and 1 and pass, while [1, 1] gives 2 and 0 and is rejected.
            int validate1 = 0;
            int validate2 = 0;
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (isEmpty(adapter.getItem(i).getOptionName())) {
                    showCenterInfoMsg("请输入选项名称!");
                    return null;
                } else if (isEmpty(adapter.getItem(i).getOptionType())) {
                    showCenterInfoMsg("请选择选项类型!");
                    return null;
                }
                if ("0".equals(adapter.getItem(i).getOptionType())) { // 0 异常
                    validate2 += 1;
                } else { // 正常
                    validate1 += 1;
                }
            }
            if (validate1 < 1) {
                showCenterInfoMsg("选项列表中必须包含一项正常状态的");
                return null;
            } else if (validate2 < 1) {
                showCenterInfoMsg("选项列表中必须包含一项异常状态的");
                return null;
            }
        }

        // Status comes from the checked button's tag, the same way as the type, and is empty when
        // no button is checked.
        String state = parent.findViewById(rgRadio.getCheckedRadioButtonId()) == null ? "" :
                parent.findViewById(rgRadio.getCheckedRadioButtonId()).getTag().toString();

        if ("".equals(value(state))) {
            showCenterInfoMsg("请选择指标状态!");
            return null;
        }

        HashMap<String, String> hashMap = new HashMap<>();
        // An itemId of 0 is sent as empty, the same as a new index.
        hashMap.put("itemId", "0".equals(value(item.getItemId())) ? "" : value(item.getItemId())); //指标ID
        hashMap.put("itemName", tvIndexName.getText().toString());
        hashMap.put("itemType", type);
        hashMap.put("guidance", etInputContent.getText().toString());
        hashMap.put("typeId", typeId);
        hashMap.put("validFlag", state);
        // Options are sent only for a choice question, as the adapter's list in JSON; other types
        // send no optionStr even when the adapter still holds options.
        if ("0".equals(type)) {
            hashMap.put("optionStr", new Gson().toJson(adapter.getData()));
        }
        return hashMap;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inspection_index_update;
    }


    @Override
    public void clickDelete(Options choose, int position) {
        lastPosition = position;
        // Deletion is refused at exactly two options, the minimum a new index starts with;
        // lastPosition is updated either way.
        if (adapter.getItemCount() == 2) {
            showCenterInfoMsg("至少需要两个选择选项");
            return;
        }
        adapter.removeData(position);
    }

    @Override
    public void clickTitle(Options choose, int position) {
        lastPosition = position;
        // Request code 100 sends the returned text back to the option at lastPosition in
        // onActivityResult.
        CommonInputActivity.openActivity(this, 100, "标题", value(choose.getOptionName()));
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Only the choice type shows the option list. Hidden options stay in the adapter but are
        // not sent.
        switch (i) {
            case R.id.radio_xuanzeti:
                recyclerContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.radio_panduanti:
                recyclerContainer.setVisibility(View.GONE);
                break;
            case R.id.radio_tiankongti:
                recyclerContainer.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when the input screen gave no result, so a cancel keeps the current
        // values.
        if (data == null || null == (data.getStringExtra("result"))) {
            return;
        }
        switch (requestCode) {
            case 100: // 选择项
                String s = data.getStringExtra("result");
                // An empty name is rejected with a hint and the old option name is kept.
                if (isEmpty(s)) {
                    showCenterInfoMsg("请输入选项名称");
                } else {
                    adapter.getItem(lastPosition).setOptionName(s);
                    adapter.notifyMyItemChanged(lastPosition);
                }
                break;
            case 200: // 指标名称
                String result = data.getStringExtra("result");
                if (isEmpty(result)) {
                    showCenterInfoMsg("请输入指标名称");
                } else {
                    tvIndexName.setText(value(result));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_index_name: // 指标名称
                // Opens the text input with the current name prefilled; the answer comes back
                // under request code 200.
                CommonInputActivity.openActivity(this, 200, "指标名称", tvIndexName.getText().toString());
                break;
            case R.id.rl_index_add: // 添加选项
                // Adding stops at 20 options. Each new option starts blank, so its name and type
                // must be filled before getSendWorkInfo accepts the form.
                if (adapter.getItemCount() == 20) {
                    showCenterInfoMsg("最多允许添加20个选项");
                    return;
                }
                adapter.addLastData(new Options());
                break;
            default:
                break;
        }
    }


}
