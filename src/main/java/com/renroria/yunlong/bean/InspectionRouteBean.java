package com.renroria.yunlong.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Paged envelope whose rows are inspection routes.
 */
public class InspectionRouteBean {

	@Expose
	private Message message;
	@Expose
	private List<InspectionRoute> rows;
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
	public List<InspectionRoute> getRows()
	{
		return rows;
	}

	/**
	 * @param rows The rows
	 */
	public void setRows(List<InspectionRoute> rows)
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

	/**
	 * The rows appear through each element's own toString, so long lists give long output.
	 */
	@Override
	public String toString() {
		return "{" +
				"message=" + message +
				", rows=" + rows +
				", total=" + total +
				'}';
	}
}
