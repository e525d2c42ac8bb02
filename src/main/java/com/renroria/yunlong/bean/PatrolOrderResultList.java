package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class PatrolOrderResultList {

    private String itemName;
    private mk.M__684 itemType;
    private mk.M__685 itemCode;
    private String resultType;
    private CharSequence exception;
    private String attachPath;
    private String filenames;
    private mk.M__690 optionName;
    private mk.M__815 resultNote;
    private mk.M__811 showButton;
    private List<PatrolItemOption> patrolItemOptionList;

    public String getItemName() {
        return itemName;
    }

    public mk.M__684 getItemType() {
        return itemType;
    }

    public mk.M__685 getItemCode() {
        return itemCode;
    }

    public String getResultType() {
        return resultType;
    }

    public CharSequence getException() {
        return exception;
    }

    public String getAttachPath() {
        return attachPath;
    }

    public String getFilenames() {
        return filenames;
    }

    public mk.M__690 getOptionName() {
        return optionName;
    }

    public mk.M__815 getResultNote() {
        return resultNote;
    }

    public mk.M__811 getShowButton() {
        return showButton;
    }

    public List<PatrolItemOption> getPatrolItemOptionList() {
        return patrolItemOptionList;
    }

    public void setResultNote(mk.M__815 resultNote) {
        this.resultNote = resultNote;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }
}
