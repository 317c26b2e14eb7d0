/*
 * Menu tests drive a started game through the shared harness: they tap screen points, press back,
 * and run checks on the game thread through run(). They cover starting a round at each difficulty,
 * opening help, the saved sound switch, and the calls made out to the platform.
 */
package com.jaldator.flappybirdfree;

import static com.jaldator.flappybirdfree.GameHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.jaldator.flappybirdfree.data.Record;
import com.jaldator.flappybirdfree.helper.ChooseButton;
import com.jaldator.flappybirdfree.myclass.MyGame;

import java.util.Arrays;

import org.junit.Test;

public class MenuTest {

	@Test
	public void eachDifficultyStartsARoundWithItsLanes() {
		for (int type = 0; type < 3; type++) {
			MyGame game = startRound(type);
			assertEquals(type, game.gameScreen.getType());
			// Each difficulty adds its own lanes to the UI, so type 0 gives two children and type
			// 2 gives four.
			assertEquals(type + 2, (int) run(() -> game.gameScreen.getUi().getChildren().size));
		}
	}

	@Test
	public void helpOpensTheHelpScreen() {
		openHelp();
	}

	@Test
	public void soundSwitchIsSavedAndReadBackAndSilencesSounds() {
		MyGame game = toMenu();
		assertTrue(Record.SOUND_ON_OFF);
		tap(90, 110);
		assertFalse(Record.SOUND_ON_OFF);
		// 按钮盖上了关闭的图层
		assertFalse(run(() -> ((ChooseButton) ((Stage) field(game.menuScreen, "stage")).getRoot().findActor("sound")).isChoose()));
		// 写进了偏好设置文件，下次启动由readData读回
		assertFalse(new LwjglPreferences(Record.PLAYERNAME).getBoolean(Record.SOUND_NAME));
		// Setting the flag back to true first means only readData can make the next assert pass.
		Record.SOUND_ON_OFF = true;
		run(() -> { Record.readData(); return null; });
		assertFalse(Record.SOUND_ON_OFF);
		// 关着时不取也不播任何声音
		run(() -> { MyGame.soundManager.getAndPlaySound("none.ogg"); return null; });
		tap(90, 110);
		assertTrue(Record.SOUND_ON_OFF);
		assertTrue(new LwjglPreferences(Record.PLAYERNAME).getBoolean(Record.SOUND_NAME));
	}

	@Test
	public void moreAppsRateAndBackReachThePlatform() {
		toMenu();
		// Earlier setup calls are dropped, so the list holds only the three calls below, in tap
		// order.
		appCalls.clear();
		tap(240, 110);
		tap(390, 110);
		back();
		assertEquals(Arrays.asList("moreApple", "pinfen", "outGame"), appCalls);
	}
}
