package com.renroria.yunlong.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 搜索输入框：单行，软键盘的回车键为“搜索”（IME_ACTION_SEARCH，由调用方的 OnEditorActionListener 处理），
 * 左边显示搜索图标。
 */
public class SearchEditText extends AppCompatEditText {

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the standard EditText look when inflated from XML.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Single line makes the Enter key show the search action instead of inserting a newline.
        setSingleLine();
        // Plain text without the multi-line flag, so the single-line setting still holds.
        setInputType(InputType.TYPE_CLASS_TEXT);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_search, 0, 0, 0);
    }
}
