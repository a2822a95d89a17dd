package launcher;

/** Engine stand-in: an activity backend's settings; the defaults serve. */
public class LauncherConfig {
}
