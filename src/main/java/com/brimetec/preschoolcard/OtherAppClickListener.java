/*
 * Sends the user from the home screen to the store's list of apps by the same developer, using a
 * market: view Intent. developerName goes into the query as it is, with no URL encoding.
 */
package com.brimetec.preschoolcard;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OtherAppClickListener implements View.OnClickListener {

    final HomeActivity activity;

    OtherAppClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the store's search for the developer's other apps.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://search?q=pub:" + activity.developerName)));
    }

}
