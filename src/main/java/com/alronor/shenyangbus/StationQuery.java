/*
 * Main screen with four tabs: line lookup, station lookup, route between two stations, and about.
 * onCreate inflates all tab contents, wires one click listener to each query button, and gives
 * each input an autocomplete list built from the line and station names Welcome passed in the
 * intent. The listeners read the package-private input fields and call back into showFailedDialog
 * and showLineChoices, which every query path shares.
 */
package com.alronor.shenyangbus;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.TabHost;

import com.alronor.busline.cyrevan.R;

import java.util.ArrayList;

public class StationQuery extends TabActivity
{
	/**
	 * Package-private so the listener classes can read the typed text and move focus back to this
	 * field.
	 */
	AutoCompleteTextView lineInput;
	private ImageButton lineQueryButton;
	AutoCompleteTextView stationInput;
	private ImageButton stationQueryButton;
	
	
	
	/**
	 * Created during construction, before onCreate runs. The listeners only store the activity
	 * here and read its views later, when a button is clicked.
	 */
	private View.OnClickListener lineQueryListener = new LineQueryClickListener(this);
	private View.OnClickListener stationQueryListener = new StationQueryClickListener(this);
	private View.OnClickListener routeQueryListener = new QueryButtonListener(this);

	AutoCompleteTextView startStationInput;
	AutoCompleteTextView endStationInput;
	private ImageButton queryButton;

	/**
	 * Shared failure dialog for the line, station and route queries, and for a chosen line that
	 * cannot be loaded; its OK button uses PromptOkListener.
	 */
	final void showFailedDialog(){
    	new AlertDialog.Builder(this).setIcon(R.drawable.prompt).setTitle(R.string.prompt)
		.setMessage(R.string.failed_prompt).setPositiveButton(R.string.conform, new PromptOkListener(this)).create().show();
	}

	/**
	 * Lists the given line names. BuslineItemClickListener receives the same array, so the index
	 * of a tapped entry matches the name it loads.
	 */
	final void showLineChoices(final String[] lines){
		new AlertDialog.Builder(StationQuery.this).setTitle(R.string.line_title)
		.setItems(lines, new BuslineItemClickListener(this, lines)).create().show(); 
	
	}
	

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
		setTitle(getString(R.string.app_name)); 	
		TabHost tabHost = getTabHost(); 
		// Attaches the whole main layout to the tab content view, so the tab ids and the input ids
		// below resolve through findViewById.
		LayoutInflater.from(this).inflate(R.layout.main, tabHost.getTabContentView(), true);
		tabHost.addTab(tabHost.newTabSpec("TAB1").setIndicator(getString(R.string.line_query), getResources().getDrawable(R.drawable.line2)).setContent(R.id.tabLineQuery));
		tabHost.addTab(tabHost.newTabSpec("TAB2").setIndicator(getString(R.string.station_query), getResources().getDrawable(R.drawable.station2)).setContent(R.id.tabStationQuery));
		tabHost.addTab(tabHost.newTabSpec("TAB3").setIndicator(getString(R.string.station_and_station_query), getResources().getDrawable(R.drawable.station)).setContent(R.id.tabStationAndStationQuery));
		tabHost.addTab(tabHost.newTabSpec("TAB4").setIndicator(getString(R.string.about), getResources().getDrawable(R.drawable.about)).setContent(R.id.tabAbout));

		lineInput = findViewById(R.id.etbusline);
		lineQueryButton = findViewById(R.id.btnLineQuery);
		lineQueryButton.setOnClickListener(lineQueryListener);
		
		stationInput = findViewById(R.id.etquerystation);
		stationQueryButton = findViewById(R.id.btnStationQuery);
		stationQueryButton.setOnClickListener(stationQueryListener);
		
		startStationInput = findViewById(R.id.etstartstation);
		endStationInput = findViewById(R.id.etendstation);
		queryButton = findViewById(R.id.btnQuery);
		queryButton.setOnClickListener(routeQueryListener);
		
		Intent intent = getIntent();
		// These keys match the ones WelcomeHandler puts into the bundle.
		ArrayList<String> buslinesList = intent.getStringArrayListExtra("busline");
		ArrayList<String> stationNameList = intent.getStringArrayListExtra("station");

        
        ArrayAdapter<String> lineAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, buslinesList);
        lineInput.setAdapter(lineAdapter);
        // Suggestions appear after the first typed character.
        lineInput.setThreshold(1);
        
        // This one adapter serves all three station inputs.
        ArrayAdapter<String> stationAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, stationNameList);
        stationInput.setAdapter(stationAdapter);
        stationInput.setThreshold(1);
        
        startStationInput.setAdapter(stationAdapter);
        startStationInput.setThreshold(1);
        
        endStationInput.setAdapter(stationAdapter);
        endStationInput.setThreshold(1);
        
        tabHost.setOnTabChangedListener( new TabChangeListener(this));
        
        
	}

	@Override
	protected void onDestroy() {
		com.cyrevan.sdk.a.a();
		super.onDestroy();
	}	
}
