package com.pribevia.statelayout.holder;

import android.view.View;

import com.pribevia.statelayout.R;

public class LoadingViewHolder extends BaseHolder{

    /**
     * Only tvTip is bound here; tvRetry stays null for the loading state.
     */
    public LoadingViewHolder(View view){
        tvTip = view.findViewById(R.id.tv_message);//提示语
    }
}
