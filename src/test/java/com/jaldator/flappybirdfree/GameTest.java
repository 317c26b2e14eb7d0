/*
 * End-to-end tests of a round on the shared harness game. They check that a tap makes only one
 * lane's runner jump once, blocks come in from the right on every lane, finished blocks are
 * reused, and a hit stops the timer and shows the result panel. They also check that the best time
 * changes only for the round's own difficulty, and that the panel buttons and the back key lead to
 * a new round or the menu. Private fields are read with field, and work that touches the game runs
 * inside run.
 */
package com.jaldator.flappybirdfree;

import static com.jaldator.flappybirdfree.GameHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.jaldator.flappybirdfree.helper.AnimaData;
import com.jaldator.flappybirdfree.myclass.MyGame;
import com.jaldator.flappybirdfree.screen.gamescreen.GameScreen;
import com.jaldator.flappybirdfree.screen.gamescreen.element.Chunk;
import com.jaldator.flappybirdfree.screen.gamescreen.element.GameOver;
import com.jaldator.flappybirdfree.screen.gamescreen.element.Player;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class GameTest {
	/**
	 * Lanes are the ui group's children in order, each a Player; the tests below expect four.
	 */
	private static Player lane(MyGame game, int index) {
		return (Player) game.gameScreen.getUi().getChildren().get(index);
	}

	/** 等到撞上并出现结算面板 */
	private static GameOver waitForPanel(MyGame game) {
		GameScreen screen = game.gameScreen;
		// Polls until the private gameOver panel has a parent, taken as the round's result being
		// on screen.
		waitFor(() -> ((GameOver) field(screen, "gameOver")).hasParent());
		return field(screen, "gameOver");
	}

	private static boolean shows(GameOver panel, String regionName) {
		for (Actor actor : panel.getChildren()) {
			// Only Image children whose drawable is an atlas region are compared by region name;
			// other children are skipped.
			if (actor instanceof Image && ((AtlasRegion) ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion()).name.equals(regionName)) return true;
		}
		return false;
	}

	@Test
	public void aTapMakesThatLanesRunnerJumpOnceUntilItLands() {
		MyGame game = startRound(0);
		// 方块最早约1.1秒后才到跑者，这里一次跑完不到0.8秒的游戏时间
		float[] heights = run(() -> {
			// All steps run in one posted task, so no render frame runs between them and the
			// runner moves only by the act calls here.
			Player player = lane(game, 0);
			AnimaData runner = field(player, "player");
			float floor = runner.getY();
			// A touch at stage y=300, screen y 500, sent straight to the multiplexer without
			// moving the harness clock.
			game.multiplexer.touchDown(240, 800 - 300, 0, 0);
			game.multiplexer.touchUp(240, 800 - 300, 0, 0);
			float peak = floor, other = lane(game, 1).getY();
			// 12 steps of 1/60 s, 0.2 s after the tap, while the runner is still rising.
			for (int i = 0; i < 12; i++) player.act(1 / 60f);
			float rising = runner.getY();
			// A second tap in the air; the peak check below expects it to be ignored.
			game.multiplexer.touchDown(240, 800 - 300, 0, 0);
			game.multiplexer.touchUp(240, 800 - 300, 0, 0);
			// 40 more steps, about 0.67 s, track the highest y and should end with the runner back
			// on its floor.
			for (int i = 0; i < 40; i++) {
				player.act(1 / 60f);
				peak = Math.max(peak, runner.getY());
			}
			float landed = runner.getY();
			// Touch down alone, with no up, and one step later the runner must already be above
			// the floor.
			game.multiplexer.touchDown(240, 800 - 300, 0, 0);
			player.act(1 / 60f);
			return new float[] {floor, rising, peak, landed, runner.getY(), other, lane(game, 1).getY()};
		});
		// Lane 0's floor is y=206.
		assertEquals(206, heights[0], 0.01);
		assertTrue(heights[1] > 206 + 50);
		// 空中再点不会再跳：最高约105（再跳一次会到近400）
		assertEquals(206 + 110, heights[2], 10);
		assertEquals(206, heights[3], 0.01);
		assertTrue(heights[4] > 206);
		// 另一条跑道不动
		assertEquals(heights[5], heights[6], 0);
	}

	@Test
	public void blocksComeFromTheRightOnEveryLaneAndTheTimerCounts() {
		// Hard difficulty, the one the panel test also uses.
		MyGame game = startRound(2);
		waitFor(() -> {
			for (Actor lane : game.gameScreen.getUi().getChildren()) {
				// Waits until every lane has at least one block.
				if (((List<?>) field(lane, "chunks")).isEmpty()) return false;
			}
			return true;
		});
		// Timer and the x of lane 3's first block, read in one task so they belong to the same
		// frame.
		float[] before = run(() -> new float[] {game.gameScreen.getUi().time, ((List<Chunk>) field(lane(game, 3), "chunks")).get(0).getX()});
		sleep(100);
		float[] after = run(() -> new float[] {game.gameScreen.getUi().time, ((List<Chunk>) field(lane(game, 3), "chunks")).get(0).getX()});
		// The block starts no further right than 480 and has moved left 100 ms later.
		assertTrue(before[1] <= 480 && after[1] < before[1]);
		assertTrue(after[0] > before[0]);
	}

	@Test
	public void finishedBlocksAreReused() {
		MyGame game = startRound(0);
		Object[] result = run(() -> {
			// A new Player not on the stage, so only these act calls move its blocks and the
			// timing is exact.
			Player player = new Player(game);
			player.setPosition(0, 0);
			List<Chunk> chunks = field(player, "chunks");
			// 0.6 s brings the first block into the list.
			player.act(0.6f);
			Chunk first = chunks.get(0);
			// 2 s later a second block has come after it.
			player.act(2f);
			Chunk second = chunks.get(1);
			// Another 0.01 s takes the first block off the left edge, leaving only the second in
			// the list.
			player.act(0.01f);
			List<Chunk> afterLeaving = new ArrayList<Chunk>(chunks);
			// Another 2 s brings the next block, which must be the first one again.
			player.act(2f);
			return new Object[] {first, second, afterLeaving, new ArrayList<Chunk>(chunks), ((List<?>) field(player, "removeChunks")).size()};
		});
		assertNotSame(result[0], result[1]);
		// 移出左边的方块离开列表，下一个出现的正是它
		assertEquals(Arrays.asList(result[1]), result[2]);
		assertEquals(Arrays.asList(result[1], result[0]), result[3]);
		// The reused block starts again at x=480, its remove flag is cleared, and removeChunks is
		// empty again.
		assertEquals(480, ((Chunk) result[0]).getX(), 0);
		assertFalse(((Chunk) result[0]).isRemove());
		assertEquals(0, result[4]);
	}

	@Test
	public void aHitEndsTheRoundWithThePanelAndKeepsTheBestTimePerDifficulty() {
		// The game's own preferences file: putongtime is what the easy round reads, emengtime is
		// what the medium round writes, and lianyutime must stay 7.
		Preferences per = Gdx.app.getPreferences("Biecaibaikuaieryinwentwo");
		run(() -> {
			// Written on the render thread and flushed before the round starts, so the game reads
			// these values.
			per.putFloat("putongtime", 1000);
			per.remove("emengtime");
			per.putFloat("lianyutime", 7);
			per.flush();
			return null;
		});
		// 中等难度没有记录：这一局就是新纪录
		MyGame game = startRound(1);
		waitFor(() -> game.gameScreen.getUi().isOver());
		// Right after the hit a particle effect is still running in game.particleEffect.
		assertTrue(run(() -> game.particleEffect.getChildren().size > 0));
		GameOver panel = waitForPanel(game);
		float time = run(() -> game.gameScreen.getUi().time);
		// The panel shows this round's time and 0 as the old best, and the same time is now stored
		// under emengtime.
		assertEquals(time, (float) field(panel, "time"), 0);
		assertEquals(0, (float) field(panel, "oldTime"), 0);
		assertEquals(time, run(() -> per.getFloat("emengtime")), 0);
		// Panel region names end with game.addName.
		assertTrue(run(() -> shows(panel, "medium" + game.addName) && shows(panel, "new-score" + game.addName)));
		// 计时在撞上时停了
		sleep(100);
		assertEquals(time, run(() -> game.gameScreen.getUi().time), 0);

		// 简单难度记录更好：不存，也没有新纪录标志
		MyGame again = startRound(0);
		GameOver second = waitForPanel(again);
		// The easy round reads 1000 as its old best and leaves it stored.
		assertEquals(1000, (float) field(second, "oldTime"), 0);
		assertEquals(1000, run(() -> per.getFloat("putongtime")), 0);
		assertFalse(run(() -> shows(second, "new-score" + game.addName)));
		// The key that neither round uses is left alone.
		assertEquals(7, run(() -> per.getFloat("lianyutime")), 0);
	}

	@Test
	public void thePanelRestartsTheSameDifficultyOrReturnsToTheMenu() {
		MyGame game = startRound(2);
		GameScreen first = game.gameScreen;
		waitForPanel(game);
		// Snapshot of managed meshes while the first round's stage still exists.
		String meshes = run(() -> Mesh.getManagedStatus());
		// The panel button at stage (413, 146) restarts the round.
		tap(413, 146);
		waitForScreen(() -> game.gameScreen);
		// 上一局的舞台连同它的SpriteBatch已释放
		assertEquals(meshes, run(() -> Mesh.getManagedStatus()));
		assertNotSame(first, game.gameScreen);
		// Same difficulty on a new GameScreen object, again with four lanes.
		assertEquals(2, game.gameScreen.getType());
		assertEquals(4, (int) run(() -> game.gameScreen.getUi().getChildren().size));
		waitForPanel(game);
		// The button at (128, 146) goes to the menu.
		tap(128, 146);
		waitForScreen(() -> game.menuScreen);
	}

	@Test
	public void backDuringARoundReturnsToTheMenu() {
		MyGame game = startRound(1);
		// BACK while the round is still running.
		back();
		waitForScreen(() -> game.menuScreen);
	}
}
