/*
 * Drives one real MyGame in a single LWJGL window shared by every test in the JVM. start launches
 * it once, with an App proxy that records method names, and wraps Gdx.input so gesture timing uses
 * a clock the tests set. Everything that touches the game goes through run, which posts a task to
 * the render thread and waits for its result, and waitFor polls such tasks. The other helpers
 * build on these to reach the menu, start a round, open help, tap, drag and press back.
 */
package com.jaldator.flappybirdfree;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.files.FileHandle;
import com.jaldator.flappybirdfree.myclass.App;
import com.jaldator.flappybirdfree.myclass.MyGame;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * 整个测试JVM共用一个窗口里的真MyGame；测试在它的线程上输入，并等结果。
 * App由测试给出，只记录调用。
 */
public class GameHarness {
	/**
	 * Set once by start and never cleared, so every test works on the same game.
	 */
	public static MyGame game;

	/**
	 * Names of App methods in call order, such as moreApple; added to from the render thread.
	 */
	public static final List<String> appCalls = new ArrayList<String>();

	//启动到菜单为止出现过的界面
	public static final List<Screen> screens = new ArrayList<Screen>();

	//手势按事件时间算速度，测试的输入自己给出时间
	private static long eventTime;

	public static synchronized MyGame start() {
		if (game == null) {
			// Removes the desktop preferences folder under the user's home, so a run starts with
			// no saved best times or sound setting.
			new FileHandle(System.getProperty("user.home") + "/.prefs").deleteDirectory();
			// Every App call only appends its name; the App methods here are void, so the boolean
			// from add is ignored.
			game = new MyGame((App) Proxy.newProxyInstance(App.class.getClassLoader(), new Class[] {App.class},
				(proxy, method, args) -> appCalls.add(method.getName())));
			LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
			config.width = 480;
			config.height = 800;
			config.useGL20 = true;
			config.forceExit = false;
			// Returns once the game's own thread has started; Gdx.input and Gdx.app are set by
			// now, so they can be wrapped below.
			new LwjglApplication(game, config);
			final Input input = Gdx.input;
			// Every Input call goes through to the real one except getCurrentEventTime, which
			// returns eventTime (nanoseconds), so gesture timing and fling speed come from the
			// test's clock.
			Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class[] {Input.class},
				(proxy, method, args) -> method.getName().equals("getCurrentEventTime") ? eventTime : method.invoke(input, args));
			// Reposts itself every frame until the menu is showing, adding each screen once when
			// it differs from the last one recorded, so screens keeps the order they appeared in.
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
					if (screens.isEmpty() || screens.get(screens.size() - 1) != game.getScreen()) screens.add(game.getScreen());
					if (game.getScreen() != game.menuScreen) Gdx.app.postRunnable(this);
				}
			});
		}
		return game;
	}

	/** 回到菜单：游戏和帮助界面按返回键 */
	public static MyGame toMenu() {
		start();
		// First waits out the logo and any transition, so getScreen is a settled screen.
		waitFor(() -> !game.isSkip && game.getScreen() != game.logoScreen && game.getScreen() != game.loadingScreen);
		// Any other settled screen, game or help, is left with the back key.
		if (game.getScreen() != game.menuScreen) back();
		waitFor(() -> game.getScreen() == game.menuScreen && !game.isSkip);
		return game;
	}

	/** 从菜单开始一局：0简单、1中等、2困难 */
	public static MyGame startRound(int type) {
		MyGame game = toMenu();
		// Taps the middle of a mode button at x=120: easy at y=520 is tapped at 560, medium 460,
		// hard 360, each 40 above the button's bottom.
		tap(240, new float[] {560, 460, 360}[type]);
		waitForScreen(() -> game.gameScreen);
		return game;
	}

	/** 从菜单打开帮助 */
	public static MyGame openHelp() {
		MyGame game = toMenu();
		// The help button sits at y=220, so 260 is 40 above its bottom.
		tap(240, 260);
		waitForScreen(() -> game.helpScreen);
		return game;
	}

	public static <T> T run(Callable<T> task) {
		// FutureTask runs as the posted Runnable and carries the result or the exception back to
		// this thread.
		FutureTask<T> future = new FutureTask<T>(task);
		Gdx.app.postRunnable(future);
		try {
			// Waits at most 20 s; a timeout comes out as a RuntimeException wrapping the timeout.
			return future.get(20, TimeUnit.SECONDS);
		} catch (ExecutionException e) {
			// Rethrows with the task's own exception as the cause, so an assertion failing inside
			// run still fails the test.
			throw new RuntimeException(e.getCause());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void waitFor(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 20000;
		// Each check runs on the render thread, then 20 ms pass before the next; after about 20 s
		// it fails with "timed out".
		while (!run(condition)) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			sleep(20);
		}
	}

	/** 等某个界面显示出来（加载结束） */
	public static void waitForScreen(Callable<Screen> screen) {
		// Also needs isSkip false, so a screen that is set but still switching does not count.
		waitFor(() -> !game.isSkip && game.getScreen() == screen.call());
	}

	public static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** 舞台坐标（y向上）的一次点击 */
	public static void tap(float x, float y) {
		run(() -> {
			// Advances the fake clock 100,000,000 ns, 0.1 s, before each tap; down and up share
			// that one time.
			eventTime += 100000000L;
			// Turns stage y (up) into screen y (down) for the 800-high window: y=560 becomes 240.
			game.multiplexer.touchDown((int) x, (int) (800 - y), 0, Buttons.LEFT);
			game.multiplexer.touchUp((int) x, (int) (800 - y), 0, Buttons.LEFT);
			return null;
		});
	}

	/** 水平拖动：每10毫秒一步，holdMillis后松手（超过150毫秒就不是快速滑动） */
	public static void drag(float fromX, float toX, float y, int steps, long holdMillis) {
		run(() -> {
			// Same y flip as tap; the whole drag runs in one task, so no frame passes during it.
			int sy = (int) (800 - y);
			game.multiplexer.touchDown((int) fromX, sy, 0, Buttons.LEFT);
			for (int i = 1; i <= steps; i++) {
				// 10 ms of event time per step, so 5 steps take 50 ms.
				eventTime += 10000000L;
				game.multiplexer.touchDragged((int) (fromX + (toX - fromX) * i / steps), sy, 0);
			}
			// The hold is added before release: drag(300, 200, 400, 10, 300) spends 100 ms moving
			// and then 300 ms still, 400 ms in all, which the javadoc above says is too slow for a
			// fling.
			eventTime += holdMillis * 1000000L;
			game.multiplexer.touchUp((int) toX, sy, 0, Buttons.LEFT);
			return null;
		});
	}

	/** 手机的返回键 */
	public static void back() {
		// Sends BACK straight to the multiplexer; the harness game is a plain MyGame, so there is
		// no Esc mapping.
		run(() -> game.multiplexer.keyUp(Keys.BACK));
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		try {
			// Finds only fields declared on the object's own class, not inherited ones.
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
