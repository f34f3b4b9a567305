/*
 * Checks the splash with the permission granted and denied, and the myLocGMap screen's text and
 * buttons. Started activities are read from the shadow's queue of started intents, which yields
 * them newest first and holds the splash's screens only after the splash is torn down. Map screens
 * get their device location from a GPS fix set on the shadow LocationManager before they are
 * built; without it the point stays unset.
 */
package com.w.easyRadarPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.w.easyMap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The splash and the map screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void grantedSplashFinishesThenOpensBothMaps() throws Exception {
		// Granting before setup lets the splash go on without asking.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class).setup();
		LoadingActivity splash = controller.get();
		// Polls for up to ten seconds for the splash to finish by itself.
		for (int i = 0; i < 100 && !splash.isFinishing(); i++)
			Thread.sleep(100);
		assertTrue(splash.isFinishing());
		// Finishing alone starts nothing; the map screens appear only after the teardown below.
		assertNull(shadowOf(splash).getNextStartedActivity());
		controller.pause().stop().destroy();
		// Robolectric hands the started intents back newest first.
		Intent second = shadowOf(splash).getNextStartedActivity();
		Intent first = shadowOf(splash).getNextStartedActivity();
		// myLocMultiMap2 is started first and myLocGMap second, so myLocGMap ends on top; both get
		// the standarGmap layer.
		assertEquals(myLocMultiMap2.class.getName(), first.getComponent().getClassName());
		assertEquals(myLocGMap.class.getName(), second.getComponent().getClassName());
		assertEquals("standarGmap", first.getStringExtra("mapLayer"));
		assertEquals("standarGmap", second.getStringExtra("mapLayer"));
	}

	@Test
	public void deniedShowsDialogAndOkClosesWithNoMap() {
		ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class).setup();
		LoadingActivity splash = controller.get();
		// Without a grant, setup asks for fine location.
		assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
				shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
		// Answers with a denial under request code 100, as the system would.
		splash.onRequestPermissionsResult(100, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
				new int[] {PackageManager.PERMISSION_DENIED});
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(splash.getString(R.string.Permission_fail), shadowOf(dialog).getTitle().toString());
		assertEquals(splash.getString(R.string.Permission_fail_end), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// The splash finishes only after idle runs the work posted by the OK click.
		assertTrue(splash.isFinishing());
		controller.pause().stop().destroy();
		Intent started;
		// After a denial only intents without a component may have been started, so no screen
		// opens.
		while ((started = shadowOf(splash).getNextStartedActivity()) != null)
			assertNull(started.getComponent());
	}

	@Test
	public void mapShowsDeviceLocationAndOpensScreens() {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(37.5665);
		location.setLongitude(126.978);
		// The fix is set before the map is built so its first onResume finds it.
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
		myLocGMap map = Robolectric.buildActivity(myLocGMap.class).setup().get();
		TextView mapText = map.findViewById(R.id.myloc_map_text);
		// The map text shows the raw degrees.
		assertTrue(mapText.getText().toString().contains("37.5665"));
		assertTrue(mapText.getText().toString().contains("126.978"));

		map.findViewById(R.id.btn_my_position).performClick();
		Intent position = shadowOf(map).getNextStartedActivity();
		assertEquals(MyPosition.class.getName(), position.getComponent().getClassName());
		// 37.5665 and 126.978 become the rounded microdegrees 37566500 and 126978000.
		assertEquals("37566500", position.getStringExtra("favPointLat"));
		assertEquals("126978000", position.getStringExtra("favPointLon"));

		map.findViewById(R.id.btn_favorites).performClick();
		Intent favorites = shadowOf(map).getNextStartedActivity();
		assertEquals(MyFavorite.class.getName(), favorites.getComponent().getClassName());
		// receiveResult calls onActivityResult with a favourite; its point replaces the device
		// location and its name appears in the text.
		shadowOf(map).receiveResult(favorites, Activity.RESULT_OK,
				new Intent().putExtra("FAV_POS", "48.858844\n2.294351").putExtra("FAV_LOC_NAME", "Tower "));
		assertTrue(mapText.getText().toString().contains("Tower"));
		map.findViewById(R.id.btn_my_position).performClick();
		position = shadowOf(map).getNextStartedActivity();
		// 48.858844 × 1E6 rounds to 48858844 and 2.294351 × 1E6 to 2294351.
		assertEquals("48858844", position.getStringExtra("favPointLat"));
		assertEquals("2294351", position.getStringExtra("favPointLon"));

		map.findViewById(R.id.btn_place_types).performClick();
		Intent places = shadowOf(map).getNextStartedActivity();
		assertEquals(placeSelect.class.getName(), places.getComponent().getClassName());
		// A place-type result adds its string to the shown text.
		shadowOf(map).receiveResult(places, Activity.RESULT_OK, new Intent().putExtra("selectedType", "cafe|atm"));
		assertTrue(mapText.getText().toString().contains("cafe|atm"));

		map.findViewById(R.id.btn_settings).performClick();
		assertEquals(preferSetting.class.getName(),
				shadowOf(map).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void recreatedMapKeepsOneMapFragment() {
		// After recreate, the fragment manager must hold one fragment, not the restored one plus a
		// new one.
		myLocGMap map = Robolectric.buildActivity(myLocGMap.class).setup().recreate().get();
		assertEquals(1, map.getFragmentManager().getFragments().size());
	}

	@Test
	public void mapWithoutFixSaysSoAndOpensNoPosition() {
		// No location is set here, so latitude stays null and the no-location text is shown.
		myLocGMap map = Robolectric.buildActivity(myLocGMap.class).setup().get();
		assertEquals(map.getString(R.string.myloc_no_location_str),
				((TextView) map.findViewById(R.id.myloc_map_text)).getText().toString());
		map.findViewById(R.id.btn_my_position).performClick();
		// Without a fix, the My position button starts nothing.
		assertNull(shadowOf(map).getNextStartedActivity());
	}
}
