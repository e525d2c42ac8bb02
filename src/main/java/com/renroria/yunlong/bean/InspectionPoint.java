package com.renroria.yunlong.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so it can be passed whole between screens. Every wire field is a String, even
 * counts and numbers.
 */
public class InspectionPoint implements Serializable{

	@Expose
	private String address;
	@Expose
	private String appKey;
	/**
	 * The spelling must match the key used on the wire, so it is kept as is.
	 */
	@Expose
	private String appSectet;
	@Expose
	private String beginNo;
	@Expose
	private String createTime;
	@Expose
	private String currentUserId;
	@Expose
	private String endNo;
	@Expose
	private String itemCount;
	@Expose
	private String itemIds;
	/**
	 * Null when the response has no items key, so callers check before iterating.
	 */
	@Expose
	private List<InspectionIndex> items;
	@Expose
	private String location;
	@Expose
	private String lonlat;
	@Expose
	private String ownerCode;
	@Expose
	private String pointCode;
	@Expose
	private String pointName;
	@Expose
	private String remark;
	@Expose
	private String routeId;
	@Expose
	private String rowNo;
	@Expose
	private String sort;
	@Expose
	private String sortKeyword;
	@Expose
	private String titles;
	@Expose
	private String validFlag;
	@Expose
	private String pointId;
	@Expose
	private String typeId;
	@Expose
	private String typeName;

	/**
	 * Screen-only selection state; it has no Expose annotation, so a Gson built to require Expose
	 * never reads or writes it.
	 */
	private boolean checked = false;

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	/**
	 * @return The address
	 */
	public String getAddress()
	{
		return address;
	}

	/**
	 * @param address The address
	 */
	public void setAddress(String address)
	{
		this.address = address;
	}

	/**
	 * @return The appKey
	 */
	public String getAppKey()
	{
		return appKey;
	}

	/**
	 * @param appKey The appKey
	 */
	public void setAppKey(String appKey)
	{
		this.appKey = appKey;
	}

	/**
	 * @return The appSectet
	 */
	public String getAppSectet()
	{
		return appSectet;
	}

	/**
	 * @param appSectet The appSectet
	 */
	public void setAppSectet(String appSectet)
	{
		this.appSectet = appSectet;
	}

	/**
	 * @return The beginNo
	 */
	public String getBeginNo()
	{
		return beginNo;
	}

	/**
	 * @param beginNo The beginNo
	 */
	public void setBeginNo(String beginNo)
	{
		this.beginNo = beginNo;
	}

	/**
	 * @return The createTime
	 */
	public String getCreateTime()
	{
		return createTime;
	}

	/**
	 * @param createTime The createTime
	 */
	public void setCreateTime(String createTime)
	{
		this.createTime = createTime;
	}

	/**
	 * @return The currentUserId
	 */
	public String getCurrentUserId()
	{
		return currentUserId;
	}

	/**
	 * @param currentUserId The currentUserId
	 */
	public void setCurrentUserId(String currentUserId)
	{
		this.currentUserId = currentUserId;
	}

	/**
	 * @return The endNo
	 */
	public String getEndNo()
	{
		return endNo;
	}

	/**
	 * @param endNo The endNo
	 */
	public void setEndNo(String endNo)
	{
		this.endNo = endNo;
	}

	/**
	 * @return The itemCount
	 */
	public String getItemCount()
	{
		return itemCount;
	}

	/**
	 * @param itemCount The itemCount
	 */
	public void setItemCount(String itemCount)
	{
		this.itemCount = itemCount;
	}

	/**
	 * @return The itemIds
	 */
	public String getItemIds() {
		return itemIds;
	}

	public void setItemIds(String itemIds) {
		this.itemIds = itemIds;
	}

	/**
	 * @return The items
	 */
	public List<InspectionIndex> getItems()
	{
		return items;
	}

	/**
	 * @param items The items
	 */
	public void setItems(List<InspectionIndex> items)
	{
		this.items = items;
	}

	/**
	 * @return The location
	 */
	public String getLocation()
	{
		return location;
	}

	/**
	 * @param location The location
	 */
	public void setLocation(String location)
	{
		this.location = location;
	}

	/**
	 * @return The lonlat
	 */
	public String getLonlat()
	{
		return lonlat;
	}

	/**
	 * @param lonlat The lonlat
	 */
	public void setLonlat(String lonlat)
	{
		this.lonlat = lonlat;
	}

	/**
	 * @return The ownerCode
	 */
	public String getOwnerCode()
	{
		return ownerCode;
	}

	/**
	 * @param ownerCode The ownerCode
	 */
	public void setOwnerCode(String ownerCode)
	{
		this.ownerCode = ownerCode;
	}

	/**
	 * @return The pointCode
	 */
	public String getPointCode()
	{
		return pointCode;
	}

	/**
	 * @param pointCode The pointCode
	 */
	public void setPointCode(String pointCode)
	{
		this.pointCode = pointCode;
	}

	/**
	 * @return pointId
	 */
	public String getPointId() {
		return pointId;
	}

	/**
	 * @param pointId pointId
	 */
	public void setPointId(String pointId) {
		this.pointId = pointId;
	}

	/**
	 * @return The pointName
	 */
	public String getPointName()
	{
		return pointName;
	}

	/**
	 * @param pointName The pointName
	 */
	public void setPointName(String pointName)
	{
		this.pointName = pointName;
	}

	/**
	 * @return The remark
	 */
	public String getRemark()
	{
		return remark;
	}

	/**
	 * @param remark The remark
	 */
	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	/**
	 * @return The routeId
	 */
	public String getRouteId()
	{
		return routeId;
	}

	/**
	 * @param routeId The routeId
	 */
	public void setRouteId(String routeId)
	{
		this.routeId = routeId;
	}

	/**
	 * @return The rowNo
	 */
	public String getRowNo()
	{
		return rowNo;
	}

	/**
	 * @param rowNo The rowNo
	 */
	public void setRowNo(String rowNo)
	{
		this.rowNo = rowNo;
	}

	/**
	 * @return The sort
	 */
	public String getSort()
	{
		return sort;
	}

	/**
	 * @param sort The sort
	 */
	public void setSort(String sort)
	{
		this.sort = sort;
	}

	/**
	 * @return The sortKeyword
	 */
	public String getSortKeyword()
	{
		return sortKeyword;
	}

	/**
	 * @param sortKeyword The sortKeyword
	 */
	public void setSortKeyword(String sortKeyword)
	{
		this.sortKeyword = sortKeyword;
	}

	/**
	 * @return The titles
	 */
	public String getTitles()
	{
		return titles;
	}

	/**
	 * @param titles The titles
	 */
	public void setTitles(String titles)
	{
		this.titles = titles;
	}

	/**
	 * @return typeId
	 */
	public String getTypeId() {
		return typeId;
	}

	/**
	 * @param typeId typeId
	 */
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	/**
	 * @return typeName
	 */
	public String getTypeName() {
		return typeName;
	}

	/**
	 * @param typeName typeName
	 */
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	/**
	 * @return The validFlag
	 */
	public String getValidFlag()
	{
		return validFlag;
	}

	/**
	 * @param validFlag The validFlag
	 */
	public void setValidFlag(String validFlag)
	{
		this.validFlag = validFlag;
	}

	/**
	 * No no-argument constructor exists, so Gson must build instances without running a
	 * constructor, and checked then gets no initializer. It stays false only because that is the
	 * field's default value.
	 */
	public InspectionPoint(String typeId,String typeName){
		this.typeId = typeId;
		this.typeName = typeName;
	}
	/**
	 * Builds a point that carries only its id, with every other field null.
	 */
	public InspectionPoint(String pointId){
		this.pointId = pointId;
	}

	/**
	 * Prints only code, id and name, so log output stays short and leaves the item list out.
	 */
	@Override
	public String toString()
	{
		return "{" +
				"pointCode='" + pointCode + '\'' +
				", pointId='" + pointId +'\''+
				", pointName='" + pointName + '\'' +
				'}';
	}
}
