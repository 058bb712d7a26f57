/*
 * Main-thread receiver for DataLoadThread's progress messages. The two light messages swap
 * Welcome's indicator image. MSG_NAVIGATE starts StationQuery with both loaded name lists, then
 * finishes Welcome so that Back does not return to it.
 */
package com.alronor.shenyangbus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alronor.busline.cyrevan.R;

final class WelcomeHandler extends Handler
{
	private Welcome welcome;
	/**
	 * Built in Welcome's field initializer on the main thread, so messages are handled on that
	 * thread and may touch views.
	 */
	WelcomeHandler(final Welcome welcome)
	{
		this.welcome = welcome;
	}
	
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case Welcome.MSG_NAVIGATE:		
			Intent intent = new Intent();
			intent.setClass(welcome, StationQuery.class);
			Bundle bundle=new Bundle();
			bundle.putStringArrayList("busline", welcome.buslines);
			bundle.putStringArrayList("station", welcome.stations);
			intent.putExtras(bundle);
			welcome.startActivity(intent);
			welcome.finish();
			break;
		case Welcome.MSG_YELLOW_LIGHT:
			welcome.lightView.setImageResource(R.drawable.yellolight);
			break;
		case Welcome.MSG_GREEN_LIGHT:
			welcome.lightView.setImageResource(R.drawable.greenlight);
			break;
		default:
			break;
		}
	}
}
