/*
 * Groups a list of ObjectItem entries under a section name and type, creating that list on first
 * access so callers can add to it directly.
 */
package com.renroria.yunlong.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：数据实体，
 *      【分组名称、分组类型，以及该分组下的 ObjectItem 列表】
 *
 */

public class SectionItem{

    private String SectionName;
    private String SectionType;
    /**
     * Starts null after construction; getObjectItemList fills it in on demand.
     */
    private List<ObjectItem> objectItemList;

    public SectionItem(String sectionName, String sectionType) {
        SectionName = sectionName;
        SectionType = sectionType;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

    public String getSectionType() {
        return SectionType;
    }

    public void setSectionType(String sectionType) {
        SectionType = sectionType;
    }

    /**
     * Never returns null. A null field, whether left by construction or by
     * setObjectItemList(null), is replaced by a new empty ArrayList that is kept, so items added
     * to the returned list stay in this section.
     */
    public List<ObjectItem> getObjectItemList() {
        if(objectItemList == null){
            objectItemList = new ArrayList<>();
        }
        return objectItemList;
    }

    public void setObjectItemList(List<ObjectItem> objectItemList) {
        this.objectItemList = objectItemList;
    }





}
