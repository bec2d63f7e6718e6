/*
 * Pre-draw listener that starts the activity's postponed enter transition once the decor view is
 * about to draw its first frame.
 */
package com.valbedor.milestones.milestones;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PostponedTransitionStarter implements ViewTreeObserver.OnPreDrawListener {
    final View decorView;
    final MilestonesActivity activity;

    PostponedTransitionStarter(View decorView, MilestonesActivity activity) {
        this.decorView = decorView;
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes this run only once; returning true lets the frame draw.
        decorView.getViewTreeObserver().removeOnPreDrawListener(this);
        activity.startPostponedEnterTransition();
        return true;
    }
}
