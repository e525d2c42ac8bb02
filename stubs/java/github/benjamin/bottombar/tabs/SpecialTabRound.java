// Replaces the bottombar library (github.benjamin.bottombar.tabs.SpecialTabRound): the larger round centre tab.
package github.benjamin.bottombar.tabs;

import android.content.Context;

public class SpecialTabRound extends SpecialTab {

    public SpecialTabRound(Context context) {
        super(context);
    }

    @Override
    protected int iconSize(float density) {
        return (int) (40 * density);
    }
}
