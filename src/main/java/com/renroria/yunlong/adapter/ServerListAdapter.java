/*
 * Shows a list of servers as RecyclerView rows in one of two modes chosen by refresh: an open-page
 * mode, where a row may offer edit and delete icons, and a list mode, where the current server is
 * marked with a check icon and a highlighted background. refresh stores the list and the mode and
 * redraws every row. onBindViewHolder reads both for each row and wires taps on the row, the edit
 * icon and the delete icon to the registered ClickListenter, which receives the ServerInfo of that
 * row.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.ServerInfo;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;

import java.util.List;

public class ServerListAdapter extends RecyclerView.Adapter<ServerListAdapter.ViewHolder> {

    /**
     * Callbacks for the three row actions; each receives the ServerInfo bound to the tapped row.
     */
    public interface ClickListenter {
        void onSelected(ServerInfo serverInfo);

        void onEdit(ServerInfo serverInfo);

        void onDelete(ServerInfo serverInfo);
    }

    private Context context;
    private List<ServerInfo> serverInfos;
    /**
     * False means list mode and true means open-page mode; only refresh changes it.
     */
    private boolean openTab = false;
    public ClickListenter clickListenter;

    public ServerListAdapter(Context context) {
        this.context = context;
    }

    public void setClickListenter(ClickListenter clickListenter) {
        this.clickListenter = clickListenter;
    }

    /**
     * Keeps a reference to datas rather than a copy and redraws all rows, so later changes to that
     * list appear on the next notify.
     */
    public void refresh(List<ServerInfo> datas, boolean openTab) {
        this.serverInfos = datas;
        this.openTab = openTab;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_server_info, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ServerInfo info = serverInfos.get(position);
        holder.infoName.setText(StringUtils.value(info.getServerName()));
        holder.infoIp.setText(StringUtils.value("IP地址:  " + info.getAddress()));
        holder.infoPort.setText(StringUtils.value("端口:  " + info.getPort()));
        holder.infoType.setText(StringUtils.value("类型:  " + info.getType()));
        if (openTab) {
            //打开页面
            holder.infoOpt.setVisibility(View.GONE);
            // The comparison is null-safe: only an editable value of exactly "1" hides edit and
            // delete, while null or any other value shows them.
            if ("1".equals(info.getEditable())) {
                holder.infoDelete.setVisibility(View.GONE);
                holder.infoEdit.setVisibility(View.GONE);
            } else {
                holder.infoDelete.setVisibility(View.VISIBLE);
                holder.infoEdit.setVisibility(View.VISIBLE);
            }
        } else {
            //列表
            holder.infoDelete.setVisibility(View.GONE);
            holder.infoEdit.setVisibility(View.GONE);

            // Only a current value of "1" marks the row as selected; "0" or null gives the plain
            // white background.
            if ("1".equals(info.getCurrent())) {
                holder.infoOpt.setVisibility(View.VISIBLE);
                holder.infoOpt.setImageResource(R.mipmap.choosen);
                holder.left.setBackgroundColor(context.getResources().getColor(R.color.color_select_bg));
            } else {
                holder.infoOpt.setVisibility(View.GONE);
                holder.left.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            }
        }

        // Listeners are set again on every bind, so a recycled holder reports the item it now
        // shows rather than an earlier one. All three call clickListenter directly, so it must be
        // set before rows are tapped.
        holder.left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenter.onSelected(info);
            }
        });

        holder.infoEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenter.onEdit(info);
            }
        });

        holder.infoDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenter.onDelete(info);
            }
        });

    }

    @Override
    public int getItemCount() {
        return CollectionUtil.getCount(serverInfos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView infoName;
        TextView infoIp;
        TextView infoPort;
        TextView infoType;
        ImageView infoOpt, infoEdit, infoDelete;
        LinearLayout left;


        public ViewHolder(View view) {
            super(view);
            infoName = view.findViewById(R.id.info_name);
            infoIp = view.findViewById(R.id.info_ip);
            infoPort = view.findViewById(R.id.info_port);
            infoType = view.findViewById(R.id.info_type);
            infoOpt = view.findViewById(R.id.info_opt);
            infoEdit = view.findViewById(R.id.info_edit);
            infoDelete = view.findViewById(R.id.info_delete);
            left = view.findViewById(R.id.info_left);
        }
    }
}
