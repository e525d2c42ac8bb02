/*
 * Fetches satisfaction statistics for the chosen date range and filter, then shows them as a star
 * rating, a score, header texts and five progress bars. A radio check or a filter event rebuilds
 * the request map in initData and sends it through ServiceRequestManager. The reply reaches
 * onSuccess, which parses it and fills the views through setData, or shows the server message when
 * the code is not 200. Failures only show a network-error message and leave the earlier values on
 * screen.
 */
package com.renroria.yunlong.fragment;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseRefreshFragment;
import com.renroria.yunlong.bean.WorkSactionBean;
import com.renroria.yunlong.event.ChartPasgeRefreseEvent;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.view.RatingBar;
import com.renroria.yunlong.view.RoundedRectProgressBar;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkSatisfiedFragment extends BaseRefreshFragment implements HttpTaskListener, RadioGroup.OnCheckedChangeListener {

  @BindView(R.id.rb_all)
  RadioButton rbAll;
  @BindView(R.id.rb_mouth)
  RadioButton rbMouth;
  @BindView(R.id.rb_week)
  RadioButton rbWeek;
  @BindView(R.id.rb_day)
  RadioButton rbDay;
  @BindView(R.id.rg)
  RadioGroup rg;
  @BindView(R.id.rpb_1)
  RoundedRectProgressBar rpb1;
  @BindView(R.id.rpb_2)
  RoundedRectProgressBar rpb2;
  @BindView(R.id.rpb_3)
  RoundedRectProgressBar rpb3;
  @BindView(R.id.rpb_4)
  RoundedRectProgressBar rpb4;
  @BindView(R.id.rpb_5)
  RoundedRectProgressBar rpb5;
  @BindView(R.id.ll_1)
  LinearLayout ll1;
  @BindView(R.id.ll_2)
  LinearLayout ll2;
  @BindView(R.id.ll_3)
  LinearLayout ll3;
  @BindView(R.id.ll_4)
  LinearLayout ll4;
  @BindView(R.id.ll_5)
  LinearLayout ll5;
  @BindView(R.id.ll_jindutiao)
  LinearLayout llJindutiao;
  @BindView(R.id.tv_work_all)
  TextView tvWorkAll;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.rtb_star_fives)
  RatingBar rtbStarFives;
  @BindView(R.id.tv_count)
  TextView tvCount;

  /**
   * Stays 0 until a range button is checked, then holds 1 to 4; it is sent as dateFlag.
   */
  private int type;
  private String startDates;
  private String endDates;
  /**
   * Set only by onFilterResult, so null until the first filter event.
   */
  private String companyCode;
  private String contractId;
  private String detailId;

  /**
   * Adds a pre-draw listener that removes itself on its first call and returns true, so that frame
   * still draws.
   */
  private void initProgress() {
    ViewTreeObserver vto = llJindutiao.getViewTreeObserver();
    vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        vto.removeOnPreDrawListener(this);
        return true;
      }
    });
  }

  @Override
  protected int getLayoutId() {
    // Paired with the unregister in onDestroyView.
    EventBus.getDefault().register(this);
    return R.layout.fragment_work_satis;
  }

  @Override
  protected void initView() {
    rg.setOnCheckedChangeListener(this);
  }


  @Override
  public void onPageCheck() {
    // With no range chosen yet, toggling rbAll fires onCheckedChanged, which selects range 1 and
    // requests; otherwise it re-requests with the current range.
    if (type==0) {
      rbAll.toggle();
    }else{
      initData();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFilterResult(ChartPasgeRefreseEvent event) {
    this.companyCode = event.getTargetCompanyCode();
    this.contractId = event.getTargetProjecyCode();
    this.detailId = event.getTargetServiceCode();
    initData();
  }

  /**
   * 接口取数
   */
  private void initData() {
    HashMap map = new HashMap<>();
    // Type "1" sends the filter code as serviceProviderCode, and type "2" sends it as ownerCode
    // together with contractId. Other types send only the date and detail keys.
    if ("1".equals(super.companyType)) {
      map.put("ownerCode", super.ownerBean.getRows().getOwnerCode());
      map.put("currentUserId", super.ownerBean.getRows().getEmployeeId());
      map.put("serviceProviderCode", this.companyCode);
    } else if ("2".equals(super.companyType)) {
      map.put("serviceProviderCode", super.serviceLoginBean.getRows().getServiceProviderCode());
      map.put("currentUserId", super.serviceLoginBean.getRows().getEmployeeId());
      map.put("ownerCode", this.companyCode);
      map.put("contractId", this.contractId);
    }
    map.put("dateFlag", type + "");//1.全部数据   2: 按月 3: 按周  4: 按天
    map.put("startDates", startDates);
    map.put("endDates", endDates);
    map.put("detailId", this.detailId);
    ServiceRequestManager.getManager().getWorkSatisfied(getContext(), JsonMapListUtil.mapToJson(map), this);
  }

  /**
   * 按照接口返回重新设置图表的值
   */
  private void setData(WorkSactionBean bean) {
    // All five levels must be present in the reply. Level1 alone supplies the rating, the score
    // text, the resolved total and the time slot.
    WorkSactionBean.Rows.Level1 l1 = bean.getRows().getLevel1();
    WorkSactionBean.Rows.Level2 l2 = bean.getRows().getLevel2();
    WorkSactionBean.Rows.Level3 l3 = bean.getRows().getLevel3();
    WorkSactionBean.Rows.Level4 l4 = bean.getRows().getLevel4();
    WorkSactionBean.Rows.Level5 l5 = bean.getRows().getLevel5();
    rtbStarFives.setStar(l1.getServerGradeR());
    tvCount.setText(l1.getServerGradeR() + "");
    tvWorkAll.setText("已解决工单：" + l1.getTotalNum());
    tvTime.setText(l1.getTimeSlot());
    // Each bar shows its level's evalNum against that level's own totalNum.
    rpb1.showProgress(l1.getEvalNum(), l1.getTotalNum());
    rpb2.showProgress(l2.getEvalNum(), l2.getTotalNum());
    rpb3.showProgress(l3.getEvalNum(), l3.getTotalNum());
    rpb4.showProgress(l4.getEvalNum(), l4.getTotalNum());
    rpb5.showProgress(l5.getEvalNum(), l5.getTotalNum());
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // An unmatched id keeps the previous type but still sends a request.
    switch (checkedId) {
      case R.id.rb_all:
        this.type = 1;
        break;
      case R.id.rb_mouth:
        this.type = 2;
        break;
      case R.id.rb_week:
        this.type = 3;
        break;
      case R.id.rb_day:
        this.type = 4;
        break;
    }
    initData();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onSuccess(int requestCode, String result) {
    // Only request code 1 is handled; other codes are ignored.
    if (requestCode == 1) {
      WorkSactionBean bean = new Gson().fromJson(result, WorkSactionBean.class);
      if (bean.getMessage().getCode() == 200) {
        setData(bean);
      } else {
        showCenterInfoMsg(bean.getMessage().getMessage());
      }
    }
  }

  @Override
  public void onException(int requestCode, String result) {
    // Unlike the SLA chart, nothing is reset here, so the earlier values stay visible.
    showTopWrongMsg(getResources().getString(R.string.net_work_error));
  }

}
