/*
 * Edits three stored search preferences: rank mode, search range in meters and base point.
 * onCreate reads them from the private preSet preferences and mirrors them onto radio buttons.
 * Click listeners keep the range radios enabled only while ranking by fame. OK writes the current
 * radio state back and commits before closing, while Cancel closes without writing.
 */
package com.w.easyRadarPro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.w.easyMap.R;

public class preferSetting extends Activity {
	
	private RadioButton rankDistanceRadio;
	private RadioButton rankFamousRadio;
	private RadioButton range1kmRadio;
	private RadioButton range3kmRadio;
	private RadioButton range5kmRadio;
	private RadioButton rangeNaRadio;
	private RadioButton fromCurrentRadio;
	private RadioButton fromIndicateRadio;
	private Button okButton;
	private Button cancelButton;
	private SharedPreferences preferences;
	private Editor editor;
	/**
	 * Copies of the stored values, used only in onCreate to set the starting radio state; OK reads
	 * the radios, not these fields.
	 */
	private String searchRankValue ;
	private int rangeInMeters;
	private String basePoint;
	private AdView adView; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
			
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
                WindowManager.LayoutParams.FLAG_FULLSCREEN);		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.preset);
        
		okButton = (Button)findViewById(R.id.btn_ok);
		cancelButton = (Button)findViewById(R.id.btn_cancel);
		
		rankDistanceRadio = (RadioButton)findViewById(R.id.radioRankDistance);
		rankFamousRadio = (RadioButton)findViewById(R.id.radioRankFamous);
		
		range1kmRadio = (RadioButton)findViewById(R.id.radioSearchRange1km);
		range3kmRadio  = (RadioButton)findViewById(R.id.radioSearchRange3km);
		range5kmRadio  = (RadioButton)findViewById(R.id.radioSearchRange5km);
		rangeNaRadio  = (RadioButton)findViewById(R.id.radioSearchRangeNA);
		
		fromCurrentRadio  = (RadioButton)findViewById(R.id.radioFromCurrentLocation);
		fromIndicateRadio  = (RadioButton)findViewById(R.id.radioFromIndicateLocation);
		
		//ad view
		adView = (AdView) this.findViewById(R.id.curFavAdView);
		AdRequest adRequest = new AdRequest.Builder().build();	
		adView.loadAd(adRequest);
		
				
	    // The OK listener writes to this same file and these keys: searchRank holds D or F,
	    // searchRangeInMeter holds 1000, 3000, 5000 or 9999, and basePoint holds Current or
	    // Indicate.
	    preferences = getSharedPreferences("preSet", MODE_PRIVATE);
	    editor = preferences.edit();    
	    //read set value    
	    searchRankValue = preferences.getString("searchRank", "D");
	    // 9999 is both the default and the value saved under rank by distance, where no range
	    // applies.
	    rangeInMeters = preferences.getInt("searchRangeInMeter", 9999);
	    basePoint = preferences.getString("basePoint", "Current");
	    // Rank by distance selects the not-applicable range and locks all four range radios. A
	    // stored value other than D or F leaves both rank radios unchecked.
	    if(searchRankValue.equals("D")){
	    	rankDistanceRadio.setChecked(true);
	    	rangeNaRadio.setChecked(true);
	    	range1kmRadio.setEnabled(false);
	    	range3kmRadio.setEnabled(false);
	    	range5kmRadio.setEnabled(false);
	    	rangeNaRadio.setEnabled(false);
	    }
	    else if(searchRankValue.equals("F")){
	    	rankFamousRadio.setChecked(true);
	    	// Only an exact 1000 or 3000 selects its own radio; any other stored range, such as
	    	// 5000 or the 9999 default, falls through to 5 km.
	    	if(rangeInMeters == 1000)
	    		range1kmRadio.setChecked(true);
	    	else if(rangeInMeters == 3000)
	    		range3kmRadio.setChecked(true);
	    	else
	    		range5kmRadio.setChecked(true);
	    	range1kmRadio.setEnabled(true);
	    	range3kmRadio.setEnabled(true);
	    	range5kmRadio.setEnabled(true);
	    	rangeNaRadio.setEnabled(false);
	    }
	    if(basePoint.equals("Current"))
	    	fromCurrentRadio.setChecked(true);
	    else
	    	fromIndicateRadio.setChecked(true);
	    
	    // Switching to fame ranking defaults the range to 5 km and clears the not-applicable
	    // choice, so a range is always selected when OK saves.
	    rankFamousRadio.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				range1kmRadio.setEnabled(true);
		    	range3kmRadio.setEnabled(true);
		    	range5kmRadio.setEnabled(true);
		    	range5kmRadio.setChecked(true);
		    	rangeNaRadio.setChecked(false);
		    	rangeNaRadio.setEnabled(false);
			}
	    	
	    });
	    
	    rankDistanceRadio.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				rangeNaRadio.setEnabled(false);
				range1kmRadio.setEnabled(false);
		    	range3kmRadio.setEnabled(false);
		    	range5kmRadio.setEnabled(false);
		    	rangeNaRadio.setChecked(true);
			}
	    	
	    });
	    
	    // Ticking this box forces distance ranking, no range and the current location, then locks
	    // every radio, so OK saves D, 9999 and Current. Unticking it unlocks rank and base point,
	    // makes the range radios follow the rank choice, and keeps not-applicable disabled.
	    final CheckBox useDefaultBox  = (CheckBox)findViewById(R.id.checkBoxUseDefault);
        useDefaultBox.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View arg0) {
						if(useDefaultBox.isChecked())
						{
							rankDistanceRadio.setChecked(true);
							rankFamousRadio.setChecked(false);
							rangeNaRadio.setChecked(true);
							fromCurrentRadio.setChecked(true);
							rankDistanceRadio.setEnabled(false);
							rankFamousRadio.setEnabled(false);
							range1kmRadio.setEnabled(false);
					    	range3kmRadio.setEnabled(false);
					    	range5kmRadio.setEnabled(false);
					    	rangeNaRadio.setEnabled(false);
					    	fromCurrentRadio.setEnabled(false);
					    	fromIndicateRadio.setEnabled(false);
						}
						else{
							rankDistanceRadio.setEnabled(true);
							rankFamousRadio.setEnabled(true);
							rangeNaRadio.setEnabled(false);
							fromCurrentRadio.setEnabled(true);
							fromIndicateRadio.setEnabled(true);
							if(rankDistanceRadio.isChecked())
							{
								range1kmRadio.setEnabled(false);
						    	range3kmRadio.setEnabled(false);
						    	range5kmRadio.setEnabled(false);
							}
							else{
								range1kmRadio.setEnabled(true);
						    	range3kmRadio.setEnabled(true);
						    	range5kmRadio.setEnabled(true);
							}
						}
							
					}});
	    
		okButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// Under distance ranking the range is always saved as 9999. Under fame ranking, if
				// neither 1 km nor 3 km is checked, the range falls through to 5000.
				editor=preferences.edit();
				if(rankDistanceRadio.isChecked()){
				    editor.putString("searchRank", "D");
				    editor.putInt("searchRangeInMeter", 9999);	
				}					
				else if(rankFamousRadio.isChecked()){
					editor.putString("searchRank", "F");
					if(range1kmRadio.isChecked())
				      editor.putInt("searchRangeInMeter", 1000);	
					else if(range3kmRadio.isChecked())
				      editor.putInt("searchRangeInMeter", 3000);
					else
				      editor.putInt("searchRangeInMeter", 5000);	
				}
				if(fromCurrentRadio.isChecked())
				      editor.putString("basePoint", "Current");
				else
					  editor.putString("basePoint", "Indicate");
				// commit writes synchronously before the activity closes. If neither rank radio is
				// checked, only basePoint is written.
				editor.commit();
				preferSetting.this.finish();
			}});
		
	    // Closes without touching the editor, so the stored preferences keep their previous
	    // values.
	    cancelButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				  preferSetting.this.finish();
			}});								
	}
}
