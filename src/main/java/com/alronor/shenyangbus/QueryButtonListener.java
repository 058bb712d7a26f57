/*
 * Click handler for the route query between two stations. It checks that start and end are
 * non-blank, prompting and refocusing the first empty field, then hands both names to a
 * QueryRouteTask that does the search off the main thread.
 */
package com.alronor.shenyangbus;

import android.view.View;
import android.widget.Toast;

import com.alronor.busline.cyrevan.R;

final class QueryButtonListener implements View.OnClickListener
{
	private StationQuery activity;

	QueryButtonListener(final StationQuery activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		final String start = activity.startStationInput.getText().toString();
		final String end = activity.endStationInput.getText().toString();
		if (start.trim().equals(""))
		{
			Toast.makeText(activity.getBaseContext(),
					activity.getString(R.string.prompt_start_station),
					Toast.LENGTH_SHORT).show();
			activity.startStationInput.requestFocus();
		}
		else if (end.trim().equals(""))
		{
			Toast.makeText(activity.getBaseContext(),
					activity.getString(R.string.prompt_end_station),
					Toast.LENGTH_SHORT).show();
			activity.endStationInput.requestFocus();
		}
		else
		{
			QueryRouteTask routeQueryTask = new QueryRouteTask(activity);
			// The String[] itself becomes the task's varargs array, which doInBackground casts
			// back to String[]. A new task is built on each click because an AsyncTask can run
			// only once.
			routeQueryTask.execute(new String[]{start,end});
		}
	}
}
