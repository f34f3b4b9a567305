/*
 * Presents a full-screen picker of place-category check boxes and returns the chosen categories to
 * the activity that started it. onCreate inflates the layout, starts an ad load and binds each box
 * by id to a field. When OK is pressed, the OK listener reads those fields and appends a fixed
 * pipe-terminated run of type names for every checked box. It then trims the last character and
 * hands the string back in the result intent under "selectedType". Cancel just finishes, so the
 * caller gets the default canceled result with no extra. The boxes are independent, so the joined
 * string can hold the same type more than once.
 */
package com.w.easyRadarPro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.w.easyMap.R;

/**
 * Each box field below is bound once in onCreate and read only when OK is pressed. Single boxes
 * map to one or a few types, and group boxes map to longer lists that overlap both the single
 * boxes and each other.
 */
public class placeSelect extends Activity{
	
	private Button okButton;
	private Button cancelButton;

	/**
	 * Banner ad inside the picker layout; it is loaded once and plays no part in the result.
	 */
	private AdView adView;
	//single select
	private CheckBox restaurantBox;
	private CheckBox hotelBox;
	private CheckBox parkingBox;
	private CheckBox gasStationBox;
	private CheckBox convenienceStoreBox;
	
	private CheckBox atmBox;
	private CheckBox bankBox;
	
	private CheckBox busStationBox;
	private CheckBox taxiStandBox;
	private CheckBox subwayStationBox;
	private CheckBox trainStationBox;
	private CheckBox airportBox;
	private CheckBox carBox;
	
	private CheckBox schoolBox;
	private CheckBox publicOrgansBox;
	
	private CheckBox bakeryBox;
	private CheckBox cafeBox;
	
	private CheckBox parkBox;
	private CheckBox movieBox;
	private CheckBox artGalleryBox;
	private CheckBox museumBox;
	
	private CheckBox clothingStoreBox;
	private CheckBox laundryBox;
	private CheckBox furnitureStoreBox;
	private CheckBox pointOfInterestBox;
	
	//grouped select;
	private CheckBox groupFoodBox;
	//food,restaurant,bar,cafe,bakery,liquor_store,meal_delivery,meal_takeaway
	private CheckBox groupClothingBox;
	//clothing_store, laundry,
	private CheckBox groupHousingBox;
	//furniture_store,locksmith,moving_company,real_estate_agency,roofing_contractor,hardware_store
	private CheckBox groupHotelBox;
	//lodging, hotel, campground
	private CheckBox groupTransportationBox;
	//bus_station,campground,car_dealer,car_rental,car_repair,car_wash,gas_station,
	//parking,subway_station,taxi_stand,train_station
	private CheckBox groupShoppingBox;
	//department_store, bicycle_store, car_dealer, furniture_store,florist,home_goods_store,
	//electronics_store,shoe_store,shopping_mall,store,grocery_or_supermarket,hardware_store,pet_store 
	private CheckBox groupFinanceBox;
	//atm,finance,accounting,post,bank
	private CheckBox groupSportsBox;
	//bowling_alley,gym,stadium,school,university,park
	private CheckBox groupLeisureBox;
	//aquarium,art_gallery,bowling_alley,museum,spa
	private CheckBox groupHealthBox;
	//gym,health,dentist,doctor,hospital,pharmacy,physiotherapist
	private CheckBox groupMedicalBox;
	//dentist,doctor,hospital,pharmacy,physiotherapist
	private CheckBox groupEntertainmentBox;
	//amusement_park,casino,night_club,movie_rental,movie_theater
	private CheckBox groupArtBox;
	//art_gallery,painter,
	private CheckBox groupPublicOrgansBox;
	//city_hall,courthouse,embassy,local_government_office,school,university,police,fire_station,post_office
	private CheckBox groupPointOfInterestBox;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
			
		super.onCreate(savedInstanceState);
		// The window flags and the no-title feature are set before setContentView, because Android
		// requires requestWindowFeature to be called before content is added. The screen also
		// stays on while the picker is open.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
                WindowManager.LayoutParams.FLAG_FULLSCREEN);		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.place_select);
		//ad view
		adView = (AdView) this.findViewById(R.id.placeSelectAdView);
		// A default request with no targeting options; the ad loads asynchronously, so the rest of
		// onCreate does not wait for it.
		AdRequest adRequest = new AdRequest.Builder().build();	
		adView.loadAd(adRequest);
		
		// Every lookup below must find a view of the matching type in place_select, because the OK
		// listener calls isChecked on all of these fields without a null check.
		okButton = (Button)findViewById(R.id.btn_ok);
		cancelButton = (Button)findViewById(R.id.btn_cancel);
	
	    restaurantBox = (CheckBox)findViewById(R.id.place_restaurant);
	    hotelBox = (CheckBox)findViewById(R.id.place_hotel);
        parkingBox = (CheckBox)findViewById(R.id.place_parking);
        gasStationBox = (CheckBox)findViewById(R.id.place_gas_station);
        convenienceStoreBox = (CheckBox)findViewById(R.id.place_convenience_store);
	    
        atmBox = (CheckBox)findViewById(R.id.place_atm);
    	bankBox = (CheckBox)findViewById(R.id.place_bank);
    	
    	busStationBox = (CheckBox)findViewById(R.id.place_bus_station);
        taxiStandBox = (CheckBox)findViewById(R.id.place_taxi_stand);
        subwayStationBox = (CheckBox)findViewById(R.id.place_subway_station);
        trainStationBox = (CheckBox)findViewById(R.id.place_train_station);
        airportBox = (CheckBox)findViewById(R.id.place_airport);
        carBox = (CheckBox)findViewById(R.id.place_car);
        
        schoolBox = (CheckBox)findViewById(R.id.place_school);
        publicOrgansBox = (CheckBox)findViewById(R.id.place_Public_organs);
        
        bakeryBox = (CheckBox)findViewById(R.id.place_bakery);
        cafeBox = (CheckBox)findViewById(R.id.place_cafe);
        
        parkBox = (CheckBox)findViewById(R.id.place_park);
        movieBox = (CheckBox)findViewById(R.id.place_movie);
        artGalleryBox = (CheckBox)findViewById(R.id.place_art_gallery);
        museumBox = (CheckBox)findViewById(R.id.place_museum);
        
        clothingStoreBox = (CheckBox)findViewById(R.id.place_clothing_store);
        laundryBox = (CheckBox)findViewById(R.id.place_laundry);
        furnitureStoreBox = (CheckBox)findViewById(R.id.place_furniture_store);
        pointOfInterestBox = (CheckBox)findViewById(R.id.place_point_of_interest);
       
        //group select
        groupFoodBox = (CheckBox)findViewById(R.id.place_group_food);
        //food,restaurant,bar,cafe,bakery,liquor_store,meal_delivery,meal_takeaway
        groupClothingBox = (CheckBox)findViewById(R.id.place_group_clothing);
        //clothing_store, laundry,
        groupHousingBox = (CheckBox)findViewById(R.id.place_group_housing);
        //furniture_store,locksmith,moving_company,real_estate_agency,roofing_contractor,hardware_store
        groupHotelBox = (CheckBox)findViewById(R.id.place_group_hotel);
        //lodging, hotel, campground
        groupTransportationBox = (CheckBox)findViewById(R.id.place_group_Transportation);
        //bus_station,campground,car_dealer,car_rental,car_repair,car_wash,gas_station,
        //parking,subway_station,taxi_stand,train_station
        groupShoppingBox= (CheckBox)findViewById(R.id.place_group_shopping);
        //department_store, bicycle_store, car_dealer, furniture_store,florist,home_goods_store,
        //electronics_store,shoe_store,shopping_mall,store,grocery_or_supermarket,hardware_store,pet_store 
        groupFinanceBox = (CheckBox)findViewById(R.id.place_group_finance);
        //atm,finance,accounting,post,bank
        groupSportsBox = (CheckBox)findViewById(R.id.place_group_sports);
        //bowling_alley,gym,stadium,school,university,park
        groupLeisureBox = (CheckBox)findViewById(R.id.place_group_Leisure);
        //aquarium,art_gallery,bowling_alley,museum,spa
        groupHealthBox = (CheckBox)findViewById(R.id.place_group_health);
        //gym,health,dentist,doctor,hospital,pharmacy,physiotherapist
        groupMedicalBox = (CheckBox)findViewById(R.id.place_group_Medical);
        //dentist,doctor,hospital,pharmacy,physiotherapist
        groupEntertainmentBox = (CheckBox)findViewById(R.id.place_group_Entertainment);
        //amusement_park,casino,night_club,movie_rental,movie_theater
        groupArtBox = (CheckBox)findViewById(R.id.place_group_art);
        //art_gallery,painter,
        groupPublicOrgansBox = (CheckBox)findViewById(R.id.place_group_public_organs);
        //city_hall,courthouse,embassy,local_government_office,school,university,police,fire_station,post_office
        groupPointOfInterestBox = (CheckBox)findViewById(R.id.place_group_point_of_interest);
        
        // Builds the result in a fixed order, single boxes first and then group boxes, each
        // appending its own names followed by a pipe. Nothing is deduplicated, so ticking the
        // restaurant and cafe boxes gives bar|cafe|food|liquor_store|restaurant|cafe| before
        // trimming.
        okButton.setOnClickListener(new OnClickListener(){

  			@Override
  			public void onClick(View v) {
  				// Starts empty; if no box is checked it stays empty, skips the trim below because
  				// its length is not above one, and is returned as an empty extra.
  				String selectedType = "";
  				//single select
  				if(restaurantBox.isChecked())
    				selectedType += "bar|cafe|food|liquor_store|restaurant|";
    		    if(hotelBox.isChecked())
    		    	selectedType += "lodging|hotel|";
    		    if(parkingBox.isChecked())
    				selectedType += "parking|";
    			if(gasStationBox.isChecked())
    				selectedType += "gas_station|";
    			if(convenienceStoreBox.isChecked())
    			    selectedType += "convenience_store|";
    			
    			if(atmBox.isChecked())
    			    selectedType += "atm|";
    			if(bankBox.isChecked())
    			    selectedType += "bank|";
    			
    			if(busStationBox.isChecked())
    			    selectedType += "bus_station|";
    			if(taxiStandBox.isChecked())
    			    selectedType += "taxi_stand|";
    			if(subwayStationBox.isChecked())
    			     selectedType += "subway_station|";
    			if(trainStationBox.isChecked())
    			     selectedType += "train_station|";
    			if(airportBox.isChecked())
    			     selectedType += "airport|";
    			// One box stands for four car-related types at once.
    			if(carBox.isChecked())
    			     selectedType += "car_dealer|car_rental|car_repair|car_wash|";
    			
    			if(schoolBox.isChecked())
     			     selectedType += "school|university|";
    			// This list already contains school and university, so ticking the school box as
    			// well makes those two names appear twice.
    			if(publicOrgansBox.isChecked())
   			     selectedType += "city_hall|courthouse|embassy|local_government_office|school|university|police|fire_station|post_office|";
    			
    			if(bakeryBox.isChecked())
      			    selectedType += "bakery|";
    			if(cafeBox.isChecked())
      			    selectedType += "cafe|";
    			
    			if(parkBox.isChecked())
       			    selectedType += "park|";
    			if(movieBox.isChecked())
       			    selectedType += "movie_rental|movie_theater|";
    			if(artGalleryBox.isChecked())
       			    selectedType += "art_gallery|";
    			if(museumBox.isChecked())
      			    selectedType += "museum|";
    			
    			if(clothingStoreBox.isChecked())
       			    selectedType += "clothing_store|";
    			if(laundryBox.isChecked())
       			    selectedType += "laundry|";
    			if(furnitureStoreBox.isChecked())
      			    selectedType += "furniture_store|";
    			if(pointOfInterestBox.isChecked())
      			    selectedType += "point_of_interest|";
    			
    			//group select
    			if(groupFoodBox.isChecked())
    			   selectedType += "bakery|bar|cafe|food|liquor_store|meal_delivery|restaurant|meal_takeaway|";
    			// Group boxes below repeat many names the single boxes add; for example,
    			// clothing_store|laundry| is the same text the clothing and laundry boxes produce
    			// together.
    			if(groupClothingBox.isChecked())
    			   selectedType += "clothing_store|laundry|";
    			if(groupHousingBox.isChecked())
    			   selectedType += "furniture_store|locksmith|moving_company|real_estate_agency|roofing_contractor|hardware_store|";
    			if(groupHotelBox.isChecked())
    			   selectedType += "lodging|hotel|campground|";
    			// The two literals form one eleven-name run; campground also appears in the hotel
    			// group.
    			if(groupTransportationBox.isChecked())
    			   selectedType += "bus_station|campground|car_dealer|car_rental|car_repair|car_wash|gas_station|"
    			   		+ "parking|subway_station|taxi_stand|train_station|"; 
    			if(groupShoppingBox.isChecked())
    			   selectedType += "department_store|bicycle_store|car_dealer|furniture_store|florist|home_goods_store|"
     			   		+ "electronics_store|shoe_store|shopping_mall|store|grocery_or_supermarket|hardware_store|pet_store|";
    			if(groupFinanceBox.isChecked())
    			   selectedType += "atm|finance|accounting|post|bank|";
    			if(groupSportsBox.isChecked())
    			   selectedType += "bowling_alley|gym|stadium|school|university|park|";
    			if(groupLeisureBox.isChecked())
    			   selectedType += "aquarium|art_gallery|bowling_alley|museum|spa|";
    			if(groupHealthBox.isChecked())
    			   selectedType += "gym|health|dentist|doctor|hospital|pharmacy|physiotherapist|";
    			if(groupMedicalBox.isChecked())
    			   selectedType += "dentist|doctor|hospital|pharmacy|physiotherapist|";
    			if(groupEntertainmentBox.isChecked())
    			   selectedType += "amusement_park|casino|night_club|movie_rental|movie_theater|";
    			if(groupArtBox.isChecked())
    			   selectedType += "art_gallery|painter|";
    			if(groupPublicOrgansBox.isChecked())
    			   selectedType += "city_hall|courthouse|embassy|local_government_office|school|university|police|fire_station|post_office|";
    			// Unlike every other branch, this one ends in a space rather than a pipe. Because
    			// it is the last append, the trim below removes that space instead of a separator,
    			// so the result ends in point_of_interest.
    			if(groupPointOfInterestBox.isChecked())
    			   selectedType += "point_of_interest ";           
    			//drop the trailing separator
    			if(selectedType.length() > 1)
    				selectedType = selectedType.substring(0,selectedType.length()-1);
    			//return the selected types to the caller
    			Intent intent = new Intent();
    			// The caller reads the joined string from this key; for example, with only the
    			// parking and atm boxes ticked it receives parking|atm.
    			intent.putExtra("selectedType", selectedType);  
  				// The result has to be set before finish so that it is delivered back to the
  				// starting activity.
  				placeSelect.this.setResult(RESULT_OK,intent); 
  				// Closing here returns control to the caller immediately; the picker keeps no
  				// state between launches because every box is read fresh from the layout.
  				placeSelect.this.finish();  				
  			}});
  		
  	    // Finishing without setResult leaves the result as RESULT_CANCELED with no intent, so the
  	    // caller gets no selectedType extra on this path.
  	    cancelButton.setOnClickListener(new OnClickListener(){

  			@Override
  			public void onClick(View v) {
  				placeSelect.this.finish();
  			}});
		
	}

}
