/*
 * Click handler that starts the shared fade on the tapped view, moves TransportActivty's
 * currentIndex back with wrap-around over imageIds, then calls showItem.
 */
package com.brimetec.preschoolcard;

import android.view.View;

class TransportPrevListener implements View.OnClickListener{

    final TransportActivty activity;

    TransportPrevListener(TransportActivty activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(activity.fadeAnimation);
        activity.currentIndex = activity.currentIndex - 1;
        // Adding the length first avoids a negative index, since -1 % 17 is -1 in Java: 0 becomes
        // -1, then (-1 + 17) % 17 = 16, the last vehicle.
        activity.currentIndex = (activity.currentIndex + activity.imageIds.length) % activity.imageIds.length;

        activity.showItem(activity.currentIndex);
    }

}
