/*
 * Offers the app's store link to other apps as plain text through a share chooser, which lets the
 * user pick the target app each time.
 */
package com.brimetec.preschoolcard;

import android.content.Intent;
import android.view.View;

class ShareAppClickListener implements View.OnClickListener {

    final HomeActivity activity;

    ShareAppClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shares a text that holds the app's store link.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // An https link can be opened by a recipient who has no store app, unlike the market:
        // links used by the other buttons.
        share.putExtra(Intent.EXTRA_TEXT, "Learn with flash cards: "
                + "https://play.google.com/store/apps/details?id=" + activity.appPackage);
        activity.startActivity(Intent.createChooser(share, "Share"));
    }

}
