package com.renroria.yunlong.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Paged envelope whose rows are point groups rather than single points.
 */
public class InspectionPointBean {

	@Expose
	private Message message;
	@Expose
	private List<PointGroup> rows;
	/**
	 * Boxed Long, so it stays null when the response leaves the total out.
	 */
	@Expose
	private Long total;

	/**
	 * @return The message
	 */
	public Message getMessage()
	{
		return message;
	}

	/**
	 * @param message The message
	 */
	public void setMessage(Message message)
	{
		this.message = message;
	}

	/**
	 * @return The rows
	 */
	public List<PointGroup> getRows()
	{
		return rows;
	}

	/**
	 * @param rows The rows
	 */
	public void setRows(List<PointGroup> rows)
	{
		this.rows = rows;
	}

	/**
	 * @return The total
	 */
	public Long getTotal()
	{
		return total;
	}

	/**
	 * @param total The total
	 */
	public void setTotal(Long total)
	{
		this.total = total;
	}

}
