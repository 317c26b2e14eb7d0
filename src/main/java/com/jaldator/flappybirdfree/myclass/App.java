/*
 * Platform callbacks for the game; MyGame calls outGame when back is pressed on the menu screen.
 */
package com.jaldator.flappybirdfree.myclass;

public interface App {
	public void moreApple();
	public void pinfen();
	public void outGame();
}
