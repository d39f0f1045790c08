/*
 * Adapts an Updater to Runnable: each run calls update.
 */
package app.graph;

class OwnerRunner implements Runnable
{
    private final Updater owner;

    OwnerRunner (Updater owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        owner.update();
    }
}
