/*
 * Click handler for an AlphabetActivty control: starts the activity's shared fadeAnimation on the
 * tapped view, then calls the activity's onBackPressed.
 */
package com.brimetec.preschoolcard;

import android.view.View;

class AlphabetBackListener implements View.OnClickListener{

    final AlphabetActivty activity;

    AlphabetBackListener(AlphabetActivty activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(activity.fadeAnimation);
        activity.onBackPressed();
    }

}
