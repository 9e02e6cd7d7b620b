package com.brimetec.preschoolcard;

import android.view.View;

/**
 * Click handler that starts the shared fade on the tapped view, then inverts TransportActivty's
 * soundEnabled flag, stores it with saveSoundSetting and refreshes the music icon.
 */
class TransportSoundToggleListener implements View.OnClickListener{

    final TransportActivty activity;

    TransportSoundToggleListener(TransportActivty activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(activity.fadeAnimation);
        // The field is set before saving, so the stored value and soundEnabled agree when
        // updateSoundIcon runs; the new value first takes effect at the next showItem call.
        if (activity.soundEnabled) {
            activity.soundEnabled = false;
            activity.saveSoundSetting(activity.soundEnabled);
            activity.updateSoundIcon();
        } else {
            activity.soundEnabled = true;
            activity.saveSoundSetting(activity.soundEnabled);
            activity.updateSoundIcon();
        }
    }

}
