/*
 * Background loader started by Welcome.onCreate. It fetches all line names, then all station
 * names, into Welcome's fields, sending a light-change message after each and MSG_NAVIGATE last,
 * so the handler reads both lists only after they are set.
 */
package com.alronor.shenyangbus;

import com.alronor.busline.api.BuslineService;

final class DataLoadThread extends Thread
{
	private Welcome welcome;

	DataLoadThread(final Welcome welcome)
	{
		this.welcome = welcome;
	}

	public final void run()
	{
		try
		{
			welcome.buslines = BuslineService.getAllLines(welcome
					.getBaseContext());
			welcome.handler.sendMessage(welcome.handler.obtainMessage(
					Welcome.MSG_YELLOW_LIGHT, 1, 0));
			welcome.stations = BuslineService.getAllStations(welcome
					.getBaseContext());
			welcome.handler.sendMessage(welcome.handler.obtainMessage(
				Welcome.MSG_GREEN_LIGHT, 2, 0));
			welcome.handler.sendEmptyMessage(Welcome.MSG_NAVIGATE);
		}
		catch (Exception e)
		{
			return;
		}

	}
}
