package com.renroria.yunlong.bean;

import java.util.List;

/**
 * One item result of an inspection order.
 */
public class PatrolOrderResultList {

    /**
     * Fields without setters keep their parsed values; exception, resultType, resultNote and
     * attachPath can be rewritten as the result is filled in.
     */
    private String guidance;
    private String exception;
    private String resultType;
    private String itemType;
    private String resultNote;
    /**
     * The attachment path is a single string; it is not split into several paths here.
     */
    private String attachPath;
    /**
     * A string flag, so compare it with equals.
     */
    private String showButton;
    private String itemName;
    /**
     * Null when the item has no options.
     */
    private List<PatrolItemOption> patrolItemOptionList;
    private String itemCode;
    private String filenames;
    /**
     * Read-only option name, separate from the options list.
     */
    private String optionName;

    public String getGuidance() {
        return guidance;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public String getItemType() {
        return itemType;
    }

    public String getResultNote() {
        return resultNote;
    }

    public void setResultNote(String resultNote) {
        this.resultNote = resultNote;
    }

    public String getAttachPath() {
        return attachPath;
    }

    public void setAttachPath(String attachPath) {
        this.attachPath = attachPath;
    }

    public String getShowButton() {
        return showButton;
    }

    public String getItemName() {
        return itemName;
    }

    public List<PatrolItemOption> getPatrolItemOptionList() {
        return patrolItemOptionList;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getFilenames() {
        return filenames;
    }

    public String getOptionName() {
        return optionName;
    }
}
