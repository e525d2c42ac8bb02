/*
 * Shows a person's qualification certificates as cards. Each card has the file name, the
 * qualification name and a thumbnail that Glide loads from the OSS file base URL plus the
 * attachment path. refresh supplies the list together with the from and companyType values that
 * the next bind reads; until refresh runs the list is null and no rows appear. Tapping a card
 * opens PhotoDisplayActivity with that URL, and tapping the more icon hands the item id and
 * attachment path to onCertificateClickListener.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.work.PhotoDisplayActivity;
import com.renroria.yunlong.bean.CertificateInfoBean;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.utils.LogUtil;
import com.zyf.fwms.commonlibrary.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员资质--资质证书照片列表--adapter
 */

public class UserCertificateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //人员资质证书--列表
    private List<CertificateInfoBean.RowsBean> certificateList;
    private Context context;
    private String companyType = "";
    /**
     * Starts as "info". When refresh passes "friend", each bound row hides its edit icon.
     */
    private String from = "info";


    /**
     * The more-icon click calls this without a null check, so it must be set before rows can be
     * tapped.
     */
    private onCertificateClickListener onClick;

    /**
     * showPop receives the tapped icon plus the item id and attachment path as strings. clickEdit
     * is not called anywhere in this adapter.
     */
    public interface onCertificateClickListener {
        void showPop(View view, String itemId, String url);
        void clickEdit();
    }

    public void setOnCertificateListener(onCertificateClickListener onClick) {
        this.onClick = onClick;
    }

    public UserCertificateListAdapter(Context context){
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false lets the row keep the layout params
        // from its XML.
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_certificate, parent, false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            String url = "";
            LogUtil.i("UserCertificateListAdapter ---CompanyType" + YunLongApplication.getCompanyType());
            if ("1".equals(companyType)){
                url = Api.$().OSS_FILE_URL + certificateList.get(position).getAttachPath();
            } else {
                url = Api.$().OSS_FILE_URL + certificateList.get(position).getAttachPath();
            }

            LogUtil.i("图片地址：" + url);
            Glide.with(context)
                    .load(url)
                    .apply(GlideUtil.$().getImageOption(R.mipmap.icon_img_blank))
                    .into(((ViewHolder) holder).ivCertificateImage);

            //资质证件名 & 等级
            ((ViewHolder) holder).tvCertificateName.setText(certificateList.get(position).getFilename());
            ((ViewHolder) holder).tvCertificateLevel.setText(certificateList.get(position).getQualName());

            //判断是否显示编辑按钮
            if ("friend".equals(from)) {
                ((ViewHolder) holder).ivCertificateMore.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).ivCertificateMore.setVisibility(View.VISIBLE);
            }

            // Copied into an effectively final local so the click listener can capture it; the URL
            // is fixed at bind time.
            String finalUrl = url;
            ((ViewHolder) holder).cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer is opened with a one-element list holding this URL and start
                    // index 0.
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(finalUrl);
                    PhotoDisplayActivity.openActivity(context, urls, 0);
                }
            });

            //点击 ---编辑列表
            ((ViewHolder) holder).ivCertificateMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // String.valueOf turns the id and path into text; a null path arrives as the
                    // string "null".
                    onClick.showPop(v,String.valueOf(certificateList.get(position).getId()),String.valueOf(certificateList.get(position).getAttachPath()));
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        // A null list, as before the first refresh, yields no rows.
        return certificateList == null ? 0 : certificateList.size();
    }


    static  class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id
                .iv_certificate_more)
        ImageView ivCertificateMore;

        @BindView(R.id
                .tv_certificate_level)
        TextView tvCertificateLevel;

        @BindView(R.id.user_certificate_top)
        RelativeLayout userCertificateTop;

        @BindView(R.id.iv_certificate_image)
        ImageView ivCertificateImage;

        @BindView(R.id.tv_certificate_name)
        TextView tvCertificateName;

        @BindView(R.id.cardview)
        CardView cardview;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Stores the caller's list reference, not a copy, along with both flags, then rebinds all
     * rows.
     */
    public void refresh(List<CertificateInfoBean.RowsBean> certificateList, String from, String companyType) {
        this.certificateList = certificateList;
        this.from = from;
        this.companyType = companyType;
        notifyDataSetChanged();
    }
}
