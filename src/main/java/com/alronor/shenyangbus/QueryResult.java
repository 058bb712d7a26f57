/*
 * Screen showing one query result, chosen by the "type" extra. "busline" fills the line layout
 * from a parcelable BuslineInfo, and "transfer" fills the transfer layout with a serializable
 * TransferInfo's plan text. Both branches call bindViews after setContentView, since the view
 * lookups need the inflated layout.
 */
package com.alronor.shenyangbus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.alronor.busline.cyrevan.R;
import com.alronor.busline.meta.BuslineInfo;
import com.alronor.busline.meta.TransferInfo;

public class QueryResult extends Activity {
	
	private TextView busLineView;
	private TextView busLineTypeView;
	private TextView timeView;
	private TextView companyView;
	private TextView startRouteView;
	private TextView endRouteView;
	private TextView markView;
	private TextView suggestView;
	

	/**
	 * Looks up all eight views by id. An id absent from the current layout comes back null, so
	 * each branch sets only the views it uses.
	 */
	private void bindViews(){
		busLineView     = findViewById(R.id.busline);
		busLineTypeView = findViewById(R.id.buslinetype);
		timeView        = findViewById(R.id.time);
		companyView     = findViewById(R.id.company);
		startRouteView  = findViewById(R.id.startroute);
		endRouteView    = findViewById(R.id.endroute);
		markView        = findViewById(R.id.mark);
		suggestView     = findViewById(R.id.suggest);
		
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the display on while this screen is visible.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		String type = bundle.getString("type");
        if (type.equals("busline")) {
        	setContentView(R.layout.queryresult);
        	bindViews();
			BuslineInfo info = bundle.getParcelable("busline");
			busLineView.setText(info.getName());
			busLineTypeView.setText(info.getType());
			timeView.setText(info.getTime());
			companyView.setText(info.getCompany());
			startRouteView.setText(info.getStartRoute());
			endRouteView.setText(info.getEndRoute());
			markView.setText(info.getMark());
		} else if (type.equals("transfer")) {
        	setContentView(R.layout.transfer_result);
        	bindViews();
        	// TransferItemClickListener stores the plan with putSerializable, so it is read back
        	// the same way and cast.
        	TransferInfo info = (TransferInfo) bundle.getSerializable("transfer");
        	suggestView.setText(info.getPlan());
		}

	}

	

}
