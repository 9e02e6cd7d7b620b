/*
 * On each tap, flips the NumberActivty card and, only while soundOn is set, plays one clip through
 * the activity's mediaPlayer field.
 */
package com.brimetec.preschoolcard;

import android.media.MediaPlayer;
import android.view.View;

class NumberSoundPlayListener implements View.OnClickListener{

    final NumberActivty activity;

    NumberSoundPlayListener(NumberActivty activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // The card is flipped first. Then frontLayout.isShown() picks objectSoundIds when true, else
        // soundIds. Any earlier player is released first.
        activity.flipCard();
        if (activity.soundOn){

            if(activity.frontLayout.isShown()){
                activity.releaseMediaPlayer();
                // Both clip arrays are indexed by currentValue, a field this listener only reads
                // and never changes.
                activity.mediaPlayer=MediaPlayer.create(activity, activity.objectSoundIds[activity.currentValue]);
                activity.mediaPlayer.start();
            }else{
                // As in the other branch, releaseMediaPlayer runs before mediaPlayer is
                // reassigned, so the earlier player is passed to it rather than dropped.
                activity.releaseMediaPlayer();
                activity.mediaPlayer=MediaPlayer.create(activity, activity.soundIds[activity.currentValue]);
                activity.mediaPlayer.start();
            }
        }
    }

}
