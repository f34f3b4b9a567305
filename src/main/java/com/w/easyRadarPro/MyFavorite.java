/*
 * Shows the stored favourite places as a list, and lets the user pick one to return to the caller,
 * delete one by its address, import entries from pasted text or export all entries to the
 * clipboard. The list, the total count and the export text are rebuilt from a full query of
 * table_fav_addr4 in onCreate, after a delete and after an import, each time with the same
 * row-to-item loop. Coordinates are kept in the table as whole microdegree strings and are shown
 * or exported as degrees. The row's delete button only records the address, and the dialog's OK
 * handler does the deletion, so selectedAddrName must be set before the dialog is shown.
 */
package com.w.easyRadarPro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.w.easyMap.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class MyFavorite extends Activity{

	private FavAddressDbHelper dbHelper = null;	
	private Cursor cursor = null;
	private SQLiteDatabase database = null;
	private ListView favoriteList;
	private AlertDialog.Builder dialogBuilder;
	private Button importButton,exportButton,exitButton;
	/**
	 * Text for the clipboard, one entry per row in the form lat,lon,name,address,description;\n.
	 * It is rebuilt whenever the list is reloaded, so it matches the rows last loaded.
	 */
	private String exportText="";
	/**
	 * Address of the row chosen for deletion. The delete dialog's OK handler reads it at click
	 * time, which lets the one cached dialog serve every row.
	 */
	private String selectedAddrName;
	private boolean confirmPending;
	/**
	 * Formats the total row count with no grouping and no decimals, so 1234 becomes "1234".
	 */
	private NumberFormat countFormat = new DecimalFormat("####");
	private TextView totalCountText;
	private AdView adView;


	/**
	 * Builds the confirmation dialog for id 2. Its OK handler deletes every row whose addr_name
	 * equals selectedAddrName, so rows with the same address go together, then re-queries the
	 * table and rebuilds the list, the count and the export text.
	 */
	private Dialog createDeleteDialog(final Context context) {
		dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder.setCancelable(true);
		dialogBuilder.setMessage("Delete?");
		dialogBuilder.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					database.beginTransaction();
					try {

						String dbName = "table_fav_addr4";
						String whereClause = "addr_name=?";
						String[] whereArgs = { selectedAddrName };
						database.delete(dbName, whereClause, whereArgs);

						// The delete is marked successful before the re-query, so it commits at
						// endTransaction in the finally block even though the refresh runs inside
						// the same transaction.
						database.setTransactionSuccessful();

						cursor = database.query("table_fav_addr4",null,null,null,null,null,null);

						List<FavAddress> items = new ArrayList<FavAddress>();
						int totCount=cursor.getCount();
						totalCountText.setText(countFormat.format(totCount));
						exportText="";
						if (totCount>0){
							cursor.moveToFirst();
							FavAddress favAddress;

							for(int i=0;i<totCount;i++){

								favAddress = new FavAddress();
								// Stored values are whole microdegrees as text, and dividing by
								// 1E6 gives degrees, so "37566500" becomes 37.5665. Latitude and
								// longitude are joined by a newline for display. A value that is
								// not an integer string makes Integer.valueOf throw.
								favAddress.position = String.valueOf(Integer.valueOf(cursor.getString(cursor.
										getColumnIndex("latitude")))/1000000d)+"\n"+
										String.valueOf(Integer.valueOf(cursor.getString(cursor.
										getColumnIndex("longitude")))/1000000d);
								favAddress.name = cursor.getString(cursor.getColumnIndex("loc_name"));
								favAddress.address = cursor.getString(cursor.getColumnIndex("addr_name"));
								favAddress.description = cursor.getString(cursor.getColumnIndex("loc_desc"));
								items.add(favAddress);
								// Same format as the export built in onCreate. Fields are joined
								// by commas with no escaping, so the import reads an entry back
								// only if none of its fields contains a comma.
								exportText =exportText+String.valueOf(Integer.valueOf(cursor.getString(cursor.
										getColumnIndex("latitude")))/1000000d)+",";
								exportText =exportText+String.valueOf(Integer.valueOf(cursor.getString(cursor.
										getColumnIndex("longitude")))/1000000d)+",";
								exportText =exportText+cursor.getString(cursor.getColumnIndex("loc_name"))+",";
								exportText =exportText+cursor.getString(cursor.getColumnIndex("addr_name"))+",";
								exportText =exportText+cursor.getString(cursor.getColumnIndex("loc_desc"))+";\n";
								cursor.moveToNext();
							}
						}
						cursor.close();
						FavAddressAdapter adapter = new FavAddressAdapter(MyFavorite.this,0, items);
						favoriteList.setAdapter(adapter);
						favoriteList.invalidate();

				 } finally {
					   database.endTransaction();
				   }							
				}
			});

		dialogBuilder.setNegativeButton("CANCEL",
				new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int id) {
				confirmPending = false;
		    }
	     });

		return dialogBuilder.create();

	}
	/**
	 * Finds the row from the position of the button's parent view, so the button must sit directly
	 * inside the row layout. Showing dialog 2 reuses the dialog built on first use, and the chosen
	 * address reaches it through the field.
	 */
	public void btnDelClick(View v) {
		int buttonPosition = favoriteList.getPositionForView((View) v.getParent());
		FavAddress addr =(FavAddress) favoriteList.getItemAtPosition(buttonPosition);
		selectedAddrName=addr.address;
		showDialog(2);
	}

	/**
	 * Returns the chosen favourite to the caller with RESULT_OK and finishes the activity. FAV_POS
	 * carries degrees as "lat\nlon", not microdegrees.
	 */
	public void btnOkClick(View v) {
		int buttonPosition = favoriteList.getPositionForView((View) v.getParent());
		FavAddress addr =(FavAddress) favoriteList.getItemAtPosition(buttonPosition);
		String retrievedName = addr.name;
		String retrievedAddress = addr.address;
		String retrievedPosition = addr.position;
		String retrievedOtherDetails = addr.description;
		Intent intent = new Intent();
		intent.putExtra("FAV_LOC_NAME", retrievedName);
		intent.putExtra("FAV_ADDR", retrievedAddress);
		intent.putExtra("FAV_POS", retrievedPosition);
		intent.putExtra("FAV_DESC", retrievedOtherDetails);

		setResult(RESULT_OK, intent);
		finish();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/* Remove the title bar from the window.*/
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.fav_addr);

		// Get the Google AD View.  
		adView = (AdView)this.findViewById(R.id.favAdView);
		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// get the buttons
		importButton = (Button)findViewById(R.id.btn_import);
		exportButton = (Button)findViewById(R.id.btn_export);
		exitButton   = (Button)findViewById(R.id.btn_exit);

		favoriteList= (ListView)findViewById(R.id.fav_addr_list);

		// The writable connection is kept in the field and closed in onDestroy.
		dbHelper = new FavAddressDbHelper(getApplicationContext());
		database = dbHelper.getWritableDatabase();
		totalCountText=(TextView) findViewById(R.id.fav_tot);

		// This first read runs inside a transaction that is never marked successful; because it
		// only reads, ending it changes no data.
		database.beginTransaction();
		try {


			cursor = database.query("table_fav_addr4",
					null, null, null, null, null, null);


			List<FavAddress> items = new ArrayList<FavAddress>();
			int totCount = cursor.getCount();
			totalCountText.setText(countFormat.format(totCount));
			exportText="";

			if (totCount > 0) {
				cursor.moveToFirst();
				FavAddress favAddress;

				for (int i = 0; i < totCount; i++) {
					favAddress = new FavAddress();
					favAddress.position = String.valueOf(Integer.valueOf(cursor.getString(cursor
							.getColumnIndex("latitude"))) / 1000000d)+"\n"+
							String.valueOf(Integer.valueOf(cursor.getString(cursor
							.getColumnIndex("longitude"))) / 1000000d);
					favAddress.name = cursor.getString(cursor
							.getColumnIndex("loc_name"));
					favAddress.address = cursor.getString(cursor
							.getColumnIndex("addr_name"));
					favAddress.description = cursor.getString(cursor
							.getColumnIndex("loc_desc"));
					items.add(favAddress);

					// export format per entry: lat,lon,name,address,description;\n
					exportText =exportText+String.valueOf(Integer.valueOf(cursor.getString(cursor.
							getColumnIndex("latitude")))/1000000d)+",";
					exportText =exportText+String.valueOf(Integer.valueOf(cursor.getString(cursor.
							getColumnIndex("longitude")))/1000000d)+",";
					exportText =exportText+cursor.getString(cursor.getColumnIndex("loc_name"))+",";
					exportText =exportText+cursor.getString(cursor.getColumnIndex("addr_name"))+",";
					exportText =exportText+cursor.getString(cursor.getColumnIndex("loc_desc"))+";\n";

					cursor.moveToNext();
				}
			}

			cursor.close();

			// populate the list
			FavAddressAdapter adapter = new FavAddressAdapter(this, 0, items);

			favoriteList.setAdapter(adapter);
			favoriteList.invalidate();
		} finally {
			database.endTransaction();
		}

		importButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Context mContext = getApplicationContext();
			final AlertDialog.Builder alertDialog = new AlertDialog.Builder(
					MyFavorite.this);
			final EditText editText = new EditText(mContext);
			alertDialog
					.setMessage(getString(R.string.fav_addr_import_prompt));
			alertDialog
					.setTitle(getString(R.string.fav_addr_import_str));
			alertDialog.setView(editText);
			alertDialog.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// The pasted text overwrites exportText here; exportText is rebuilt
							// from the table after the import finishes.
							exportText=editText.getText().toString().trim();
							if (exportText.length() >= 1) {
								// Entries are split on ";\n" and fields on commas. Trimming drops
								// the final newline, so the last entry keeps its ";", which the
								// replace below strips: "1.5,2.5,Home,Main St,Desk;" gives the
								// description "Desk".
								String[] array = exportText.split(";\n");
								// The helper is reopened and the database field replaced before
								// any insert.
								dbHelper.close();
								dbHelper = new FavAddressDbHelper(getApplicationContext());
								database = dbHelper.getWritableDatabase();
							 		for(int i=0;i<array.length;i++){
							 			String[] items1=array[i].split(",");
							 			// Only entries with exactly five fields are inserted. Any
							 			// other entry is skipped without notice, including one
							 			// whose name or description contains a comma.
							 			if (items1.length==5){
							 					// Each entry commits in its own transaction, so
							 					// entries before one that throws stay stored.
							 					database.beginTransaction();
						    					try{
							 					items1[4]=items1[4].replace(";","");
							 			        ContentValues values = new ContentValues();
							 			        // Name, address and description are stored with one
							 			        // trailing space, and the delete matches addr_name
							 			        // exactly, including that space.
							 			        values.put("loc_name",items1[2].trim()+" ");
							 		          	values.put("addr_name",items1[3].trim()+" ");
							 		          	values.put("addr_type","H");
							 		          	values.put("loc_desc",items1[4].trim()+" ");
							 		          	// Degrees are scaled by 1E6 and stored as the
							 		          	// rounded whole microdegree value.
							 		          	values.put("latitude",String.valueOf(Math.round(Double.valueOf(items1[0].trim())*1E6)));
							 		          	// Same rounding as latitude: "126.9780" gives
							 		          	// 126978000, which the list shows back as 126.978.
							 		          	values.put("longitude",String.valueOf(Math.round(Double.valueOf(items1[1].trim())*1E6)));
							 		          	database.insert("table_fav_addr4",null,values);
							 		          	database.setTransactionSuccessful();
						    					}finally{
						    			    		database.endTransaction();
						    			    	}
							 			}				 					
							 		}
							 		// The "OK!!" toast shows once after the loop, even when no
							 		// entry had five fields.
							 		TextView text = (TextView) getLayoutInflater()
							 				.inflate(R.layout.customtoast, null).findViewById(R.id.toasttext);
							 		Context mtContext = getApplicationContext();
							 		Toast mytoast = new Toast(mtContext);
							 		text.setText("OK!!");
							 		mytoast.setView(text); // set the view of the toast
							 		mytoast.setDuration(Toast.LENGTH_SHORT);
							 		mytoast.setGravity(Gravity.CENTER, 0, 0);
							 		mytoast.show();
							 		// Same full reload as in onCreate, run on the reopened
							 		// database.
							 		database.beginTransaction();
									try {
									    cursor = database.query("table_fav_addr4",null,null,null,null,null,null);
										List<FavAddress> items2 = new ArrayList<FavAddress>();
										int totCount=cursor.getCount();
										totalCountText.setText(countFormat.format(totCount));
										exportText="";
										if (totCount>0){
											cursor.moveToFirst();
											FavAddress favAddress;

											for(int i=0;i<totCount;i++){
																							
												favAddress = new FavAddress();
												favAddress.position = String.valueOf(Integer.valueOf(cursor.getString(cursor.
														getColumnIndex("latitude")))/1000000d)+"\n"+
														String.valueOf(Integer.valueOf(cursor.getString(cursor.
														getColumnIndex("longitude")))/1000000d);
												favAddress.name = cursor.getString(cursor.getColumnIndex("loc_name"));
												favAddress.address = cursor.getString(cursor.getColumnIndex("addr_name"));
												favAddress.description = cursor.getString(cursor.getColumnIndex("loc_desc"));
												items2.add(favAddress);
												exportText =exportText+String.valueOf(Integer.valueOf(cursor.getString(cursor.
														getColumnIndex("latitude")))/1000000d)+",";
												exportText =exportText+String.valueOf(Integer.valueOf(cursor.getString(cursor.
														getColumnIndex("longitude")))/1000000d)+",";
												exportText =exportText+cursor.getString(cursor.getColumnIndex("loc_name"))+",";
												exportText =exportText+cursor.getString(cursor.getColumnIndex("addr_name"))+",";
												exportText =exportText+cursor.getString(cursor.getColumnIndex("loc_desc"))+";\n";
												cursor.moveToNext();
											    }
										}
										cursor.close();
										FavAddressAdapter adapter = new FavAddressAdapter(MyFavorite.this,0, items2);
										favoriteList.setAdapter(adapter);
										favoriteList.invalidate();
									 } finally {
										 database.endTransaction();
									 }
								    }
						        }
							 });
					 alertDialog.setNegativeButton("Cancel",
							 new DialogInterface.OnClickListener() {
								 public void onClick(DialogInterface dialog, int which) {
								 }
							 });
			alertDialog.show();
		    }
		});

	exportButton.setOnClickListener(new View.OnClickListener() {

		public void onClick(View v) {
			// Below Honeycomb only the older text-only clipboard API exists. Both branches copy
			// exportText as plain text.
			if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
				
				android.text.ClipboardManager clipboard = (android.text.ClipboardManager) 
						getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(exportText);
				Toast.makeText(getApplicationContext(), getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
			} else {
				android.content.ClipboardManager clipboard2 = (android.content.ClipboardManager) 
						getSystemService(Context.CLIPBOARD_SERVICE); 
				ClipData clip = ClipData.newPlainText("Text Label", exportText);
				clipboard2.setPrimaryClip(clip);
				Toast.makeText(getApplicationContext(), getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
			}
		    }
	     });

	exitButton.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View v) {
			finish();
		}
	});
}

	/**
	 * Only id 2 is handled, and any other id yields null. The activity calls this once per id and
	 * reuses the returned dialog on later showDialog calls.
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 2:
			dialog = createDeleteDialog(this);
			break;
		}
		return dialog;
	}

	@Override
	public void onDestroy() {
		// Closes the connection before the helper that opened it.
		if (database != null) { database.close(); }
		if (dbHelper  != null) { dbHelper.close(); }
		adView.destroy();		
		super.onDestroy();
	}
	@Override
	public void onPause() {		
		adView.pause();
		super.onPause();		
	}	
	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
	}	
}
