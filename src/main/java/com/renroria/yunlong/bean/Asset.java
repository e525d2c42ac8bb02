/*
 * Models one node of a tree. children holds nested Asset nodes of the same type, so the structure
 * can be any depth, and leaf flags a node; attributes, icon, id, orderNo and text come from the
 * JSON keys named in the annotations. The accessors keep the m prefix in their names, such as
 * getmText. Attributes is also Serializable, which Java serialization of an Asset needs because
 * each node holds one.
 */
package com.renroria.yunlong.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Asset implements Serializable {

    @SerializedName("attributes")
    private Attributes mAttributes;
    @SerializedName("children")
    private List<Asset> mChildren;
    @SerializedName("icon")
    private String mIcon;
    @SerializedName("id")
    private String mId;
    /**
     * A primitive boolean, so a missing leaf key reads as false.
     */
    @SerializedName("leaf")
    private boolean mLeaf;
    @SerializedName("orderNo")
    private Long mOrderNo;
    @SerializedName("text")
    private String mText;
    /**
     * index has no SerializedName and is set through setIndex to mark which label item this node
     * matches.
     */
    private int index;//用于标识对应的标签item

    public Attributes getmAttributes() {
        return mAttributes;
    }

    public void setmAttributes(Attributes mAttributes) {
        this.mAttributes = mAttributes;
    }

    public List<Asset> getmChildren() {
        return mChildren;
    }

    public void setmChildren(List<Asset> mChildren) {
        this.mChildren = mChildren;
    }

    public String getmIcon() {
        return mIcon;
    }

    public void setmIcon(String mIcon) {
        this.mIcon = mIcon;
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public boolean ismLeaf() {
        return mLeaf;
    }

    public void setmLeaf(boolean mLeaf) {
        this.mLeaf = mLeaf;
    }

    public Long getmOrderNo() {
        return mOrderNo;
    }

    public void setmOrderNo(Long mOrderNo) {
        this.mOrderNo = mOrderNo;
    }

    public String getmText() {
        return mText;
    }

    public void setmText(String mText) {
        this.mText = mText;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
