/*
 * Shows one point as text in the fragment's view and opens the app's other screens from its four
 * buttons. onResume fills latitude and longitude from the device's last known location, GPS first
 * and network second, unless a favourite has been picked. onActivityResult stores a picked
 * favourite or a picked place-type string. Both paths end in showPoint, which builds the text from
 * these fields. Once favoriteChosen is set, later resumes keep the favourite's point.
 */
package com.myloc;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.w.easyMap.R;
import com.w.easyRadarPro.MyFavorite;
import com.w.easyRadarPro.MyPosition;
import com.w.easyRadarPro.placeSelect;
import com.w.easyRadarPro.preferSetting;

/**
 * The map of my location. The map renderer is not part of this app, so the point is shown as
 * text where the map would be drawn. The point is the device's last known location until a
 * favourite is chosen.
 */
public class MyLocFragment extends Fragment {

	/**
	 * Request codes that let onActivityResult tell the favourites result from the place-type
	 * result; they only need to differ from each other.
	 */
	private static final int REQUEST_FAVORITE = 1;
	private static final int REQUEST_PLACE_TYPE = 2;

	private TextView mapText;
	/**
	 * Boxed so that null can mean no fix yet; the My position button and showPoint both test
	 * latitude for null, and longitude is always set together with it.
	 */
	private Double latitude, longitude;
	private String pointName = "";
	private String selectedType = "";
	private boolean favoriteChosen = false;

	public static MyLocFragment newInstance() {
		return new MyLocFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.myloc_fragment, container, false);
		mapText = (TextView) view.findViewById(R.id.myloc_map_text);
		view.findViewById(R.id.btn_my_position).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Without a fix there is no point to show.
				if (latitude == null)
					return;
				Intent intent = new Intent(getActivity(), MyPosition.class);
				// Degrees are sent as rounded integer microdegrees in a string, e.g. 37.5665 * 1E6
				// gives 37566500; a longitude of ±180 gives at most 180000000, inside int range.
				intent.putExtra("favPointLat", Integer.toString((int) Math.round(latitude * 1E6)));
				intent.putExtra("favPointLon", Integer.toString((int) Math.round(longitude * 1E6)));
				startActivity(intent);
			}
		});
		view.findViewById(R.id.btn_favorites).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivityForResult(new Intent(getActivity(), MyFavorite.class), REQUEST_FAVORITE);
			}
		});
		view.findViewById(R.id.btn_place_types).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivityForResult(new Intent(getActivity(), placeSelect.class), REQUEST_PLACE_TYPE);
			}
		});
		view.findViewById(R.id.btn_settings).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), preferSetting.class));
			}
		});
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// When returning from MyFavorite, Android delivers onActivityResult before onResume, so
		// this flag keeps the favourite just stored from being overwritten by the device location.
		if (!favoriteChosen) {
			LocationManager locationManager =
					(LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
			Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			// If neither provider has a location, the fields keep their previous values, which may
			// still be null.
			if (location == null)
				location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (location != null) {
				latitude = location.getLatitude();
				longitude = location.getLongitude();
			}
		}
		showPoint();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results leave the point and type unchanged and skip the redraw.
		if (resultCode != Activity.RESULT_OK)
			return;
		if (requestCode == REQUEST_FAVORITE) {
			// FAV_POS is "lat\nlon" in degrees.
			String[] position = data.getStringExtra("FAV_POS").split("\n");
			// Both parts must be present and parse as numbers; Double.valueOf throws on any other
			// text.
			latitude = Double.valueOf(position[0].trim());
			longitude = Double.valueOf(position[1].trim());
			pointName = data.getStringExtra("FAV_LOC_NAME");
			favoriteChosen = true;
		} else if (requestCode == REQUEST_PLACE_TYPE) {
			// The string is shown as is, e.g. "cafe|atm" from placeSelect appears on its own last
			// line.
			selectedType = data.getStringExtra("selectedType");
		}
		showPoint();
	}

	private void showPoint() {
		String text;
		// For the device location pointName is empty, so the text starts with a newline that the
		// final trim removes; a favourite "Tower " at 48.858844,2.294351 gives "Tower", then the
		// lat heading with 48.858844, then the lon heading with 2.294351.
		if (latitude == null)
			text = getString(R.string.myloc_no_location_str);
		else
			text = pointName.trim() + "\n" + getString(R.string.myloc_lat_head_str) + latitude + "\n"
					+ getString(R.string.myloc_lon_head_str) + longitude;
		if (selectedType.length() > 0)
			text = text + "\n" + selectedType;
		// trim drops the leading newline left by an empty name, and a trailing one if nothing
		// follows.
		mapText.setText(text.trim());
	}
}
