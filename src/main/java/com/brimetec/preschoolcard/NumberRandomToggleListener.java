/*
 * Flips the number screen's random mode when its button is tapped. The state is kept in the
 * activity's randomOn field, and updateRandomButton is called after each change so the icon
 * matches.
 */
package com.brimetec.preschoolcard;

import android.view.View;

class NumberRandomToggleListener implements View.OnClickListener{

    final NumberActivty activity;

    NumberRandomToggleListener(NumberActivty activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(activity.fadeInAnimation);
        // Toggles randomOn and refreshes the random button icon. No card is flipped here.
        if(activity.randomOn) {
            activity.randomOn=false;
            activity.updateRandomButton();
        } else {
            activity.randomOn=true;
            activity.updateRandomButton();
        }
    }

}
