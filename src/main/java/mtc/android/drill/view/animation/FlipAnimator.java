package mtc.android.drill.view.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Flips a card view about its Y axis. The view turns edge-on, the listener is told which face is
 * now up (the caller swaps the content there), and the view turns back flat, so its text is never
 * shown mirrored.
 */
public class FlipAnimator {

    /**
     * Told when the view is edge-on and the new face has to be put in place.
     */
    public interface AnimationEndListener {
        /**
         * The view was flipped from its front to its back.
         */
        void OnBackAnimationEnd();

        /**
         * The view was flipped from its back to its front.
         */
        void OnFrontAnimationEnd();
    }

    /**
     * These are also the values setCurrentFlipFace takes.
     */
    private static final int FRONT = 0;
    private static final int BACK = 1;

    /**
     * Duration of each half of the flip, in milliseconds.
     */
    private static final long HALF_FLIP_DURATION = 150;

    private final View view;
    private AnimationEndListener listener;
    private int currentFace = FRONT;

    /**
     * The half of a flip that is running, or null when the view is at rest.
     */
    private Animator running;

    public FlipAnimator(View view) {
        this.view = view;
    }

    public void setAnimEndListener(AnimationEndListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the view's camera distance, in density-independent units, so the rotation is not
     * distorted by perspective.
     */
    public void setCameraDistance(int distance) {
        // setCameraDistance takes pixels. For example, 8000 on a screen of density 2 gives 16000.
        float density = view.getResources().getDisplayMetrics().density;
        view.setCameraDistance(distance * density);
    }

    /**
     * Tells which face is up: 0 the front, 1 the back. A flip in progress is cancelled and the view
     * is put flat again, so a recycled view does not keep an earlier card's rotation.
     */
    public void setCurrentFlipFace(int face) {
        currentFace = face;
        if (running != null) {
            // cancel() runs the end callbacks at once. Clearing running first, together with the
            // cancelled flag, keeps those callbacks from swapping the face or starting the second
            // half.
            Animator animator = running;
            running = null;
            animator.cancel();
        }
        // A cancelled animator leaves the view at whatever angle it had reached.
        view.setRotationY(0f);
    }

    /**
     * Flips the view to its other face; a tap during a flip is ignored.
     */
    public void start() {
        // A whole flip takes 2 × 150 = 300 ms.
        if (running != null) {
            return;
        }

        final boolean toBack = currentFace == FRONT;
        // Front to back turns 0 to 90 and then -90 to 0. Back to front turns 0 to -90 and then 90
        // to 0.
        final float edge = toBack ? 90f : -90f;
        Animator rotateOut = ObjectAnimator.ofFloat(view, View.ROTATION_Y, 0f, edge);
        rotateOut.setDuration(HALF_FLIP_DURATION);
        rotateOut.addListener(new AnimatorListenerAdapter() {
            // onAnimationEnd also follows a cancel; this flag tells the two cases apart.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                running = null;
                currentFace = toBack ? BACK : FRONT;
                if (listener != null) {
                    if (toBack) {
                        listener.OnBackAnimationEnd();
                    } else {
                        listener.OnFrontAnimationEnd();
                    }
                }
                // The second half starts edge-on from the opposite side, so the view ends flat and
                // not mirrored.
                rotateIn(-edge);
            }
        });
        running = rotateOut;
        rotateOut.start();
    }

    /**
     * Second half: from edge-on on the other side back to flat.
     */
    private void rotateIn(float from) {
        Animator rotateIn = ObjectAnimator.ofFloat(view, View.ROTATION_Y, from, 0f);
        rotateIn.setDuration(HALF_FLIP_DURATION);
        rotateIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears running only if no later half or reset has replaced this one.
                if (running == animation) {
                    running = null;
                }
            }
        });
        running = rotateIn;
        rotateIn.start();
    }
}
