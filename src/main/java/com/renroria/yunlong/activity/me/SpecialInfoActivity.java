/*
 * Lets the user pick up to five technical specialties from a three-column grid and submit them as
 * a comma-separated id list. initView sets up the title bar and calls initData, which builds the
 * adapter, pre-checks the ids passed in the "ids" extra and requests the list of specialties; that
 * reply (flow 885) fills the adapter. The adapter reports the current selection through
 * onSpecialClick, and tapping submit joins it and sends it with the user id; a save reply (flow
 * 884) with code 200 posts a refresh event and closes the screen. companyType, ownerBean and
 * serviceLoginBean are inherited from BaseActivity.
 */
package com.renroria.yunlong.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.SectionedSpanSizeLookup;
import com.renroria.yunlong.adapter.SpecialtyInfoListAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.SpecialtyInfoBean;
import com.renroria.yunlong.event.MinePageRefreshEvent;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SpecialInfoActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener, SpecialtyInfoListAdapter.SpecialClickListener{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rw_spcial)
    RecyclerView rwSpcial;
    /**
     * Stays null until the adapter first reports a selection; submitting before that sends an
     * empty id string.
     */
    private ArrayList<String> clickList;
    SpecialtyInfoListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spcial_info);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        initView();
    }

    public void initView(){
        ivBack.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setText("技术专长（限五个）");
        tvRight.setText("提交");
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        initData();
    }

    private void initData() {
        adapter = new SpecialtyInfoListAdapter(this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        // Span size per position comes from SectionedSpanSizeLookup, which reads the adapter,
        // within a grid of three columns.
        manager.setSpanSizeLookup(new SectionedSpanSizeLookup(adapter, manager));
        rwSpcial.setAdapter(adapter);
        rwSpcial.setHasFixedSize(true);
        rwSpcial.setLayoutManager(manager);
        adapter.setOnclickListener(this);
        String ids = "";
        // A missing extra is treated as an empty string, so nothing is pre-checked.
        if(getIntent().getStringExtra("ids")==null){
            ids = "";
        }else{
            ids = getIntent().getStringExtra("ids");
        }
        // For example, "3,7" checks items 3 and 7, a lone "4" checks item 4, and "" checks
        // nothing; every part must parse as an integer, since "3,,7" yields an empty part and
        // parseInt throws.
        if(ids.contains(",")){
            String[] available = ids.split(",");
            // split drops trailing empty strings, so an extra of just "," gives a zero-length
            // array and this check skips the loop.
            if(available.length>0){
                for (String value : available) {
                    adapter.setItemChecked(Integer.parseInt(value),true);
                }
            }
        }else{
            if(ids.length()>0){
                adapter.setItemChecked(Integer.parseInt(ids),true);
            }
        }

        // The reply arrives asynchronously in onSuccess under flow id 885.
        ServiceRequestManager.getManager().querySpecialty(this,"",this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                String ids = "";
                HashMap dataMap = new HashMap<>();
                if(clickList != null) {
                    // For example, a selection of ["2","5"] builds "2,5," here, and the trim below
                    // turns it into "2,5".
                    for (int i = 0; i < clickList.size(); i++) {
                        ids  += clickList.get(i)+",";
                    }
                }
                // With an empty or null selection, ids stays "" and is sent as is.
                if(ids.contains(",")){
                    ids = ids.substring(0,ids.length()-1);
                }
                // companyType "1" takes the user id from ownerBean; any other value, including
                // null, takes it from serviceLoginBean.
                if("1".equals(companyType)){
                    dataMap.put("userId",ownerBean.getRows().getUserId());
                    dataMap.put("technicalQualif", ids + "");
                    ServiceRequestManager.getManager().updateSpecialty(this,JsonMapListUtil.mapToJson(dataMap),this);
                }else{
                    dataMap.put("userId",serviceLoginBean.getRows().getUserId());
                    dataMap.put("technicalQualif", ids + "");
                    ServiceRequestManager.getManager().updateSpecialty(this,JsonMapListUtil.mapToJson(dataMap),this);
                }
                break;
        }
    }
    @Override
    public void onSpecialClick(ArrayList<String> clickList) {
        this.clickList = clickList;
    }

    @Override
    public void onFiveCountClick() {
        showCenterInfoMsg("技术专长最多选择五个,您现在已经选择了5个了");
    }

    @Override
    public void onSuccess(int flowId, String resultJson) {
        switch (flowId) {
            case 884: // 保存返回
                CommonStrBean commonSBean =new Gson().fromJson(resultJson, CommonStrBean.class);
                // Only a message code of 200 counts as saved; any other code shows a failure toast
                // and keeps the screen open.
                if(commonSBean.getMessage().getCode()==200){
                    showCenterInfoMsg("提交成功");
                    // The "UPDATE_USER_SPECIAL" tag lets EventBus subscribers refresh the user's
                    // specialties before this screen finishes.
                    EventBus.getDefault().post(new MinePageRefreshEvent("UPDATE_USER_SPECIAL"));
                    finish();
                }else{
                    showCenterInfoMsg("提交失败");
                }
                break;
            case 885: //获取特长
                SpecialtyInfoBean specialtyInfoBean =new Gson().fromJson(resultJson, SpecialtyInfoBean.class);
                // A null bean, null rows or an empty list leaves the adapter as it was.
                if(specialtyInfoBean!=null&&specialtyInfoBean.getRows()!=null&&specialtyInfoBean.getRows().size()>0){
                    adapter.refresh(specialtyInfoBean.getRows());
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onException(int flowId, String error) {
        // Every flow id, whether submit or load, maps to the same network error message.
        switch (flowId) {
            default:
                showTopWrongMsg(getResources().getString(R.string.net_work_error));
                break;
        }
    }
}
