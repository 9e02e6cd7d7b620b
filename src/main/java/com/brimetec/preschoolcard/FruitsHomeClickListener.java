/*
 * Leaves the fruit screen from its home button: starts the fade on the tapped button, then hands
 * over to onBackPressed.
 */
package com.brimetec.preschoolcard;

import android.view.View;

class FruitsHomeClickListener implements View.OnClickListener{

    final FruitsActivty activity;

    FruitsHomeClickListener(FruitsActivty activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(activity.fadeInAnimation);
        // The home button behaves like the system back key.
        activity.onBackPressed();
    }

}
