/*
 * Click handler for the station lookup. Blank input prompts and refocuses the field; otherwise it
 * fetches the lines that pass the trimmed station name and shows them as choices, or shows the
 * failure dialog when none come back.
 */
package com.alronor.shenyangbus;

import android.view.View;
import android.widget.Toast;

import com.alronor.busline.api.BuslineService;
import com.alronor.busline.cyrevan.R;

final class StationQueryClickListener implements View.OnClickListener
{
	private StationQuery activity;

	StationQueryClickListener(final StationQuery activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		final String station = activity.stationInput.getText().toString();
		if (station.trim().equals(""))
		{
			Toast.makeText(activity.getBaseContext(),
					activity.getString(R.string.prompt_station),
					Toast.LENGTH_SHORT).show();
			activity.stationInput.requestFocus();
		}
		else
		{
			String[] lines = BuslineService.getLinesByStationArray(activity
					.getBaseContext(), station.trim());
			// Null and empty results are treated alike.
			if (lines == null || lines.length == 0)
			{
				activity.showFailedDialog();
			}
			else
			{
				activity.showLineChoices(lines);
			}
		}
			
	}
}
