/*
 * Holds one row's title, subtitle, color, image URL and value. All are set once by the constructor
 * and only read through getters, and any of them may be null since nothing checks them.
 */
package com.app.scoremat.util;

/**
 * One bets or balance row for LazyAdapter. An empty image URL makes it a balance row.
 */
public class ItemList {

	private String title;
	private String subtitle;
	private String color;
	private String image_url;
	private Long value;

	public ItemList(String title, String subtitle, String color, String image_url, Long value) {
		this.title = title;
		this.subtitle = subtitle;
		this.color = color;
		this.image_url = image_url;
		this.value = value;
	}

	public String getTitle() {
		return title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getColor() {
		return color;
	}

	public String getImage_url() {
		return image_url;
	}

	public Long getValue() {
		return value;
	}
}
