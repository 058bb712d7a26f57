/*
 * Registered on StationQuery's TabHost; onTabChanged receives the new tab id, such as TAB1, and
 * takes no action.
 */
package com.alronor.shenyangbus;

import android.widget.TabHost;

final class TabChangeListener implements TabHost.OnTabChangeListener
{
	private StationQuery activity;

	TabChangeListener(final StationQuery activity)
	{
		this.activity = activity;
	}

	public final void onTabChanged(String tabId)
	{

	}
}
