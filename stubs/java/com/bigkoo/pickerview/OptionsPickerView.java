// Replaces Android-PickerView 3.x (com.bigkoo.pickerview.OptionsPickerView): a dialog of up to three linked wheels
// (the second lists options2.get(first), the third options3.get(first).get(second)); submit hands the indexes to the listener.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText = "", cancelText = "取消", submitText = "确定";
        private Integer dividerColor, textColorCenter, textColorOut, cancelColor, submitColor;
        private int contentTextSize = 18, titleSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String text) {
            titleText = text;
            return this;
        }

        /** Colour of the line under the title. */
        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            textColorCenter = color;
            return this;
        }

        /** Colour of the options above and below the chosen one; the platform wheel draws all in one colour, so it is used only without a centre colour. */
        public Builder setTextColorOut(int color) {
            textColorOut = color;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        /** In sp. */
        public Builder setContentTextSize(int size) {
            contentTextSize = size;
            return this;
        }

        /** In sp. */
        public Builder setTitleSize(int size) {
            titleSize = size;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    private final Builder mBuilder;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    private OptionsPickerView(Builder builder) {
        mBuilder = builder;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
    }

    public void show() {
        Context context = mBuilder.context;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(mBuilder.titleText);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.titleSize);
        title.setGravity(Gravity.CENTER);
        content.addView(title);
        if (mBuilder.dividerColor != null) {
            View line = new View(context);
            line.setBackgroundColor(mBuilder.dividerColor);
            content.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        content.addView(row);
        NumberPicker w1 = wheel(row), w2 = wheel(row), w3 = wheel(row);
        Runnable fill3 = () -> fill(w3, mOptions3 == null ? null : at(at(mOptions3, w1.getValue()), w2.getValue()));
        Runnable fill2 = () -> {
            fill(w2, mOptions2 == null ? null : at(mOptions2, w1.getValue()));
            fill3.run();
        };
        fill(w1, mOptions1);
        fill2.run();
        w1.setOnValueChangedListener((p, o, n) -> fill2.run());
        w2.setOnValueChangedListener((p, o, n) -> fill3.run());
        // This opens an alert dialog in the middle of the screen, where the library's picker
        // slides up from the bottom of the window.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton(mBuilder.cancelText, null)
                .setPositiveButton(mBuilder.submitText, (d, which) -> {
                    if (mBuilder.listener != null) {
                        mBuilder.listener.onOptionsSelect(w1.getValue(), w2.getValue(), w3.getValue(), null);
                    }
                })
                .create();
        dialog.show();
        color(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), mBuilder.cancelColor);
        color(dialog.getButton(AlertDialog.BUTTON_POSITIVE), mBuilder.submitColor);
    }

    private static void color(Button button, Integer color) {
        if (button != null && color != null) button.setTextColor(color);
    }

    private static <E> E at(List<E> list, int index) {
        return list == null || index >= list.size() ? null : list.get(index);
    }

    private NumberPicker wheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(mBuilder.context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker takes a text colour and size only from API 29, so on older devices these
        // builder settings are ignored, unlike the library's own wheels, which always apply them.
        if (Build.VERSION.SDK_INT >= 29) {
            Integer color = mBuilder.textColorCenter != null ? mBuilder.textColorCenter : mBuilder.textColorOut;
            if (color != null) wheel.setTextColor(color);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mBuilder.contentTextSize,
                    mBuilder.context.getResources().getDisplayMetrics()));
        }
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Puts the items' texts on the wheel; a wheel with nothing to show is hidden and reads 0. */
    private static void fill(NumberPicker wheel, List<?> items) {
        int n = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(n, 1)];
        texts[0] = "";
        for (int i = 0; i < n; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
        wheel.setVisibility(n == 0 ? View.GONE : View.VISIBLE);
    }
}
