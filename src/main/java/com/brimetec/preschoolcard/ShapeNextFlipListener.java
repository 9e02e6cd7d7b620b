package com.brimetec.preschoolcard;

import android.view.View;

class ShapeNextFlipListener implements View.OnClickListener{

    final ShapeActivty activity;

    ShapeNextFlipListener(ShapeActivty activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // Advances with wraparound and shows the new shape, then flips the card.
        activity.index=activity.index + 1;
        activity.index = activity.index % activity.imageIds.length;

        activity.showShape(activity.index);
        activity.flipCard();
    }

}
