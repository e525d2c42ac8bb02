package com.renroria.yunlong.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.renroria.yunlong.R;
import com.renroria.yunlong.bean.LoginBean;
import com.renroria.yunlong.bean.ServiceLoginBean;

import java.util.Calendar;
import java.util.Locale;

/**
 * 底部弹出的日期时间选择框（年月日 + 时分）。点“完成”后把选中的时间以 "yyyy-MM-dd HH:mm" 放进 Intent 的
 * "time"，连同创建时给的 requestCode 交给 onDataSelectListener，然后关闭。
 */
public class WorkDatePopWindow extends BasePopwindow {

    /**
     * Only onSelectDate is called by this window; the other callbacks are for users of the
     * listener.
     */
    public interface onDataSelectListener {
        void onSelectDate(Intent data, int requestCode);

        void onErrorMsg(String msg);

        void onMsg(String msg);

        void onSuccessMsg(String msg);
    }

    private final int mRequestCode;
    private onDataSelectListener mListener;

    /**
     * The order (requestId, eventId) and user arguments are the caller's context for the choice;
     * the picker itself needs only the title and the request code.
     */
    public WorkDatePopWindow(Context context, String companyType, String requestId, String eventId, String title,
                             ServiceLoginBean serviceLoginBean, LoginBean ownerBean, int requestCode) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, R.style.ActionSheetDialogAnimation);
        mRequestCode = requestCode;
        View view = LayoutInflater.from(context).inflate(R.layout.view_work_date_pop, null, false);
        ((TextView) view.findViewById(R.id.view_date_title)).setText(title);
        DatePicker datePicker = view.findViewById(R.id.view_date_picker);
        TimePicker timePicker = view.findViewById(R.id.view_time_picker);
        // A 24-hour picker gives hours 0 to 23, which the HH field needs.
        timePicker.setIs24HourView(true);
        view.findViewById(R.id.view_date_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.view_date_ok).setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            // DatePicker months are 0-based like Calendar's, so they pass unchanged; the seconds
            // keep the current time's, but the format drops them.
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    timePicker.getCurrentHour(), timePicker.getCurrentMinute());
            Intent data = new Intent();
            // Each %< reuses the same calendar, giving a 16-character string with zero-padded
            // month, day, hour and minute; the fixed locale keeps the digits Western.
            data.putExtra("time", String.format(Locale.CHINA, "%tY-%<tm-%<td %<tH:%<tM", calendar));
            // The window is already dismissed when the listener runs.
            dismiss();
            // Without a listener the chosen time is dropped.
            if (mListener != null) {
                mListener.onSelectDate(data, mRequestCode);
            }
        });
        initUI(view);
    }

    public void setListener(onDataSelectListener listener) {
        mListener = listener;
    }
}
