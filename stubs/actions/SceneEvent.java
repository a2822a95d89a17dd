// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package actions;

/** An event a group's rows may be given; nothing reads it. */
public class SceneEvent {
}
