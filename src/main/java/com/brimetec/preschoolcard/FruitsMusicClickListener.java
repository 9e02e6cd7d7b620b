/*
 * Switches fruit sounds on or off from the music button. The new choice is stored through
 * saveSoundSetting, so the other card screens read it when they open.
 */
package com.brimetec.preschoolcard;

import android.view.View;

class FruitsMusicClickListener implements View.OnClickListener{

    final FruitsActivty activity;

    FruitsMusicClickListener(FruitsActivty activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(activity.fadeInAnimation);
        // Inverts soundOn, saves it, then updates the button so its icon matches.
        activity.soundOn = !activity.soundOn;
        activity.saveSoundSetting(activity.soundOn);
        activity.updateSoundButton();
    }

}
