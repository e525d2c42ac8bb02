/*
 * Carries a tag, whether to show a popup, and tip text for a module version refresh; all three
 * remain mutable through setters.
 */
package com.renroria.yunlong.event;

public class ModuleVersionRefresh {

    private String tag;

    private boolean showPop;

    private String tipContent;

    /**
     * Order is tag, showPop, tipContent; the boolean sits between the two Strings, so swapping the
     * strings still compiles.
     */
    public ModuleVersionRefresh(String tag, boolean showPop, String tipContent) {
        this.tag = tag;
        this.showPop = showPop;
        this.tipContent = tipContent;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTipContent() {
        return tipContent;
    }

    public void setTipContent(String tipContent) {
        this.tipContent = tipContent;
    }

    public boolean isShowPop() {
        return showPop;
    }

    public void setShowPop(boolean showPop) {
        this.showPop = showPop;
    }
}
