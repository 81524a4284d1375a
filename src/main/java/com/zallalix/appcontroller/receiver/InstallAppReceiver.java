/*
 * Handles a broadcast carrying a package name. If that name matches the id taken from any stored
 * advertisement's link, it shows a long toast and restarts this app. The advertisements come from
 * the Body saved in AppPrefs, and nothing happens when that Body or its list is missing or empty.
 */
package com.zallalix.appcontroller.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.controller.StringIds;
import app.controller.prefs.AppPrefs;
import app.controller.util.AppUtils;

import com.zallalix.appcontroller.model.Advertisement;
import com.zallalix.appcontroller.model.Body;

import java.util.Iterator;
import java.util.List;

public class InstallAppReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String packageName = intent.getData().getEncodedSchemeSpecificPart();
		Body body = AppPrefs.getInstance(context).getBody();
		if (body != null) {
			List<Advertisement> advertisements = body.getAdvertisements();
			if(advertisements != null && advertisements.size() > 0){
				for (Advertisement advertisement : advertisements) {
					// Matching ignores case, and the loop breaks at the first hit so the restart
					// runs once.
					String packageId = AppUtils.extractId(advertisement.getLink());
					if(packageId.equalsIgnoreCase(packageName)){
						Toast.makeText(context, context.getString(StringIds.ac_activation_full_version), Toast.LENGTH_LONG).show();
						AppUtils.restartApp(context, context.getPackageName());
						break;
					}
				}
			}
		}
	}
}
