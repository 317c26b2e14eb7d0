/*
 * Tests the help screen's paged UI through the harness: quick swipes move one page at a time and
 * stop at pages 0 and 2, slow drags settle on a page by how far they went, and both the play
 * button on the last page and the back key return to the menu.
 */
package com.jaldator.flappybirdfree;

import static com.jaldator.flappybirdfree.GameHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.jaldator.flappybirdfree.data.Record;
import com.jaldator.flappybirdfree.myclass.MyGame;

import org.junit.Test;

public class HelpTest {

	/** 选中的页，它停在x=0，只有它的点亮着 */
	private static String shownPage(MyGame game) {
		return run(() -> {
			// The UI group is the stage root's second child, after the background image
			// HelpScreen.show adds first.
			Group ui = (Group) ((Stage) field(game.helpScreen, "stage")).getRoot().getChildren().get(1);
			String shown = null;
			for (Actor page : ui.getChildren()) {
				// Exactly one page may have isChoose set, and it must sit at x=0; page names run
				// "0" to "2".
				if ((boolean) field(page, "isChoose")) {
					assertNull(shown);
					assertEquals(0, page.getX(), 0);
					shown = page.getName();
				}
			}
			return shown;
		});
	}

	private static void swipe(float fromX, float toX) {
		// 5 steps with no hold are 50 ms of event time, quick enough to count as a swipe.
		drag(fromX, toX, 400, 5, 0);
	}

	@Test
	public void aSwipeMovesOnePageButNotPastTheFirstOrLast() {
		MyGame game = openHelp();
		assertEquals("0", shownPage(game));
		// A rightward swipe on the first page stays on page 0.
		swipe(200, 300);
		assertEquals("0", shownPage(game));
		swipe(300, 200);
		assertEquals("1", shownPage(game));
		swipe(300, 200);
		assertEquals("2", shownPage(game));
		swipe(300, 200);
		assertEquals("2", shownPage(game));
		swipe(200, 300);
		assertEquals("1", shownPage(game));
	}

	@Test
	public void aSlowDragSnapsTheChosenPageIntoPlace() {
		MyGame game = openHelp();
		// Dragging 100 left over 400 ms stays on page 0; dragging 400 left moves to page 1.
		drag(300, 200, 400, 10, 300);
		assertEquals("0", shownPage(game));
		drag(450, 50, 400, 40, 300);
		assertEquals("1", shownPage(game));
	}

	@Test
	public void playOnTheLastPageAndBackReturnToTheMenu() {
		// Sound is forced on so the taps here also play the click sound.
		Record.SOUND_ON_OFF = true;
		MyGame game = openHelp();
		swipe(300, 200);
		swipe(300, 200);
		assertEquals("2", shownPage(game));
		// play按钮在最后一页的(128,3)，页在y=109
		tap(240, 150);
		waitForScreen(() -> game.menuScreen);
		openHelp();
		back();
		waitForScreen(() -> game.menuScreen);
	}
}
