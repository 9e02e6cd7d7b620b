/*
 * Click handler that starts the fade on the tapped view, then inverts ShapeActivty's soundOn flag,
 * stores it through saveSoundSetting and refreshes the button.
 */
package com.brimetec.preschoolcard;

import android.view.View;

class ShapeSoundToggleListener implements View.OnClickListener{

    final ShapeActivty activity;

    ShapeSoundToggleListener(ShapeActivty activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(activity.fadeInAnimation);
        // The field is updated before saving, so the saved value and soundOn agree when
        // updateSoundButton runs.
        if (activity.soundOn) {
            activity.soundOn = false;
            activity.saveSoundSetting(activity.soundOn);
            activity.updateSoundButton();
        } else {
            activity.soundOn = true;
            activity.saveSoundSetting(activity.soundOn);
            activity.updateSoundButton();
        }
    }

}
