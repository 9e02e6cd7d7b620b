/*
 * Sends the user from the home screen to this app's store page, through a market: view Intent
 * built from appPackage, which the home test checks exactly.
 */
package com.brimetec.preschoolcard;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateAppClickListener implements View.OnClickListener {

    final HomeActivity activity;

    RateAppClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the app's page in the store.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.appPackage)));
    }

}
