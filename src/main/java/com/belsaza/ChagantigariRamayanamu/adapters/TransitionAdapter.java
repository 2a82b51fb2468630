package com.belsaza.ChagantigariRamayanamu.adapters;

import android.annotation.TargetApi;
import android.os.Build;
import android.transition.Transition;

/**
 * Transition listener with empty methods, so a subclass overrides only the ones it needs.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class TransitionAdapter implements Transition.TransitionListener {

    /**
     * Transition exists only from Lollipop and TargetApi only quiets lint, so callers check the
     * version before creating one.
     */
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
