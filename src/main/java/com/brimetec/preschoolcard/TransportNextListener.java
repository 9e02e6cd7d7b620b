/*
 * Click handler that starts the shared fade on the tapped view, moves TransportActivty's
 * currentIndex forward with wrap-around over imageIds, then calls showItem.
 */
package com.brimetec.preschoolcard;

import android.view.View;

class TransportNextListener implements View.OnClickListener{

    final TransportActivty activity;

    TransportNextListener(TransportActivty activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(activity.fadeAnimation);
        activity.currentIndex = activity.currentIndex + 1;
        // With the 17 entries, currentIndex 16 becomes 17, then 17 % 17 = 0, back to the first
        // vehicle.
        activity.currentIndex = activity.currentIndex % activity.imageIds.length;

        activity.showItem(activity.currentIndex);
    }

}
