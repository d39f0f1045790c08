package app.graph;

import app.event.UpdateEvent;
import app.event.UpdateListener;

/**
 * An animation over a length of time in milliseconds: it starts, steps with the fraction of the
 * time passed, from 0 to 1, stops and is released. The timeline hears of start and stop.
 */
abstract class AbstractAnimation {
    /**
     * Milliseconds between two steps while playing.
     */
    private static final long FRAME = 40;

    private final Timeline timeline;
    private final long length;

    AbstractAnimation(Timeline timeline, long length) {
        this.timeline = timeline;
        this.length = length;
    }

    public void start() {
        timeline.start();
    }

    public void stop() {
        timeline.stop();
    }

    /**
     * Releases allocated resources; there are none here.
     */
    public void release() {
    }

    /**
     * Shows the state at the fraction t of the time, 0 at the start, 1 at the end.
     */
    public abstract void step(double t);

    /**
     * Plays the animation on the calling thread: start, a step every frame until the length has
     * passed, the last one at 1, then stop and release. After each step the listener is asked to
     * repaint (an update of type 0).
     */
    public void play(UpdateListener listener) {
        start();
        long begin = System.currentTimeMillis();
        double t;
        do {
            long passed = System.currentTimeMillis() - begin;
            // Clamped to exactly 1, so the last step is at 1 even when a sleep overshoots. A
            // length of 0 gives 1 at once, without dividing.
            t = passed >= length ? 1 : (double) passed / length;
            step(t);
            listener.handleEvent(new UpdateEvent(this, 0));
            if (t < 1) {
                try {
                    Thread.sleep(FRAME);
                } catch (InterruptedException e) {
                    // An interrupted animation jumps to its end.
                    Thread.currentThread().interrupt();
                    // Moving begin back by the whole length makes the next pass see all the time
                    // as passed, so it steps at 1 and ends.
                    begin -= length;
                }
            }
        } while (t < 1);
        // Stop and release come only after the step at 1. An exception from step or from the
        // listener leaves the loop before them.
        stop();
        release();
    }
}
