/*
 * Checks placeSelect and preferSetting by pressing their own buttons. selectedType ticks the given
 * boxes on a fresh placeSelect, presses OK and returns the result's selectedType string. The
 * preference test reads the "preSet" file after OK, then opens a new preferSetting to see the
 * saved choices ticked again.
 */
package com.w.easyRadarPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.CompoundButton;

import com.w.easyMap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Place types and search settings. */
@RunWith(RobolectricTestRunner.class)
public class SelectionScreensTest {

	/**
	 * Each call builds a new placeSelect, so no ticks carry over between calls.
	 */
	private static String selectedType(int... boxes) {
		placeSelect screen = Robolectric.buildActivity(placeSelect.class).setup().get();
		for (int box : boxes)
			screen.findViewById(box).performClick();
		screen.findViewById(R.id.btn_ok).performClick();
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		return shadowOf(screen).getResultIntent().getStringExtra("selectedType");
	}

	@Test
	public void placeSelectReturnsTickedTypesPipeSeparated() {
		// Types are joined with | and none leads or trails; the restaurant box alone adds five
		// types.
		assertEquals("bar|cafe|food|liquor_store|restaurant|atm", selectedType(R.id.place_restaurant, R.id.place_atm));
		assertEquals("cafe|point_of_interest", selectedType(R.id.place_cafe, R.id.place_group_point_of_interest));
		// With nothing ticked, OK still gives RESULT_OK, with an empty string rather than a
		// cancel.
		assertEquals("", selectedType());
	}

	@Test
	public void placeSelectCancelReturnsCanceled() {
		placeSelect screen = Robolectric.buildActivity(placeSelect.class).setup().get();
		screen.findViewById(R.id.place_atm).performClick();
		screen.findViewById(R.id.btn_cancel).performClick();
		assertTrue(screen.isFinishing());
		// Cancel gives RESULT_CANCELED even after a box was ticked.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
	}

	private static boolean checked(Activity screen, int id) {
		return ((CompoundButton) screen.findViewById(id)).isChecked();
	}

	@Test
	public void preferSettingStoresChoicesAndShowsThemAgain() {
		// Under a current target the platform refuses world-readable or -writable preferences.
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.VANILLA_ICE_CREAM;
		preferSetting screen = Robolectric.buildActivity(preferSetting.class).setup().get();
		// On first open the screen ranks by distance and has no search range.
		assertTrue(checked(screen, R.id.radioRankDistance));
		assertTrue(checked(screen, R.id.radioSearchRangeNA));
		screen.findViewById(R.id.radioRankFamous).performClick();
		screen.findViewById(R.id.radioSearchRange3km).performClick();
		screen.findViewById(R.id.radioFromIndicateLocation).performClick();
		screen.findViewById(R.id.btn_ok).performClick();
		// The saved values follow the clicked radios: Famous is stored as F, 3km as 3000 metres
		// and indicate location as Indicate.
		SharedPreferences preSet = screen.getSharedPreferences("preSet", Context.MODE_PRIVATE);
		assertEquals("F", preSet.getString("searchRank", null));
		assertEquals(3000, preSet.getInt("searchRangeInMeter", 0));
		assertEquals("Indicate", preSet.getString("basePoint", null));

		// A new screen reads the stored choices back, so the 3km radio is checked and the 5km one
		// is not.
		screen = Robolectric.buildActivity(preferSetting.class).setup().get();
		assertTrue(checked(screen, R.id.radioRankFamous));
		assertTrue(checked(screen, R.id.radioSearchRange3km));
		assertFalse(checked(screen, R.id.radioSearchRange5km));
		assertTrue(checked(screen, R.id.radioFromIndicateLocation));

		// The use-default box makes OK store D, 9999 and Current, and the preSet object fetched
		// earlier shows the new values.
		screen.findViewById(R.id.checkBoxUseDefault).performClick();
		screen.findViewById(R.id.btn_ok).performClick();
		assertEquals("D", preSet.getString("searchRank", null));
		assertEquals(9999, preSet.getInt("searchRangeInMeter", 0));
		assertEquals("Current", preSet.getString("basePoint", null));
	}

	@Test
	public void preferSettingCancelStoresNothing() {
		preferSetting screen = Robolectric.buildActivity(preferSetting.class).setup().get();
		screen.findViewById(R.id.radioRankFamous).performClick();
		screen.findViewById(R.id.btn_cancel).performClick();
		assertTrue(screen.isFinishing());
		// The test starts with no stored preferences, so an empty map shows that cancel saved
		// nothing.
		assertTrue(screen.getSharedPreferences("preSet", Context.MODE_PRIVATE).getAll().isEmpty());
	}
}
