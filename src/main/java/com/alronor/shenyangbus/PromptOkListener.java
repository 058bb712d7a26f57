/*
 * Handler for the OK button of StationQuery's failure dialog; it takes no action itself, and the
 * AlertDialog closes after the press.
 */
package com.alronor.shenyangbus;

import android.content.DialogInterface;

final class PromptOkListener implements DialogInterface.OnClickListener
{
	private StationQuery activity;
	
	PromptOkListener(final StationQuery activity)
	{
		this.activity = activity;
	}
	
	public final void onClick(DialogInterface dialog, int which)
	{
			
	}
}
