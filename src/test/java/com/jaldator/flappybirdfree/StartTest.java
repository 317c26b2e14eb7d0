/*
 * Checks the startup flow with no input: loading, logo, loading again, then menu, leaving the menu
 * assets loaded and the logo background unloaded.
 */
package com.jaldator.flappybirdfree;

import static com.jaldator.flappybirdfree.GameHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Screen;
import com.jaldator.flappybirdfree.myclass.MyGame;

import java.util.Arrays;

import org.junit.Test;

public class StartTest {

	@Test
	public void startShowsTheLogoThenTheMenuByItself() {
		MyGame game = toMenu();
		assertEquals(Arrays.<Screen>asList(game.loadingScreen, game.logoScreen, game.loadingScreen, game.menuScreen), screens);
		assertTrue(run(() -> game.assetManager.isLoaded("data/menu/menu.pack") && game.assetManager.isLoaded("data/music/click.ogg")));
		// The logo background is unloaded once the logo screen is done.
		assertFalse(run(() -> game.assetManager.isLoaded("data/logobg.jpg")));
		// 截图淡出后已移除
		assertNull(run(() -> game.loadingScreen.getStage().getRoot().findActor("image")));
	}
}
