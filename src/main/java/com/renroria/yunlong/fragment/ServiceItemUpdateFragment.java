/*
 * Builds an edit form for one service item at runtime inside the layout's parent LinearLayout,
 * then turns the user's input back into request parameters. initView appends a tappable
 * service-name row, two switches and a description box, each found again later by a tag equal to
 * its title text. Tapping the name row opens CommonInputActivity with request code 1111, and
 * onActivityResult writes the returned text into that row through setText. getSendWorkInfo reads
 * the rows back by the same tags, so the title strings are shared keys between building, editing
 * and collecting. The item survives recreation through the saved state.
 */
package com.renroria.yunlong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.CommonInputActivity;
import com.renroria.yunlong.base.BaseFragment;
import com.renroria.yunlong.bean.ServiceFloderBean;
import com.renroria.yunlong.utils.StringUtils;

import java.util.HashMap;

import org.xutils.common.util.DensityUtil;

/**
 * desc   :　服务项编辑
 */
public class ServiceItemUpdateFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Container every row is appended to. It is set in initView, so all tag lookups in the other
     * methods need initView to have run.
     */
    private LinearLayout mParent;
    //需要修改的服务项
    private ServiceFloderBean.RowsBean.ChildrenBean item ;

    public ServiceItemUpdateFragment(ServiceFloderBean.RowsBean.ChildrenBean item) {
        this.item = item;
    }

    /**
     * Used by the system when it recreates the fragment; the item comes back from the saved state.
     */
    public ServiceItemUpdateFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key item so initView can restore it when the fragment is rebuilt through
        // the empty constructor. This requires the bean to be Serializable.
        outState.putSerializable("item", item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_knowledge_update;
    }

    @Override
    protected void initView(View view, Bundle instance) {
        // Restores only when no item came from the constructor, so a live instance keeps the
        // object it was given.
        if (instance != null && item == null) {
            item = (ServiceFloderBean.RowsBean.ChildrenBean) instance.getSerializable("item");
        }
        mParent = view.findViewById(R.id.parent);
        // An empty detail name shows a hint asking the user to choose (required). Otherwise the
        // current name is shown as real text, which is what getText returns.
        if(StringUtils.isEmpty(item.getDetailName())){
            addTextFiled1("服务名称",true,"请选择(必选)",true,10);
        }else{
            addTextFiled1("服务名称",false,StringUtils.value(item.getDetailName()),true,10);
        }
        // A switch starts checked only when the stored flag is exactly the string 1. Null, empty
        // or any other value starts it unchecked.
        addSwitch("备件服务", "1".equals(StringUtils.value(item.getIsBackUp())), 1);
        addSwitch("巡检服务", "1".equals(StringUtils.value(item.getIsInspection())), 1);
        addTextInput("服务描述", "请在此输入", 10,50);
        // Only an item that already has a name gets its description filled in. The tag finds the
        // EditText itself because addTextInput tags the field, not its row. setText also fires the
        // watcher, so the counter shows the loaded length.
        if(!StringUtils.isEmpty(item.getDetailName())){
            //修改内容
            EditText findViewWithTag = mParent.findViewWithTag("服务描述");
            findViewWithTag.setText(StringUtils.value(item.getDetailDesc()));
        }
    }


    /**
     * 增加可点击选择的文本字段
     */
    private void addTextFiled1(String itemTitle, boolean isHin, String hintText, boolean isShowRightIcon, int top) {
        // Inflating with the parent but without attaching gives the row LinearLayout layout
        // params, and the cast below relies on that.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_text_filed_choose, mParent, false);
        itemView.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) itemView.getLayoutParams(); //取控件当前的布局参数
        param.setMargins(0, DensityUtil.dip2px(top), 0, 0);  //设置margins
        itemView.setLayoutParams(param);
        // 初始化组件
        TextView itemTitleTv = itemView.findViewById(R.id.tv_title_text_choose);
        TextView hinTv = itemView.findViewById(R.id.tv_text_choose);
        ImageView rightIv = itemView.findViewById(R.id.iv_text_choose);
        // 设置控件属性
        itemTitleTv.setText(itemTitle);
        // isHin picks between a grey hint and real text. getText returns only real text, so a hint
        // reads as empty.
        if (isHin) {
            hinTv.setHint(hintText);
        } else {
            hinTv.setText(hintText);
        }
        rightIv.setVisibility(isShowRightIcon ? View.VISIBLE : View.INVISIBLE);

        // The row is tagged with its title. A click listener is attached only when the arrow icon
        // is shown, so rows without it ignore taps.
        itemView.setTag(StringUtils.value(itemTitle));
        if (isShowRightIcon) {
            itemView.setOnClickListener(this);
        }
        mParent.addView(itemView);
    }

    /**
     * 增加输入字段
     */
    private void addTextInput(String itemTitle, String hint, int top,int maxCount) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_view_mutil_input, mParent, false); //引入布局
        itemView.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) itemView.getLayoutParams(); //取控件当前的布局参数
        param.setMargins(0, DensityUtil.dip2px(top), 0, 0);  //设置margins
        itemView.setLayoutParams(param);


        itemView.findViewById(R.id.view_line).setVisibility(View.GONE);
        // 初始化组件
        TextView itemTitleTv = itemView.findViewById(R.id.tv_text_name);
        EditText hintTv = itemView.findViewById(R.id.et_instruction);
        // The length filter rejects input beyond maxCount, so the right-hand label, for example
        // /50, is also the hard limit.
        hintTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
        TextView tvLeft = itemView.findViewById(R.id.tv_left);
        TextView tvRight = itemView.findViewById(R.id.tv_right);


        // 设置控件属性
        itemTitleTv.setText(StringUtils.value(itemTitle));
        tvRight.setText(String.format("/%d",maxCount));
        hintTv.setHint(hint);
        hintTv.setTag(StringUtils.value(itemTitle));
        hintTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.toString().length();
                // After each change the left counter shows the current length. Typing three
                // characters shows 3 next to /50.
                tvLeft.setText(StringUtils.value(length));
            }
        });
        mParent.addView(itemView);
    }


    /**
     * 增加Switch
     */
    private void addSwitch(String itemTitle, boolean defaultValue, int top) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_view_switch, mParent, false); //引入布局
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) itemView.getLayoutParams(); //取控件当前的布局参数
        param.setMargins(0, DensityUtil.dip2px(top), 0, 0);  //设置margins
        itemView.setLayoutParams(param);
        // 初始化组件
        TextView itemTitleTv = itemView.findViewById(R.id.tv_text_name);
        Switch mySwitch = itemView.findViewById(R.id.sw_switch);

        // The tag goes on the Switch rather than its row, which lets getSendWorkInfo cast the
        // lookup result straight to Switch.
        mySwitch.setTag(StringUtils.value(itemTitle));

        // 设置控件属性
        itemTitleTv.setText(itemTitle);
        mySwitch.setChecked(defaultValue);
        mParent.addView(itemView);

    }

    @Override
    public void onClick(View view) {
        if (view.getTag() == null || StringUtils.isEmpty(view.getTag().toString())) {
            view.getId();
        } else {
            // Only the service-name row has a case. Its current text is passed to the input
            // screen, and the answer comes back through onActivityResult under 1111.
            switch (StringUtils.value(view.getTag())) {
                case "服务名称":
                    CommonInputActivity.openActivity(this, 1111, "服务名称",getText("服务名称"));
                    break;

            }
        }
    }


    /**
     * 获取服务项信息
     */
    public HashMap<String, String> getSendWorkInfo() {
        HashMap<String, String> map = new HashMap<>();

        String titele = getText("服务名称");
        EditText desc = mParent.findViewWithTag("服务描述");
        String descStrg = "";
        if(desc != null){
            descStrg = desc.getText().toString();
        }

        // An empty name shows a message and returns null, so callers must treat null as failed
        // validation rather than as an empty map.
        if (StringUtils.isEmpty(titele)) {
            showCenterInfoMsg("服务名称不能为空");
            return null;
        }
        // detailId is put in only when the item's id is non-zero; otherwise the key is absent.
        if(item.getDetailId()!=0){
            map.put("detailId", StringUtils.value(item.getDetailId()));
        }
        map.put("detailName", StringUtils.value(titele));
        // Switch states become the strings 1 and 0, the same encoding initView reads from the
        // item.
        map.put("isBackUp", ((Switch)mParent.findViewWithTag("备件服务")).isChecked()?"1":"0");
        map.put("isInspection", ((Switch)mParent.findViewWithTag("巡检服务")).isChecked()?"1":"0");
        map.put("detailDesc", StringUtils.value(descStrg));
        map.put("directoryId", StringUtils.value(item.getDirectoryId()));
        map.put("serviceProviderCode", getCurrentServerCode());
        return map;
    }


    private void setText(int requestCode, String data) {
        String tag;
        // Maps a request code to the tag of the row it fills. 1111 is the service-name row, the
        // same code onClick passes to openActivity.
        switch (requestCode) {
            case 1111:
                tag ="服务名称";
                break;
            default:
                tag ="";
                break;

        }
        View itemView = mParent.findViewWithTag(tag);
        TextView resultTv = itemView.findViewById(R.id.tv_text_choose);
        resultTv.setText(StringUtils.value(data));
    }

    /**
     * Finds a row by tag and reads its chooser text view, so the key must belong to a row built by
     * addTextFiled1.
     */
    private String getText(String key) {
        View itemView = mParent.findViewWithTag(key);
        TextView resultTv = itemView.findViewById(R.id.tv_text_choose);
        return resultTv.getText().toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            Bundle extras = data.getExtras();
        }
        // Only 1111 with a result intent is handled. The result extra replaces the name, and a
        // result without data leaves the row unchanged.
        switch (requestCode) {
            case 1111:
                if (data != null) {
                    setText(requestCode, data.getStringExtra("result"));
                }
                break;
            default:
                break;

        }

    }
}
