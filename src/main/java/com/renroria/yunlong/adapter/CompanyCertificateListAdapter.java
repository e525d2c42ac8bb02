/*
 * Shows a company's certificates as cards, each with a remote image loaded by Glide and a file
 * name. refresh swaps in a new list and a mode string, then redraws everything. Binding builds
 * each image URL from the API's file base URL plus the row's attach path. The mode decides whether
 * the "more" icon shows. Tapping that icon hands the row's id and path to the registered listener.
 * Tapping the image opens a full-screen viewer on that one URL.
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

public class CompanyCertificateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stays null until the first refresh, so the list shows no rows before then.
     */
    private List<CertificateInfoBean.RowsBean> certificateList;
    private Context context;
    /**
     * Called with no null check from the "more" icon's click handler, so it must be set before an
     * editable row can be tapped.
     */
    private onCertificateClickListener onClick;
    // 为 info 或 friend 时只看详情，不能修改；其他值可以修改；
    private String from = "info";

    public void setOnCertificateListener(onCertificateClickListener onClick) {
        this.onClick = onClick;
    }

    /**
     * showPop receives the tapped icon view, the row id as text and the attach path as text.
     */
    public interface onCertificateClickListener{

        void clickEdit();

        void showPop(View view, String id, String attachPath);
    }

    public CompanyCertificateListAdapter(Context context) {
        this.context = context;
    }

    //更新数据
    public void refresh(List<CertificateInfoBean.RowsBean> certificateList, String from) {
        // The caller's list is kept as is, and notifyDataSetChanged rebinds every visible row
        // under the new mode.
        this.certificateList = certificateList;
        this.from = from;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_company_certificate, parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            String  imageUrl = "";
            if("1".equals(YunLongApplication.getCompanyType())){
                imageUrl = Api.$().OSS_FILE_URL + certificateList.get(position).getAttachPath();

            }else{
                imageUrl = Api.$().OSS_FILE_URL + certificateList.get(position).getAttachPath();

            }
            // A final copy is needed because the image click listener below captures it, and
            // imageUrl itself is reassigned.
            final String  finalImgUrl = imageUrl;
            LogUtil.i("图片地址："+finalImgUrl);
            Glide.with(context).load(finalImgUrl).apply(GlideUtil.$().getOption()).into(((ViewHolder) holder).ivCertificateImage);
            ((ViewHolder) holder).tvCertificateName.setText(certificateList.get(position).getFilename());
            // A null or unknown mode fails both checks and leaves the icon visible, so any mode
            // other than these two counts as editable.
            if("info".equals(from) || "friend".equals(from)){
                // 不可以修改；
                ((ViewHolder) holder).ivCertificateMore.setVisibility(View.GONE);
            }else{
                // 可以修改；
                ((ViewHolder) holder).ivCertificateMore.setVisibility(View.VISIBLE);
            }
            ((ViewHolder) holder).ivCertificateMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id is joined with "" to make text, and String.valueOf turns a null path
                    // into the text "null". The position used is the one captured at bind time.
                    onClick.showPop(view,certificateList.get(position).getId()+"",String.valueOf(certificateList.get(position).getAttachPath()));
                }
            });
            ((ViewHolder) holder).ivCertificateImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(finalImgUrl);
                    // The viewer gets a one-element list and starts at index 0, which is this
                    // certificate's image.
                    PhotoDisplayActivity.openActivity(context,list,0);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return certificateList == null ? 0 : certificateList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_certificate_name)
        TextView tvCertificateName;
        @BindView(R.id.iv_certificate_more)
        ImageView ivCertificateMore;
        @BindView(R.id.user_certificate_top)
        RelativeLayout userCertificateTop;
        @BindView(R.id.iv_certificate_image)
        ImageView ivCertificateImage;
        @BindView(R.id.cardview)
        CardView cardview;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching generated binding class.
            ButterKnife.bind(this, view);
        }
    }
}
