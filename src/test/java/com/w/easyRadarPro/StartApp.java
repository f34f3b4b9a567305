/*
 * Plays a first launch from the splash to the top screen in one test and prints what a user would
 * see. A GPS fix comes from the lat and lon properties, and the splash's permission request, if
 * made, is answered with allow. After the splash finishes, every activity it started is built in
 * start order so the last one is on top. The top screen's visible texts are printed and its window
 * is saved as a PNG under target.
 */
package com.w.easyRadarPro;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Starts the app on Robolectric as a user's first launch does:
 * mvn -q test -Dtest=StartApp [-Dlat=37.5665 -Dlon=126.978] [-Dallow=false].
 * It plays the host's part only: the device's location, the user's answer to the permission
 * request, and starting the activities that the app asks for.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(Double.parseDouble(System.getProperty("lat", "37.5665")));
		location.setLongitude(Double.parseDouble(System.getProperty("lon", "126.978")));
		// Only the GPS provider gets a location, which is the provider MyLocFragment asks first.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

		ActivityController<LoadingActivity> splash = Robolectric.buildActivity(LoadingActivity.class).setup();
		// With no recorded request the answer step is skipped.
		if (shadowOf(splash.get()).getLastRequestedPermission() != null) {
			boolean allow = Boolean.parseBoolean(System.getProperty("allow", "true"));
			String[] asked = {Manifest.permission.ACCESS_FINE_LOCATION};
			if (allow)
				shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
			splash.get().onRequestPermissionsResult(100, asked,
					new int[] {allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
			if (!allow) {
				// On denial the splash shows a dialog; its title and message are printed, OK is
				// clicked, and idle runs the work the click posted.
				AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
				System.out.println(shadowOf(dialog).getTitle() + "\n" + shadowOf(dialog).getMessage());
				dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
		// Waits up to 100 × 100 ms, ten seconds, for the splash to finish on its own, and stops
		// early once isFinishing is true.
		for (int i = 0; i < 100 && !splash.get().isFinishing(); i++)
			Thread.sleep(100);
		// The splash's screens show up as started only after its teardown, as StartTest shows, so
		// the lifecycle is run to destroy before collecting.
		splash.pause().stop().destroy();

		// Robolectric hands the started intents back newest first.
		Deque<Intent> started = new ArrayDeque<>();
		for (Intent intent; (intent = shadowOf(splash.get()).getNextStartedActivity()) != null; )
			started.push(intent);
		Activity top = null;
		for (Intent intent : started) {
			// Intents without a component name no activity to build and are skipped.
			if (intent.getComponent() == null)
				continue;
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// Each built screen replaces top, so the last one started ends up as top.
			top = Robolectric.buildActivity(screen, intent).setup().get();
		}
		if (top == null) {
			System.out.println("No screen is open.");
			return;
		}
		shadowOf(Looper.getMainLooper()).runToEndOfTasks();
		View screen = top.getWindow().getDecorView();
		System.out.println("Top screen: " + top.getClass().getSimpleName());
		printTexts(screen);
		// NATIVE graphics mode makes draw render real pixels into the bitmap; createBitmap throws
		// if the window's width or height is zero.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			// PNG is lossless, so the quality argument of 100 does not affect it.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: target/start.png");
	}

	private static void printTexts(View view) {
		// Hidden views and their children are skipped, and empty texts print nothing; the walk
		// goes depth first in child order.
		if (!view.isShown())
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}
}
