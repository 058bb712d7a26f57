/*
 * Searches for a route between two stations on a background thread. doInBackground first asks for
 * lines serving both stations and asks for transfer plans only if there are none, returning a
 * status string. onPostExecute then shows the failure dialog, the line-choice dialog, or a dialog
 * of transfer plans. Results pass from the background thread through the lines and transferList
 * fields, and the progress dialog opened in onPreExecute is dismissed at the end.
 */
package com.alronor.shenyangbus;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.alronor.busline.api.BuslineService;
import com.alronor.busline.cyrevan.R;
import com.alronor.busline.meta.TransferInfo;

import java.util.ArrayList;

final class QueryRouteTask extends AsyncTask
{
	private StationQuery activity;
	private ArrayList transferList = null;
	private ProgressDialog progressDialog = null;
	private String[] lines = null;

	QueryRouteTask(final StationQuery activity)
	{
		this.activity = activity;
	}

	// Result codes: "1" nothing found, "2" direct lines found, "3" transfer plans found
	protected final Object doInBackground(Object[] params)
	{
		// The cast works because QueryButtonListener passes a String[] as the whole varargs array.
		String[] param = (String[])params;
		lines = BuslineService
				.getCommonLines(activity, param[0].trim(), param[1].trim());
		if (lines == null || lines.length == 0)
		{
			transferList = BuslineService.findTransfers(activity, param[0].trim(), param[1].trim());
			if (transferList == null || transferList.isEmpty()){
				return "1";
			}
			else{
				return "3";
			}
		}

		return "2";
	}

	protected final void onPostExecute(Object result)
	{
		String status = (String)result;
		super.onPostExecute(status);
		// Set in onPreExecute, which runs before the background work, so it is not null here.
		progressDialog.dismiss();
		if (status.equals("1"))
		{
			activity.showFailedDialog();

		}
		else if (status.equals("2"))
		{
			activity.showLineChoices(lines);
		}
		else if (status.equals("3"))
		{
			new AlertDialog.Builder(activity)
					.setTitle(R.string.line_title)
					.setItems(
							translateTransferList(transferList),
							new TransferItemClickListener(activity,
									transferList)).create().show();
		}
	}

	protected final void onPreExecute()
	{
		
		progressDialog = ProgressDialog.show(activity, "", activity
				.getString(R.string.handle_prompt), true, true);
		
	}

	/**
	 * Builds the dialog labels in list order, so the index a click reports maps to the same
	 * TransferInfo in TransferItemClickListener.
	 */
	private static String[] translateTransferList(final ArrayList transferList)
	{
		int size = transferList.size();
		String[] array = new String[size];
		for (int i = 0; i < size; i++)
		{
			array[i] = ((TransferInfo)transferList.get(i))
					.getTransferName();
		}
		return array;
	}
}
