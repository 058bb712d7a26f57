package com.alronor.shenyangbus;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.alronor.busline.cyrevan.R;

import java.util.ArrayList;

/**
 * Splash screen. DataLoadThread loads lines and stations in the background, and WelcomeHandler
 * updates the light and then opens StationQuery.
 */
public class Welcome extends Activity
{

	ImageView lightView;

	static final int MSG_NAVIGATE = 1;
	static final int MSG_YELLOW_LIGHT = 2;
	static final int MSG_GREEN_LIGHT = 3;
	/**
	 * These are written by DataLoadThread and read on the main thread only after MSG_NAVIGATE
	 * arrives.
	 */
	ArrayList buslines = null;
	ArrayList stations = null;
	
	/**
	 * Created while the activity is built, so it handles messages on the main thread.
	 */
	Handler handler = new WelcomeHandler(this);
	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		lightView = findViewById(R.id.iv_light);
		new DataLoadThread(this).start();
	}
}
