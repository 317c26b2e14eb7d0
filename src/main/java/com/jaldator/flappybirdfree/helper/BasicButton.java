/*
 * Tracks whether a press that began on its actor is still over it: set on touch down, cleared when
 * a drag leaves the actor and set again when it comes back, and always cleared on release.
 */
package com.jaldator.flappybirdfree.helper;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * 按钮监听：按下后手指仍在按钮上松开，isTouch才为真
 */
public class BasicButton extends InputListener {
	private boolean isTouch;

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		isTouch=true;
		// Returning true makes the stage send this pointer's later drag and up events to this
		// listener.
		return true;
	}

	@Override
	public void touchDragged(InputEvent event, float x, float y, int pointer) {
		// x and y are already in the listener actor's local coordinates, which is what hit
		// expects.
		isTouch=event.getListenerActor().hit(x, y, true)!=null;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		isTouch=false;
	}

	public boolean isTouch() {
		return isTouch;
	}
}
