/*
 * Holds one gift as plain strings, set field by field. No value is checked or converted, so a
 * field that is never set stays null. D_MyGiftTest expects a gift recorded as deleted to carry the
 * listed gift's date in date_use.
 */
package com.garrivio.android.workshop;

/**
 * One gift, as the gift service lists it and as DBClass stores it.
 */
public class ItemList {
	private String result;
	private String name;
	private String detail;
	private String code;
	private String image;
	private String date;
	private String location_use;
	private String date_use;

	public void setResult(String result) {
		this.result = result;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getLocation_use() {
		return location_use;
	}

	public void setLocation_use(String location_use) {
		this.location_use = location_use;
	}

	public String getDate_use() {
		return date_use;
	}

	public void setDate_use(String date_use) {
		this.date_use = date_use;
	}
}
