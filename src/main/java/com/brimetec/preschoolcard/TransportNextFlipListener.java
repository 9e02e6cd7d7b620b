/*
 * Tap handler attached to both card faces: moves currentIndex forward with wrap-around over
 * imageIds, calls showItem, then flipCard; it starts no fade.
 */
package com.brimetec.preschoolcard;

import android.view.View;

class TransportNextFlipListener implements View.OnClickListener{

    final TransportActivty activity;

    TransportNextFlipListener(TransportActivty activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.currentIndex = activity.currentIndex + 1;
        // With the 17 entries, currentIndex 16 becomes 17, then 17 % 17 = 0.
        activity.currentIndex = activity.currentIndex % activity.imageIds.length;

        activity.showItem(activity.currentIndex);
        activity.flipCard();
    }

}
