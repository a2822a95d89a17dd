// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package launcher;

/** An activity backend's settings; the defaults serve. */
public class LauncherConfig {
}
