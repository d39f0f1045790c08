package app.pathfind;

/**
 * Settings of the label search. {@link #verbose} is a flag left by the obfuscator; it stays
 * false.
 */
class Settings {
    static boolean verbose;
}
