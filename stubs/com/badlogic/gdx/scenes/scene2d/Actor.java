package com.badlogic.gdx.scenes.scene2d;

/** Engine stand-in: the actor type, under its other name. */
public class Actor extends a_2 {
}
