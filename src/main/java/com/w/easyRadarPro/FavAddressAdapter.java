package com.w.easyRadarPro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.w.easyMap.R;

import java.util.List;

/**
 * Shows each favourite in a fav_addr_row. Its Delete and OK buttons call MyFavorite's btnDelClick
 * and btnOkClick, which find the row from the button's parent.
 */
public class FavAddressAdapter extends ArrayAdapter<FavAddress> {

	public FavAddressAdapter(Context context, int resource, List<FavAddress> items) {
		super(context, resource, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null)
			row = LayoutInflater.from(getContext()).inflate(R.layout.fav_addr_row, parent, false);
		FavAddress favAddress = getItem(position);
		((TextView) row.findViewById(R.id.fav_name)).setText(favAddress.name);
		((TextView) row.findViewById(R.id.fav_address)).setText(favAddress.address);
		((TextView) row.findViewById(R.id.fav_position)).setText(favAddress.position);
		((TextView) row.findViewById(R.id.fav_desc)).setText(favAddress.description);
		return row;
	}
}
