package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class PatrolOrderResultList {

    private mk.M__647 guidance;
    private String exception;
    private String resultType;
    private mk.M__650 itemType;
    private String resultNote;
    private String attachPath;
    private mk.M__653 showButton;
    private String itemName;
    private List<PatrolItemOption> patrolItemOptionList;
    private mk.M__757 itemCode;
    private String filenames;
    private mk.M__759 optionName;

    public mk.M__647 getGuidance() {
        return guidance;
    }

    public String getException() {
        return exception;
    }

    public String getResultType() {
        return resultType;
    }

    public mk.M__650 getItemType() {
        return itemType;
    }

    public String getResultNote() {
        return resultNote;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public String getAttachPath() {
        return attachPath;
    }

    public mk.M__653 getShowButton() {
        return showButton;
    }

    public String getItemName() {
        return itemName;
    }

    public void setResultNote(String resultNote) {
        this.resultNote = resultNote;
    }

    public List<PatrolItemOption> getPatrolItemOptionList() {
        return patrolItemOptionList;
    }

    public mk.M__757 getItemCode() {
        return itemCode;
    }

    public String getFilenames() {
        return filenames;
    }

    public mk.M__759 getOptionName() {
        return optionName;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public void setAttachPath(String attachPath) {
        this.attachPath = attachPath;
    }
}
