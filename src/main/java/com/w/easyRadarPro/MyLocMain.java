/*
 * Hosts a single MyLocFragment in the main_frame container of activity_myloc_main. The fragment
 * and the support fragment manager are created with the activity, and on first creation the
 * fragment is added in one transaction.
 */
package com.w.easyRadarPro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.myloc.MyLocFragment;
import com.w.easyMap.R;

public class MyLocMain extends AppCompatActivity {

	private Context context;
	private Activity activity;
	private FrameLayout frameLayout ;
	/**
	 * Fetched when the activity is constructed, before onCreate, and used only by showMapFragment.
	 */
	private final FragmentManager fragmentManager = getSupportFragmentManager();
	private final MyLocFragment mapFragment = MyLocFragment.newInstance();
 
	private void showMapFragment() {
			this.fragmentManager.beginTransaction()
					.add(R.id.main_frame, mapFragment)
					.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myloc_main);

		this.activity = this;
		this.context  = this;
		this.frameLayout = (FrameLayout) findViewById(R.id.main_frame);
		// The fragment can only be placed once setContentView has created R.id.main_frame. A
		// recreated activity gets its fragment back from the saved state.
		if (savedInstanceState == null)
			this.showMapFragment();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
}
