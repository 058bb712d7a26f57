package com.alronor.shenyangbus;

import com.alronor.busline.api.BuslineService;

/**
 * The calls run in this order: load lines, show yellow, load stations, show green, navigate.
 * Navigation always comes last.
 */
final class DataLoadThread extends Thread
{
	private Welcome welcome;

	DataLoadThread(final Welcome welcome)
	{
		this.welcome = welcome;
	}

	// Messages: 2 shows the yellow light, 3 the green light, 1 opens the query screen
	public final void run()
	{
		try
		{
			welcome.buslines = BuslineService.getAllLines(welcome
					.getBaseContext());
			welcome.handler.sendMessage(welcome.handler.obtainMessage(
					2, 1, 0));
			welcome.stations = BuslineService.getAllStations(welcome
					.getBaseContext());
			welcome.handler.sendMessage(welcome.handler.obtainMessage(
				3, 2, 0));
			welcome.handler.sendEmptyMessage(1);
		}
		catch (Exception e)
		{
			return;
		}

	}
}
