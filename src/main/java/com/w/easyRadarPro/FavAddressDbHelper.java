/*
 * Creates and opens fav_addr.db through SQLiteOpenHelper, which calls onCreate only when the
 * database file does not exist yet.
 */
package com.w.easyRadarPro;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the favourites database. table_fav_addr4 holds one row per favourite; the coordinates are
 * integer microdegree strings.
 */
public class FavAddressDbHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "fav_addr.db";
	/**
	 * onUpgrade runs only when this number rises above the stored one, and it currently changes
	 * nothing.
	 */
	private static final int DATABASE_VERSION = 1;

	public FavAddressDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Coordinates are stored as TEXT, so SQL compares and sorts them as strings, not numbers.
		db.execSQL("CREATE TABLE table_fav_addr4 (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " loc_name TEXT, addr_name TEXT, addr_type TEXT, loc_desc TEXT,"
				+ " latitude TEXT, longitude TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
