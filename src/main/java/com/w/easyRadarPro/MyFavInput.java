/*
 * Form for saving a favourite map point. It fills its fields from the intent extras, shows the
 * coordinates, and suggests a street address by reverse geocoding when no name is passed in.
 * Pressing OK with a non-empty address name returns that name to the caller as inputTXT and
 * inserts one row into table_fav_addr4 inside a transaction, then closes. An empty name only shows
 * a prompt toast, and Cancel closes without setting a result.
 */
package com.w.easyRadarPro;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.w.easyMap.R;

import org.oscim.core.GeoPoint;

import java.util.List;
import java.util.Locale;

public class MyFavInput extends Activity {
	private Button okButton;
	private Button cancelButton;
	private EditText addressNameEdit;
	private EditText locNameEdit;
	private EditText locDescEdit;
	private TextView latText;
	private AdView adView;	
	/**
	 * Opened on each OK press and closed again in that handler's finally block.
	 */
	private FavAddressDbHelper dbHelper = null;
	private Cursor cursor = null;
	private SQLiteDatabase database = null;
	/**
	 * Integer microdegree strings taken from the extras. Without extras the " " default stays, and
	 * that is what OK stores.
	 */
	private String latitude=" ";
	private String longitude=" ";
	
			
	/**
	 * Reverse geocodes to at most one match and joins its address lines, each followed by a
	 * newline, so two lines give "line0\nline1\n". Returns an empty string for a null point, no
	 * match, or any exception.
	 */
	public String getAddressText(GeoPoint geoPoint)
	{
		// get Address from GPS coordinates using Geocoder,optional.
		StringBuilder address = new StringBuilder();
		String addressString = ""; 
		if (geoPoint != null)
		{
		// Call to get Address from Lat and Lon
		try {  
			Geocoder geoCoder = new Geocoder(   this, Locale.getDefault());
			List<Address> addresses = geoCoder.getFromLocation(
			geoPoint.getLatitude(), geoPoint.getLongitude(), 1);
			if (addresses.size() > 0) 
			{
			Address addr = addresses.get(0);
			// The index is -1 when the address has no lines, so the loop then appends nothing.
			int j = addr.getMaxAddressLineIndex();
			for (int i = 0; i <= j ; i++) 
			{
				address.append(addr.getAddressLine(i)).append("\n");
				}
			}
			// Assigned only after the lookup completes; if getFromLocation throws, the empty
			// initial value is returned.
			addressString = address.toString();
	        } catch (Exception ex) {
			ex.printStackTrace();
	        	}
		} else addressString="";
        return addressString;		
	}	
		@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.myfavinput);
		adView = (AdView) this.findViewById(R.id.curFavAdView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		okButton = (Button)findViewById(R.id.btn_ok);
		cancelButton = (Button)findViewById(R.id.btn_cancel);
		addressNameEdit = (EditText) findViewById(R.id.addrNameTxtEdit);
		locNameEdit = (EditText) findViewById(R.id.locNameTxtEdit);
		locDescEdit = (EditText) findViewById(R.id.locDescTxtEdit);
		latText= (TextView) findViewById(R.id.lat);
		Bundle extras = getIntent().getExtras(); 
		if (extras != null) 
			{
			// The " " sentinel marks that no name was passed in, which triggers the geocoder
			// lookup below.
			String addrName=" ";
			if(getIntent().hasExtra("addrName")) 
				addrName=extras.getString("addrName");    
			locNameEdit.setText(extras.getString("editName"));
			locDescEdit.setText(extras.getString("editDesc"));
			latitude = extras.getString("favPointLat");
			longitude = extras.getString("favPointLon");
			// favPointLat and favPointLon must parse as integers; dividing by 1E6 turns, for
			// example, "48856600" into 48.8566 for display.
			latText.setText("Lat:"+
			String.valueOf(Integer.valueOf(latitude)/1E6)+
			"  Lon:"+
			String.valueOf(Integer.valueOf(longitude)/1E6));
			//Show street address of current center point, for easy favorite point location naming.
			if (addrName.equals(" "))
				addrName = getAddressText(new GeoPoint(Integer.valueOf(latitude),Integer.valueOf(longitude)));
					// Runs whether or not the geocoder was called.
					addressNameEdit.setText(addrName);
			}
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (addressNameEdit.getText().toString().trim().length()>0)
				{
					Intent intent = new Intent();
					// The trimmed text gets one trailing space; the stored text columns below use
					// the same form.
					intent.putExtra("inputTXT", addressNameEdit.getText().toString().trim()+" ");
					// The result is set before the database write and reaches the caller when
					// finish runs.
					MyFavInput.this.setResult(Activity.RESULT_OK, intent);
					dbHelper = new FavAddressDbHelper(getApplicationContext());
					database = dbHelper.getWritableDatabase();
					// The insert commits only if setTransactionSuccessful is reached; otherwise
					// endTransaction in the finally block rolls it back, and the helper is closed
					// either way.
					database.beginTransaction();
					try
					{
						ContentValues cv = new ContentValues();                		
						cv.put("loc_name", locNameEdit.getText().toString().trim()+" ");
						cv.put("addr_name", addressNameEdit.getText().toString().trim()+" ");
						cv.put("addr_type", "H");
						cv.put("loc_desc", locDescEdit.getText().toString().trim()+" ");
						cv.put("latitude", latitude);
						cv.put("longitude", longitude);
						database.insert("table_fav_addr4", null, cv);
						database.setTransactionSuccessful();
						//Custom Toast feedback
						LayoutInflater inflater = getLayoutInflater();
							   		View layout = inflater.inflate(R.layout.customtoast, null);

							   		// set a message
							   		TextView text = (TextView) layout.findViewById(R.id.toasttext);
							   		text.setText("OK!!");

							   		// Toast...
							   		Context context = getApplicationContext();
							   		Toast toast = new Toast(context);				
							   		toast.setView(text);
							   		toast.setDuration(Toast.LENGTH_SHORT);
							   		toast.setGravity(Gravity.CENTER,0,0);
							   		toast.show();
					}
					finally
					{
						database.endTransaction();
						dbHelper.close();
									}
					// Called after the finally block, so the transaction has ended and the helper
					// is closed before the screen closes.
					finish();
				}
				else
				{
					//Custom Toast feedback
					LayoutInflater inflater = getLayoutInflater();
					View layout = inflater.inflate(R.layout.customtoast, null);

					// set a message
					TextView text = (TextView) layout.findViewById(R.id.toasttext);
					text.setText(getString(R.string.no_address_prompt_str));
					// Toast...
					Context context = getApplicationContext();
					Toast toast = new Toast(context);				
					toast.setView(text);
					toast.setDuration(Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER,0,0);
					toast.show();
				}
				}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
							// No setResult here, so the caller receives RESULT_CANCELED.
							finish();
			}
		});
		
	}
}
