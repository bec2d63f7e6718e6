/*
 * One-shot pre-draw hook that TasksActivity adds to its decor view after postponing its enter
 * transition: before the first frame is drawn, it unregisters itself and starts the postponed
 * transition.
 */
package com.valbedor.milestones.tasks;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final View $decorView;
    final TasksActivity this$0;

    PreDrawListener(View $decorView, TasksActivity this$0) {
        this.$decorView = $decorView;
        this.this$0 = this$0;
    }

    @Override
    public boolean onPreDraw() {
        ViewTreeObserver observer = this.$decorView.getViewTreeObserver();
        observer.removeOnPreDrawListener(this);
        this.this$0.startPostponedEnterTransition();
        // Returning true lets this frame go ahead and draw.
        return true;
    }
}
