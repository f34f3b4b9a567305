/*
 * Shows one location, passed in by intent as microdegree strings, with its coordinates in degrees
 * and the street address found by the device geocoder. From there the user can share it by email,
 * with a map link built from the same point, or pass it to MyFavInput to save it as a favourite.
 * The point and address fields are set once in onCreate and read by both button handlers, so both
 * handlers depend on the extras having been present.
 */
package com.w.easyRadarPro;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.w.easyMap.R;

import org.oscim.core.GeoPoint;

import java.util.List;
import java.util.Locale;

public class MyPosition extends Activity {


	private TextView addrText;
	private TextView latText;
	private ImageButton shareButton,addFavButton;
	private Button cancelButton;
	private String address;
	private GeoPoint point;
	private String favLat =" ";
	private String favLon =" ";
	private FavAddressDbHelper dbHelper = null;	
	private Cursor cursor = null;
	private SQLiteDatabase database = null;
	private AdView adView;


/**
 * Reverse-geocodes the point to the first matching address and puts a newline after each of its
 * lines. Returns an empty string for a null point, for no match or on any exception.
 * getMaxAddressLineIndex is -1 when there are no lines, so the loop then adds nothing.
 */
public String lookupAddress(GeoPoint point) {
	String addressName = "";
	if (point!=null)
	{try {	    					
	  Geocoder geocoder = new Geocoder(this, Locale.getDefault());		
	  List<Address> addresses 
		  = geocoder.getFromLocation(point.getLatitude(),point.getLongitude(), 1);  
	  StringBuilder addressLines = new StringBuilder();
	   if (addresses.size()>0) {
	     Address address = addresses.get(0);
	     for (int j=0; j<=address.getMaxAddressLineIndex(); j++) 
	     {addressLines.append(address.getAddressLine(j)).append("\n");}
	   }
	     addressName = addressLines.toString();
	} catch (Exception e){e.printStackTrace();}}
	else {addressName="";}
	return addressName; 	
}

	/**
	 * Opens a chooser for a mailto: send addressed to toEmail with the given subject and body. The
	 * chooser title is fixed.
	 */
	public void sendEmail(String toEmail,String subject, String message, String title) {
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
		emailIntent.setData(Uri.parse("mailto:" + toEmail));
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);

		Intent sender = Intent.createChooser(emailIntent, "Share Place");
		startActivity(sender);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/* Remove the title bar from the window.*/
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.my_position);

		// Get the Google AD View.  
		adView = (AdView)this.findViewById(R.id.curFavAdView);
		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		shareButton=(ImageButton)findViewById(R.id.bubble_share);
		addFavButton=(ImageButton)findViewById(R.id.bubble_add_fav);
		cancelButton=(Button)findViewById(R.id.btn_cancel);
		addrText=(TextView) findViewById(R.id.addrNameTxt);
		latText=(TextView) findViewById(R.id.lat);
		Bundle extras = getIntent().getExtras();
		point = null;
		if (extras != null) {
			// Coordinates arrive as whole microdegrees, so "37566500" is shown as 37.5665. A
			// missing or non-integer value makes Integer.valueOf throw.
			favLat = extras.getString("favPointLat");
	        favLon = extras.getString("favPointLon");
	        latText.setText(getString(R.string.myloc_lat_head_str)+String.valueOf(Integer.valueOf(favLat)/1000000d)+"\n"
	        		+getString(R.string.myloc_lon_head_str)+String.valueOf(Integer.valueOf(favLon)/1000000d));
			// GeoPoint's int constructor takes microdegrees, matching the latitudeE6 and
			// longitudeE6 values read back when a favourite is added.
			point = new GeoPoint(Integer.valueOf(favLat), Integer.valueOf(favLon));
			address=lookupAddress(point);
			if (address!=null){
			    addrText.setText(address);
			}else{
				addrText.setText(" ");
			}
	    }


		shareButton.setOnClickListener( new View.OnClickListener() {				
			public void onClick(View v) {
				// The body holds the coordinates in degrees, the address, a map search link for
				// the same point and a store link.
				String subject=getString(R.string.myloc_mail_subject)+address;
				String emailText=getString(R.string.myloc_mail_location)+point.getLatitude()+","+point.getLongitude()+"\n";
				emailText=emailText+getString(R.string.myloc_mail_address)+address+"\n";
				emailText=emailText+"\n";
				emailText=emailText+getString(R.string.myloc_mail_ongm)+"\n";
				emailText=emailText+" https://maps.google.com/maps?q="+point.getLatitude()+","+point.getLongitude()+"\n";
				emailText=emailText+getString(R.string.myloc_mail_argps)+"\n";
				emailText=emailText+" https://play.google.com/store/apps/details?id=com.w.easyMap"+"\n";
				// The recipient is a single space, so the mailto URI names no real address.
				sendEmail(" ",subject, emailText, "Send Email");			
				}
		});

		addFavButton.setOnClickListener( new View.OnClickListener() {				
			public void onClick(View v) {			
				// Name, address and description go out blank for MyFavInput to fill. The
				// coordinates go out as microdegree strings, the same form this activity received.
				if(point!=null){
					Intent intent = new Intent().setClass(MyPosition.this, MyFavInput.class);
					intent.putExtra("editName", " ");
					intent.putExtra("addrName", " ");
					intent.putExtra("editDesc", " ");
					intent.putExtra("favPointLat", Integer.toString(point.latitudeE6));
					intent.putExtra("favPointLon", Integer.toString(point.longitudeE6));
					startActivity(intent);
				}
			}
		});
		cancelButton.setOnClickListener( new View.OnClickListener() {				
			public void onClick(View v) {finish();				
			}
		});		

	}
}
