/*
 * On each tap, flips the AlphabetActivty card and, only while soundOn is set, plays one clip for
 * currentIndex through the activity's mediaPlayer field.
 */
package com.brimetec.preschoolcard;

import android.media.MediaPlayer;
import android.view.View;

class AlphabetSoundPlayListener implements View.OnClickListener{

    final AlphabetActivty activity;

    AlphabetSoundPlayListener(AlphabetActivty activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.flipCard();
        if (activity.soundOn){

            // frontLayout.isShown() is read after flipCard() has been called; when it is true the
            // wordSoundIds clip is used, otherwise the soundIds clip.
            if(activity.frontLayout.isShown()){
                // Each branch calls releaseSound() before mediaPlayer is reassigned, so the
                // earlier player is handed to releaseSound rather than dropped.
                activity.releaseSound();
                activity.mediaPlayer=MediaPlayer.create(activity, activity.wordSoundIds[activity.currentIndex]);
                activity.mediaPlayer.start();
            }else{
                activity.releaseSound();
                activity.mediaPlayer=MediaPlayer.create(activity, activity.soundIds[activity.currentIndex]);
                activity.mediaPlayer.start();
            }
        }
    }

}
