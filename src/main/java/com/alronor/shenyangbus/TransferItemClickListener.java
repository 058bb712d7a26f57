/*
 * Handles a tap in the transfer-plan dialog built by QueryRouteTask. It takes the TransferInfo at
 * the tapped index, opens QueryResult in transfer mode with it, and then closes the dialog.
 */
package com.alronor.shenyangbus;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.alronor.busline.meta.TransferInfo;

import java.util.ArrayList;

final class TransferItemClickListener implements DialogInterface.OnClickListener
{
	private StationQuery activity;
	/**
	 * This is the same list the dialog labels were built from, so which indexes into it directly.
	 */
	private final ArrayList transfers;
	
	TransferItemClickListener(final StationQuery activity, final ArrayList transfers){
		this.activity = activity;
		this.transfers = transfers;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		TransferInfo transferInfo = (TransferInfo)transfers.get(which);
        
		Intent intent = new Intent();
        intent.setClass(activity, QueryResult.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", "transfer");
        bundle.putSerializable("transfer", transferInfo);
        intent.putExtras(bundle);
        activity.startActivity(intent);
		dialog.cancel();
	}

}
