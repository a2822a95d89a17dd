package actions;

/** Engine stand-in: an event a group's rows may be given; nothing reads it. */
public class SceneEvent {
}
