/*
 * Edits the guidance text and a two-way choice of one FeedbackInfo record. When a record is passed
 * in, initView fills the radio group and text field from it, and hides the radio row when its
 * result type is "1". getInfo writes the current widget values back into that same record,
 * creating one if none was given, and returns it. A text watcher keeps the left counter label
 * showing the current text length. getInfo reads bound views, so it can only be called while the
 * fragment's view exists.
 */
package com.renroria.yunlong.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseFragment;
import com.renroria.yunlong.bean.FeedbackInfo;
import com.renroria.yunlong.utils.StringUtils;

public class AddObjectFeedBackFragment
        extends BaseFragment
{
    @BindView(R.id.radio_a)
    RadioButton radioA;
    @BindView(R.id.radio_b)
    RadioButton radioB;
    @BindView(R.id.rg_radio)
    RadioGroup rgRadio;
    @BindView(R.id.et_instruction)
    EditText etInstruction;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_radio)
    RelativeLayout rlRadio;

    /**
     * Shared by initView, which reads it, and getInfo, which writes into it; null after the
     * no-argument constructor until getInfo creates one.
     */
    private FeedbackInfo info;

    public AddObjectFeedBackFragment()
    {
    }

    /**
     * The caller's object is kept, not copied, so getInfo updates the same instance the caller
     * holds.
     */
    public AddObjectFeedBackFragment(FeedbackInfo info)
    {
        this.info = info;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_add_object_feed_back;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState)
    {
        // Only the row is hidden; getInfo still reads the group, so isRepair is still written from
        // whichever button is checked.
        if (info != null && "1".equals(info.getResultType()))
        {
            rlRadio.setVisibility(View.GONE);
        }
        // Limits how wide the field may grow, in ems; it does not cap how many characters can be
        // typed.
        etInstruction.setMaxEms(200);
        etInstruction.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(
                    CharSequence s,
                    int start,
                    int count,
                    int after)
            {

            }

            @Override
            public void onTextChanged(
                    CharSequence s,
                    int start,
                    int before,
                    int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Also fires for the setText in the prefill below, so the counter is right from
                // the start; typing "abc" shows 3.
                int length = s.toString().length();
                tvLeft.setText(StringUtils.value(length));
            }
        });
        if (info != null)
        {
            // An isRepair of "2" checks radio_a; any other value checks radio_b.
            rgRadio.check("2".equals(StringUtils.value(info.getIsRepair())) ? R.id.radio_a : R.id.radio_b);
            etInstruction.setText(StringUtils.value(info.getGuidance()));
            // Puts the cursor after the prefilled text.
            etInstruction.setSelection(etInstruction.getText().toString().length());
        }
    }

    public FeedbackInfo getInfo()
    {
        if (info == null)
        {
            info = new FeedbackInfo();
        }
        info.setGuidance(etInstruction.getText().toString());

        String isRepair;
        // getCheckedRadioButtonId gives -1 when nothing is checked, and no view has that id, so
        // the choice is stored as "".
        if (rgRadio.findViewById(rgRadio.getCheckedRadioButtonId()) == null)
        {
            isRepair = "";
        }
        else
        {
            // The stored value is the checked button's tag from the layout, not its id.
            isRepair = rgRadio.findViewById(rgRadio.getCheckedRadioButtonId()).getTag().toString();
        }
        info.setIsRepair(isRepair);

        return info;
    }
}
