/*
 * Shows the avatars of contacts in a RecyclerView, one per row. Binding loads the avatar with
 * Glide only when AppHelper.hasContact is true, and only then sets a tap that passes the contact
 * to AppHelper.setCheck. RcViewHolder gets its avatar view through ButterKnife.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.contacts.Contact;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.view.RoundView;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;
import com.zyf.fwms.commonlibrary.utils.GlideUtil;

public class StartChatListAdapter extends BaseRecyclerViewAdapter<Contact>{

    public StartChatListAdapter(Context context, String string) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_start_iv, parent, false);
        return new RcViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final Contact item = getItem(position);

        if (holder instanceof RcViewHolder){
            // Rows for contacts that AppHelper does not hold get neither an image load nor a new
            // click listener.
            if (AppHelper.hasContact(item)) {//是否存在 已选择的列表中
                if (item != null) {
                    Glide.with(mContext).load(item.getAvatar()).apply(GlideUtil.$().getHeaderOption()).into(((RcViewHolder) holder).civ);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hands the tapped contact back to AppHelper, the same call the contact
                        // list uses when a row is picked.
                        AppHelper.setCheck(item);
                    }
                });
            }
        }


    }

    class RcViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ)
        RoundView civ;

        public RcViewHolder(View itemView) {
            super(itemView);
            // Fills civ from the item view through ButterKnife, and must run before
            // onBindViewHolder uses civ.
            ButterKnife.bind(this, itemView);
        }
    }
}
