/*
 * Flips the alphabet screen's random mode when its button is tapped. The state lives in the
 * activity's randomOn field, and updateRandomButton is called after every change so the icon
 * always follows the field.
 */
package com.brimetec.preschoolcard;

import android.view.View;

class AlphabetRandomToggleListener implements View.OnClickListener{

    final AlphabetActivty activity;

    AlphabetRandomToggleListener(AlphabetActivty activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(activity.fadeAnimation);
        // Toggles randomOn and refreshes the random button icon. This listener never flips the
        // card itself.
        if(activity.randomOn) {
            activity.randomOn=false;
            activity.updateRandomButton();
        } else {
            activity.randomOn=true;
            activity.updateRandomButton();
        }
    }

}
