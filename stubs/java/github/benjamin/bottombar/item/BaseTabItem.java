// Replaces the bottombar library (github.benjamin.bottombar.item.BaseTabItem): one tab of the bar.
package github.benjamin.bottombar.item;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    /** Shows the tab as the chosen one or not. */
    public abstract void setChecked(boolean checked);

    /** A number badge; 0 or less hides it. */
    public abstract void setMessageNumber(int number);

    /** A small dot without a number. */
    public abstract void setHasMessage(boolean hasMessage);
}
