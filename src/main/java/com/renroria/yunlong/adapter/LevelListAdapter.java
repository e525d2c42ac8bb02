/*
 * Shows a fixed list of six level labels in a RecyclerView and reports a tapped row to a listener.
 * The constructor fills the label list once, and `onBindViewHolder` writes each label into its row
 * and attaches a click handler. The handler passes the row index and the label to the
 * `LevelChangeListener`. `setLevelChangeListener` must be called before any row is tapped, because
 * the handler calls the listener directly.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renroria.yunlong.R;

import java.util.ArrayList;
import java.util.List;

public class LevelListAdapter extends RecyclerView.Adapter<LevelListAdapter.ViewHolder> {

    private List<String> arry;
    private Context context;
    public LevelListAdapter(Context context) {
        this.context=context;
        // Index 0 holds the no-level entry, and indices 1 to 5 run from level five down to level
        // one. Tapping 三级, for example, reports id 3.
        arry=new ArrayList<>();
        arry.add("无等级");
        arry.add("五级");
        arry.add("四级");
        arry.add("三级");
        arry.add("二级");
        arry.add("一级");
    }

    /**
     * Set only through `setLevelChangeListener`. The click handler in `onBindViewHolder` uses it.
     */
    LevelChangeListener levelChangeListener;
    public void setLevelChangeListener(LevelChangeListener levelChangeListener) {
        this.levelChangeListener = levelChangeListener;
    }

    public interface LevelChangeListener{
        void click(int id,String value);
    }



    @Override
    public LevelListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_level, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LevelListAdapter.ViewHolder holder,final int position) {
        if(holder==null){
            return;
        }
        holder.text.setText(arry.get(position));
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // The position is the one captured at bind time. The list never changes after
              // construction, so it always matches its label.
              levelChangeListener.click(position,arry.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return arry.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        public ViewHolder(View itemView) {
            super(itemView);
            // The row layout `item_level` must contain `tv_level`, or `text` stays null and
            // binding fails.
            text=itemView.findViewById(R.id.tv_level);
        }
    }
}
