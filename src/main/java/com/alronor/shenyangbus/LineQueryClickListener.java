/*
 * Click handler for the line-query button. It reads the line typed in StationQuery.lineInput and,
 * if that is blank, prompts and refocuses the field; otherwise it looks the line up and opens
 * QueryResult in busline mode, or shows the failure dialog.
 */
package com.alronor.shenyangbus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alronor.busline.api.BuslineService;
import com.alronor.busline.cyrevan.R;
import com.alronor.busline.meta.BuslineInfo;

final class LineQueryClickListener implements View.OnClickListener
{
	private StationQuery activity;

	LineQueryClickListener(final StationQuery activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		final String line = activity.lineInput.getText().toString();
		// Whitespace-only input counts as blank, so typing "  " shows the prompt.
		if (line.trim().equals(""))
		{
			Toast.makeText(activity.getBaseContext(),
					activity.getString(R.string.prompt_line),
					Toast.LENGTH_SHORT).show();
			activity.lineInput.requestFocus();
		}
		else
		{
			BuslineInfo busline = BuslineService.getBusline(activity
					.getBaseContext(), line);
			if (busline == null)
			{
				activity.showFailedDialog();
			}
			else
			{
				Intent intent = new Intent();
				intent.setClass(activity, QueryResult.class);
				Bundle bundle = new Bundle();
				// The "type" key tells QueryResult.onCreate which layout and bundle key to use.
				bundle.putString("type", "busline");
				bundle.putParcelable("busline", busline);
				intent.putExtras(bundle);
				activity.startActivity(intent);
			}
		}
	}
}
