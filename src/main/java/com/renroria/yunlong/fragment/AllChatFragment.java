/*
 * Hosts three chart child fragments and switches between them from a drop-down list opened by
 * tapping the title. onLazyLoad builds the chart types the user may see: the first is always
 * listed, and the others depend on company type, role and whether a module has expired. It then
 * creates the children, fills the list and opens the first type. checkItem is the one switching
 * path: it records the code, moves the list's check mark, sets the title, swaps the visible child
 * and closes the drop-down. The filter icon forwards to whichever child matches the title text, so
 * the type names and the titles compared in onClick must match exactly.
 */
package com.renroria.yunlong.fragment;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.adapter.SwitchTypeAdapter;
import com.renroria.yunlong.base.BaseLazyFragment;
import com.renroria.yunlong.bean.TypeChart;
import com.renroria.yunlong.event.ChartClickEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.BasePopwindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllChatFragment
        extends BaseLazyFragment
        implements View.OnClickListener,
        SwitchTypeAdapter.ItemClickListener
{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    Unbinder unbinder;

    /**
     * Created in onLazyLoad; onClick shows it and checkItem dismisses it.
     */
    private BasePopwindow dropDown;

    /**
     * The child now on screen; null until the first switchFragment call.
     */
    private Fragment currentFragment;

    private ChartServiceFragment chartServiceFragment;
    private ChartAssetFragment chartAssetFragment;
    private ChartOperationFragment chartOperationFragment;

    private SwitchTypeAdapter adapter;

    private String currentTitleCode;

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_all_chat;
    }

    @Override
    public void onLazyLoad()
    {
        ivBack.setVisibility(View.GONE);
        ivRight.setOnClickListener(this);
        tvTitle.setText("服务管理统计");
        // setCompoundDrawables uses the bounds as given, so they must be set first or the arrow is
        // not drawn.
        Drawable drawable = getResources().getDrawable(R.mipmap.tri);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitle.setCompoundDrawables(null, null, drawable, null);
        tvTitle.setCompoundDrawablePadding(10);
        tvTitle.setOnClickListener(this);

        dropDown = new BasePopwindow(getContext(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_switch_type, null);
        RecyclerView recyclerType = view.findViewById(R.id.recycler_type);

        List<TypeChart> typeChartList = new ArrayList<>();
        typeChartList.add(new TypeChart("1", "服务管理统计"));

        // Both branches grant the same types by the same role rules; they differ only in which
        // login bean is checked. For example, an admin whose asset module has expired but whose
        // operation module has not gets codes "1" and "2".
        if ("1".equals(YunLongApplication.getCompanyType()))
        {
            if (AppHelper.isAdminOrServerDeskOrAccountManager(ownerBean))
            {
                if (!ModuleUtil.isOperationExpire())
                {
                    typeChartList.add(new TypeChart("2", "运维管理统计"));
                }

                if (!ModuleUtil.isAssetExpire())
                {
                    typeChartList.add(new TypeChart("3", "资产管理统计"));
                }
            }
            else if (AppHelper.isAssetMgr(ownerBean))
            {
                if (!ModuleUtil.isAssetExpire())
                {
                    typeChartList.add(new TypeChart("3", "资产管理统计"));
                }
            }
        }
        else
        {
            if (AppHelper.isAdminOrServerDeskOrAccountManager(serviceLoginBean))
            {
                if (!ModuleUtil.isOperationExpire())
                {
                    typeChartList.add(new TypeChart("2", "运维管理统计"));
                }

                if (!ModuleUtil.isAssetExpire())
                {
                    typeChartList.add(new TypeChart("3", "资产管理统计"));
                }
            }
            else if (AppHelper.isAssetMgr(serviceLoginBean))
            {
                if (!ModuleUtil.isAssetExpire())
                {
                    typeChartList.add(new TypeChart("3", "资产管理统计"));
                }
            }
        }

        // All three children are created even when their type is not listed, so onClick and
        // checkItem never see a null child.
        chartServiceFragment = new ChartServiceFragment();
        chartAssetFragment = new ChartAssetFragment();
        chartOperationFragment = new ChartOperationFragment();

        adapter = new SwitchTypeAdapter(getContext());

        recyclerType.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerType.setAdapter(adapter);

        // Matches the first list entry, which is always code "1".
        currentTitleCode = "1";
        adapter.setCheck("1");
        adapter.setData(typeChartList);
        adapter.setListener(this);

        // Must run before the checkItem call below, because checkItem dismisses the popup.
        dropDown.initUI(view);

        //默认打开的页面
        checkItem(typeChartList.get(0), 0);
    }

    /**
     * Swaps the filter icon: the red variant when true, the plain one when false.
     */
    public void showFilterIcon(boolean isHave)
    {
        if (isHave)
        {
            ivRight.setImageResource(R.mipmap.ic_home_white_red_filter);
        }
        else
        {
            ivRight.setImageResource(R.mipmap.ic_home_white_filter);
        }
    }

    public void setFiterVisibility(int visibility)
    {
        ivRight.setVisibility(visibility);
    }

    /**
     * Shows a one-page guide over the title. The label is the class's simple name, with a show
     * count of 1 and alwaysShow false, so the library displays it at most once per label. The draw
     * callback ignores the rectangle it is given and draws a white dashed oval, 20 on and 20 off,
     * over the title's own bounds.
     */
    private void showGuide()
    {
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener((canvas, rectF) ->
                {
                    Paint paint = new Paint();
                    paint.setColor(Color.WHITE);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(0.01f);
                    paint.setPathEffect(new DashPathEffect(new float[]{20, 20}, 0));

                    // getLeft, getTop, getRight and getBottom are relative to the title's parent
                    // view.
                    rectF = new RectF(tvTitle.getLeft(), tvTitle.getTop(), tvTitle.getRight(), tvTitle.getBottom());
                    canvas.drawOval(rectF, paint);
                })
                .build();

        NewbieGuide.with(this)
                .setLabel(getClass().getSimpleName())
                .setShowCounts(1)
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .addHighLightWithOptions(tvTitle, HighLight.Shape.OVAL, options)
                        .setLayoutRes(R.layout.view_guide_chart_1, R.id.iv_guide_image))
                .show();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_right:
            {
                // The filter tap goes to the child named by the current title; a title matching
                // none of the three does nothing.
                switch (tvTitle.getText().toString())
                {
                    case "服务管理统计":
                        chartServiceFragment.filterClick(v);
                        break;
                    case "资产管理统计":
                        chartAssetFragment.filterClick(v);
                        break;
                    case "运维管理统计":
                        chartOperationFragment.filterClick(v);
                        break;
                }
                break;
            }

            case R.id.tv_title:
                // Opens the type list anchored below the top bar.
                dropDown.showAsDropDown(topBar);
                break;
        }
    }

    @Override
    public void checkItem(TypeChart type, int position)
    {
        // The code and check mark are updated before the swap, so the list shows the choice even
        // if the name matches no case below.
        currentTitleCode = type.getTypeCode();
        adapter.setCheck(currentTitleCode);
        tvTitle.setText(StringUtils.value(type.getTypeName()));

        // Chooses by type name, not code. An unmatched name still sets the title and closes the
        // popup but leaves the current child showing.
        switch (type.getTypeName())
        {
            case "服务管理统计":
                switchFragment(chartServiceFragment);
                setFiterVisibility(View.VISIBLE);
                break;
            case "运维管理统计":
            {
                switchFragment(chartOperationFragment);
                setFiterVisibility(View.VISIBLE);
                break;
            }
            case "资产管理统计":
                switchFragment(chartAssetFragment);
                // The asset type posts a ChartClickEvent on the default EventBus and leaves the
                // filter icon's visibility as it was.
                EventBus.getDefault().post(new ChartClickEvent());
                break;
        }

        dropDown.dismiss();
    }

    /**
     * Shows target in ll_container and hides the current child, then records target as current. A
     * child is added only the first time; after that it is shown or hidden without being
     * recreated.
     */
    private void switchFragment(Fragment target)
    {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // A target that is already added is only shown, and the current child is hidden in the
        // same transaction. Picking the child already on screen hides and shows it in one commit.
        if (!target.isAdded())
        { // 如果没被添加
            // 先添加到容器中
            // 隐藏当前的Fragment
            if (currentFragment != null)
            {
                transaction.hide(currentFragment);
            }
            // The fragment tag is the title text, which checkItem set just before this call.
            transaction.add(R.id.ll_container, target, tvTitle.getText().toString()).show(target).commit();

        }
        else
        {
            // 显示目标Fragment，隐藏当前正在显示的fragment
            transaction.hide(currentFragment).show(target).commit();
        }
        currentFragment = target;
    }

    /**
     * Requests the guide each time the page becomes visible; the guide library's show count keeps
     * it to one display.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
            showGuide();
        }
    }
}
