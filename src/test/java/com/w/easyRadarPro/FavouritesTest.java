/*
 * Drives MyPosition, MyFavInput and MyFavorite on Robolectric with one fixture point and the app's
 * favourites database. The PointGeocoder shadow makes address text predictable, and seed writes
 * rows straight into table_fav_addr4. Each test then checks views, started intents, result
 * intents, the clipboard, toasts or the table. Tests of MyFavorite run the main looper's queued
 * tasks after each action, so posted work such as filling the list has finished before anything is
 * checked.
 */
package com.w.easyRadarPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.w.easyMap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Point details, adding a favourite and the favourites list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FavouritesTest.PointGeocoder.class)
public class FavouritesTest {

	/**
	 * The fixture point as microdegree strings: 37566500 and 126978000 stand for 37.5665 and
	 * 126.978 degrees, the form the screens expect in favPointLat and favPointLon.
	 */
	private static Intent point(Class<?> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("favPointLat", "37566500").putExtra("favPointLon", "126978000");
	}

	/** The device's geocoder, answering with an address line that names the point asked for. */
	@Implements(Geocoder.class)
	public static class PointGeocoder {
		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			Address address = new Address(Locale.getDefault());
			// The line embeds the coordinates the screen asked for, so an expected "Near
			// 37.5665,126.978" proves the microdegrees were divided by 1E6 before the lookup.
			address.setAddressLine(0, "Near " + latitude + "," + longitude);
			return Collections.singletonList(address);
		}
	}

	private static SQLiteDatabase table() {
		// A new helper opens the database on each call; the zero-row check below relies on the
		// table being empty when a test starts.
		return new FavAddressDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
	}

	private static void seed(String name, String address, String lat, String lon) {
		ContentValues row = new ContentValues();
		row.put("loc_name", name);
		row.put("addr_name", address);
		row.put("addr_type", "H");
		// Names, addresses and descriptions are seeded with one trailing space, the form
		// MyFavInput stores them in, as the second test shows.
		row.put("loc_desc", "d ");
		row.put("latitude", lat);
		row.put("longitude", lon);
		SQLiteDatabase database = table();
		database.insert("table_fav_addr4", null, row);
		database.close();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void myPositionShowsPointSharesByMailAndAddsFavourite() {
		MyPosition screen = Robolectric.buildActivity(MyPosition.class, point(MyPosition.class)).setup().get();
		// Shown coordinates are the integers divided by 1E6: 37566500 gives 37.5665 and 126978000
		// gives 126.978; the address text keeps its trailing newline.
		assertEquals("Lat: 37.5665\nLon: 126.978", text(screen, R.id.lat));
		assertEquals("Near 37.5665,126.978\n", text(screen, R.id.addrNameTxt));

		screen.findViewById(R.id.bubble_share).performClick();
		// Share wraps an ACTION_SENDTO mailto intent in a chooser; the subject is the subject
		// string followed by the geocoded address, and the body carries a maps link for the point.
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		assertEquals(screen.getString(R.string.myloc_mail_subject) + "Near 37.5665,126.978\n",
				mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("https://maps.google.com/maps?q=37.5665,126.978"));

		screen.findViewById(R.id.bubble_add_fav).performClick();
		// Adding a favourite passes the same microdegree strings on unchanged.
		Intent add = shadowOf(screen).getNextStartedActivity();
		assertEquals(MyFavInput.class.getName(), add.getComponent().getClassName());
		assertEquals("37566500", add.getStringExtra("favPointLat"));
		assertEquals("126978000", add.getStringExtra("favPointLon"));
	}

	@Test
	public void favInputStoresTrimmedRowAndRefusesBlankAddress() {
		MyFavInput screen = Robolectric.buildActivity(MyFavInput.class,
				point(MyFavInput.class).putExtra("addrName", " ").putExtra("editName", " ").putExtra("editDesc", " "))
				.setup().get();
		// A blank addrName extra leaves the geocoded address in the field.
		assertEquals("Near 37.5665,126.978\n", text(screen, R.id.addrNameTxtEdit));
		((EditText) screen.findViewById(R.id.addrNameTxtEdit)).setText("   ");
		// An address of only spaces counts as empty: a toast asks for one, the screen stays open
		// and no row is written.
		screen.findViewById(R.id.btn_ok).performClick();
		assertEquals(screen.getString(R.string.no_address_prompt_str),
				((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
		assertFalse(screen.isFinishing());
		assertEquals(0, android.database.DatabaseUtils.queryNumEntries(table(), "table_fav_addr4"));

		((EditText) screen.findViewById(R.id.locNameTxtEdit)).setText("  City Hall ");
		((EditText) screen.findViewById(R.id.addrNameTxtEdit)).setText(" Sejong-daero 110\n");
		((EditText) screen.findViewById(R.id.locDescTxtEdit)).setText("desc");
		// Each stored value is trimmed and then given one trailing space: "  City Hall " becomes
		// "City Hall ", " Sejong-daero 110\n" becomes "Sejong-daero 110 " and "desc" becomes "desc
		// ".
		screen.findViewById(R.id.btn_ok).performClick();
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		// The stored address is also handed back to the caller as inputTXT.
		assertEquals("Sejong-daero 110 ", shadowOf(screen).getResultIntent().getStringExtra("inputTXT"));
		Cursor row = table().query("table_fav_addr4", null, null, null, null, null, null);
		assertEquals(1, row.getCount());
		row.moveToFirst();
		assertEquals("City Hall ", row.getString(row.getColumnIndex("loc_name")));
		assertEquals("Sejong-daero 110 ", row.getString(row.getColumnIndex("addr_name")));
		assertEquals("desc ", row.getString(row.getColumnIndex("loc_desc")));
		assertEquals("37566500", row.getString(row.getColumnIndex("latitude")));
		assertEquals("126978000", row.getString(row.getColumnIndex("longitude")));
	}

	private static MyFavorite openFavourites() {
		MyFavorite screen = Robolectric.buildActivity(MyFavorite.class).setup().get();
		// Runs the main looper's queued tasks so the list and count are filled before the caller
		// checks them.
		shadowOf(Looper.getMainLooper()).runToEndOfTasks();
		return screen;
	}

	private static void clickInRow(MyFavorite screen, int row, int button) {
		((ListView) screen.findViewById(R.id.fav_addr_list)).getChildAt(row).findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).runToEndOfTasks();
	}

	@Test
	public void favouritesListDeleteAndChoose() {
		seed("City Hall ", "Sejong-daero 110 ", "37566500", "126978000");
		seed("Tower ", "Champ de Mars ", "48858844", "2294351");
		MyFavorite screen = openFavourites();
		ListView list = screen.findViewById(R.id.fav_addr_list);
		// fav_tot shows the row count as text.
		assertEquals("2", text(screen, R.id.fav_tot));
		assertEquals(2, list.getAdapter().getCount());

		clickInRow(screen, 0, R.id.btn_fav_del);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// Deleting takes effect only after the confirmation dialog's positive button, and then
		// only the second seeded row is left.
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).runToEndOfTasks();
		assertEquals("1", text(screen, R.id.fav_tot));
		assertEquals("Tower ", ((FavAddress) list.getAdapter().getItem(0)).name);

		clickInRow(screen, 0, R.id.btn_fav_ok);
		assertTrue(screen.isFinishing());
		Intent chosen = shadowOf(screen).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertEquals("Tower ", chosen.getStringExtra("FAV_LOC_NAME"));
		assertEquals("Champ de Mars ", chosen.getStringExtra("FAV_ADDR"));
		// FAV_POS turns the stored microdegree strings back into degrees joined by a newline:
		// 48858844 gives 48.858844 and 2294351 gives 2.294351, the form MyLocFragment splits.
		assertEquals("48.858844\n2.294351", chosen.getStringExtra("FAV_POS"));
		assertEquals("d ", chosen.getStringExtra("FAV_DESC"));
	}

	@Test
	public void favouritesImportSkipsBadLinesAndExportCopiesRows() {
		MyFavorite screen = openFavourites();
		screen.findViewById(R.id.btn_import).performClick();
		AlertDialog paste = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(paste).getView()).setText("1.000001,2.5,Home,Street 1,near;\n3,4,Only three;\n");
		paste.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).runToEndOfTasks();
		ListView list = screen.findViewById(R.id.fav_addr_list);
		assertEquals("1", text(screen, R.id.fav_tot));
		// The position is shown in degrees joined by a newline, with 1.000001 kept to all six
		// decimals.
		assertEquals("1.000001\n2.5", ((FavAddress) list.getAdapter().getItem(0)).position);

		screen.findViewById(R.id.btn_export).performClick();
		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
		// Export writes each row back in the import format, and the name, address and description
		// carry the trailing space that storing adds, so "Home" comes back as "Home ".
		assertEquals("1.000001,2.5,Home ,Street 1 ,near ;\n",
				clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals(screen.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast());
	}
}
