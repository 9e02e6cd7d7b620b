/*
 * Click handler that starts the shared fade on the tapped view, moves AlphabetActivty's index
 * forward by one with wrap-around over pictureIds, then calls showLetter.
 */
package com.brimetec.preschoolcard;

import android.view.View;

class AlphabetNextListener implements View.OnClickListener{

    final AlphabetActivty activity;

    AlphabetNextListener(AlphabetActivty activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(activity.fadeAnimation);
        activity.index=activity.index + 1;
        // Wraps past the end: with 5 pictures, index 4 becomes 5, then 5 % 5 = 0.
        activity.index = activity.index % activity.pictureIds.length;
        activity.showLetter();
    }

}
