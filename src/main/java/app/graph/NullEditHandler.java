/*
 * Timeline whose start and stop calls have no effect.
 */
package app.graph;

class NullEditHandler implements Timeline {
    public void start() {
    }

    public void stop() {
    }
}
