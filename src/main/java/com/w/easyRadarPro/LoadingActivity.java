/*
 * Splash screen shown at start. It loads an interstitial ad, checks the fine location permission,
 * and closes itself after a delay. When it is destroyed with the permission granted, onDestroy
 * opens the two map screens and shows the ad if it has loaded by then. If the permission is
 * already held, it closes after 4 seconds. On API 23 and up without the permission, it asks for
 * it: it closes 2 seconds after approval, or shows a dialog on denial. Below API 23 without the
 * permission, it closes after 4 seconds and opens no map.
 */
package com.w.easyRadarPro;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.w.easyMap.R;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingActivity extends Activity {

	private boolean permissionRequested = false;
	/**
	 * Set only when the permission is already held or is granted in the request callback.
	 * onDestroy reads it to decide whether the map screens open at all.
	 */
	private boolean locationGranted = false;
	private boolean loadOnStart = true;
	private InterstitialAd interstitial;
 
 
  /**
   * Closes the activity when its timer fires; the follow-up work happens in onDestroy, not here.
   */
  public class  FinishTask extends TimerTask {
		@Override
		public  void  run ()
		{
			finish();
		}
  }
  
		
  /**
   * Starts loading the interstitial so it may be ready when onDestroy calls showBAD. The View
   * argument is not read, so null is accepted.
   */
  public void loadBAD(View v) {
	    AdRequest adRequest = new AdRequest.Builder().build();
	    interstitial.loadAd(adRequest);
	  }	
	 
  @Override
protected void onCreate(Bundle savedInstanceState) {
	  	
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//Keep the screen on while loading
		setContentView(R.layout.activity_loading);
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		interstitial.setAdListener(new AdEventListener(this)
		{
			@Override
			public void onAdClosed() {
				super.onAdClosed();		
			}			
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}
		});
		// Loading starts before the permission check, so the ad has the whole delay to arrive.
		loadBAD(null);
		permissionRequested=true;
		//Check if the user has granted myLocation permission to this app
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED)
			{
			//If this is Api level>22, request permission
			if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.M)
				requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},100);
			else //if this is Api level<23, just wait for 4 seconds
					new Timer(true).schedule(new  FinishTask(), 4000 );
			}	
		else // Permission already granted.
		{
			locationGranted=true;
			permissionRequested=false;
			new Timer(true).schedule(new  FinishTask(), 4000 );
		}	
		}
  
  public void showBAD(View v) {
	    if (interstitial.isLoaded()) {
	     interstitial.show();	     
	    } 	    
	  }
  
  @Override
  protected void onDestroy()
  {
	  	super.onDestroy();
		// Without the permission the activity just ends here, whether the user denied it or an
		// older API closed the screen on the timer.
		if (locationGranted) 
		{
			Intent i = new Intent();
		    i.setClass(this, myLocMultiMap2.class);    
		    i.putExtra("mapLayer", "standarGmap");     
		    startActivity(i);
		    // Both map activities get the same mapLayer extra and are started one after the other.
		    Intent gMapIntent = new Intent().setClass(this, myLocGMap.class);
		    gMapIntent.putExtra("mapLayer", "standarGmap");     
		    startActivity(gMapIntent);				
		    // The ad appears only if loading has finished by now; otherwise nothing is shown.
		    showBAD(null);
		}    	
  }
  
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	        // Only request code 100, the one passed in onCreate, is handled.
	        switch (requestCode) {
	        // If request is cancelled, the result arrays are empty.
	        case 100: {
	            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) 
            	{
	                 // permission was granted
	            	locationGranted=true;
	            	permissionRequested=false;
	            }
	            else 
	            {
	                // permission denied - end app
	            	locationGranted=false;
	            	permissionRequested=false;
	            }
	        	// On denial the activity stays open until OK is pressed, so onDestroy then runs
	        	// with locationGranted false and opens no map.
	        	if (!locationGranted)
	        	{
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setMessage(getString(R.string.Permission_fail_end));
					builder.setTitle(getString(R.string.Permission_fail));
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							LoadingActivity.this.finish();}
					});
					builder.show();
	        	}
	        	else
	        		new Timer(true).schedule(new  FinishTask(), 2000 );
	        }
	        }
	    }


}
