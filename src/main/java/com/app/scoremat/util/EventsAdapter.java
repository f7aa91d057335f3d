/*
 * Adapter over SampleItem values using the platform's one-line list row; each row's text is set to
 * the item's tag field instead of the adapter's default text.
 */
package com.app.scoremat.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Rows of the events list, one text line per event showing the item's tag.
 */
public class EventsAdapter extends ArrayAdapter<SampleItem> {

	public EventsAdapter(Context context) {
		super(context, android.R.layout.simple_list_item_1);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// super.getView reuses convertView when one is given and returns the layout's TextView.
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(getItem(position).tag);
		return row;
	}
}
