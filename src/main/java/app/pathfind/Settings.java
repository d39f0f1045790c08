package app.pathfind;

/**
 * Settings of the label search. {@link #verbose} stays false.
 */
class Settings {
    /**
     * One flag for the whole process, shared by every search.
     */
    static boolean verbose;
}
