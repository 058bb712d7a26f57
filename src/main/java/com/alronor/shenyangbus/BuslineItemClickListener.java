/*
 * Handles a tap on one entry of the line-choice dialog from StationQuery.showLineChoices. It looks
 * up the chosen line name, then opens QueryResult with that line's details, or shows the failure
 * dialog when the lookup returns null.
 */
package com.alronor.shenyangbus;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.alronor.busline.api.BuslineService;
import com.alronor.busline.meta.BuslineInfo;

final class BuslineItemClickListener implements DialogInterface.OnClickListener
{
	private StationQuery activity;
	/**
	 * This is the same array the dialog displays, so the clicked index which picks the line name
	 * shown at that position.
	 */
	private final String[] lines;
	
	BuslineItemClickListener(final StationQuery activity, final String[] lines)
	{
		this.activity = activity;
		this.lines = lines;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		BuslineInfo busline = BuslineService.getBusline(activity.getBaseContext(), lines[which]);
        if (busline == null){
        	activity.showFailedDialog();
        }
        else{
    		Intent intent = new Intent();
			intent.setClass(activity, QueryResult.class);
			Bundle bundle = new Bundle();
			bundle.putString("type", "busline");
			bundle.putParcelable("busline", busline);
			intent.putExtras(bundle);
			activity.startActivity(intent);        	
        }
		dialog.cancel();	
	}

}
