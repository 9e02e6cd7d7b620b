/*
 * Click handler that starts the shared fade on the tapped view, then inverts AlphabetActivty's
 * soundOn flag, stores it through saveSoundSetting and refreshes the button.
 */
package com.brimetec.preschoolcard;

import android.view.View;

class AlphabetSoundToggleListener implements View.OnClickListener{

    final AlphabetActivty activity;

    AlphabetSoundToggleListener(AlphabetActivty activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(activity.fadeAnimation);
        // Both branches set the field before saving it, so the stored value and soundOn match when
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
