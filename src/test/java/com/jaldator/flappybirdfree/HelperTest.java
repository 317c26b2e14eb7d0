/*
 * Checks helper classes inside the running game, on its render thread: Box2DFactory bodies
 * (position, size, type and collision filter), Common's linear filtering once its two assets are
 * loaded, NumberLabel placement as the digit count changes, and that a Guang with no clip area
 * draws nothing. The assets loaded just for this test are unloaded at the end.
 */
package com.jaldator.flappybirdfree;

import static com.jaldator.flappybirdfree.GameHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.jaldator.flappybirdfree.helper.Box2DFactory;
import com.jaldator.flappybirdfree.helper.Guang;
import com.jaldator.flappybirdfree.helper.NumberLabel;
import com.jaldator.flappybirdfree.myclass.Common;
import com.jaldator.flappybirdfree.myclass.MyGame;

import org.junit.Test;

public class HelperTest {

	/** 刚体的中心和半宽高 */
	private static void assertBox(Body body, float centerX, float centerY, float halfWidth, float halfHeight) {
		assertEquals(centerX, body.getPosition().x, 0.001);
		assertEquals(centerY, body.getPosition().y, 0.001);
		Vector2 corner = new Vector2();
		((PolygonShape) body.getFixtureList().get(0).getShape()).getVertex(2, corner);
		// For a box centred on the body, vertex 2 is the top-right corner, so its coordinates are
		// the half width and half height.
		assertEquals(halfWidth, corner.x, 0.001);
		assertEquals(halfHeight, corner.y, 0.001);
	}

	@Test
	public void helpersHoldTheirRulesInTheRunningProgram() {
		MyGame game = toMenu();
		run(() -> {
			World world = new World(new Vector2(0, -10), true);
			Body land = Box2DFactory.createLand(world, 50, 100, 100, 40);
			// Input is the bottom-left corner plus width and height in pixels at 10 pixels per
			// metre: (50, 100) with 100 by 40 gives centre (10, 12) and half size 5 by 2.
			assertBox(land, 10, 12, 5, 2);
			assertEquals(BodyType.StaticBody, land.getType());
			// Land and blocks share category 2; the bird is category 4 with mask 2, so it collides
			// only with them.
			assertEquals(2, land.getFixtureList().get(0).getFilterData().categoryBits);
			Body pipe = Box2DFactory.createChunk(world, 0, 0, 20, 60);
			assertBox(pipe, 1, 3, 1, 3);
			assertEquals(BodyType.StaticBody, pipe.getType());
			assertEquals(2, pipe.getFixtureList().get(0).getFilterData().categoryBits);
			Body bird = Box2DFactory.createPlay(world, 30, 40, 20, 20);
			assertBox(bird, 4, 5, 1, 1);
			assertEquals(BodyType.DynamicBody, bird.getType());
			// Gravity scale 0, so the world's gravity of -10 does not move the bird.
			assertEquals(0, bird.getGravityScale(), 0);
			Filter filter = bird.getFixtureList().get(0).getFilterData();
			assertEquals(4, filter.categoryBits);
			assertEquals(2, filter.maskBits);
			world.dispose();

			// Common.init在两个文件加载后才可用
			game.assetManager.load("data/public/public.pack", TextureAtlas.class);
			game.assetManager.load("data/han3K.fnt", BitmapFont.class);
			game.assetManager.finishLoading();
			// init runs only after finishLoading, once both files are in the asset manager.
			new Common(game).init();
			assertEquals(TextureFilter.Linear, Common.font.getRegion().getTexture().getMagFilter());
			assertEquals(TextureFilter.Linear, Common.publicAtlas.getRegions().first().getTexture().getMinFilter());

			// 字号36每个数字宽20
			LabelStyle style = new LabelStyle(Common.font, Color.WHITE);
			NumberLabel left = new NumberLabel(7, style, 200, 50, NumberLabel.ALIGN_LEFT, 36);
			NumberLabel right = new NumberLabel(7, style, 200, 50, NumberLabel.ALIGN_RIGHT, 36);
			NumberLabel center = new NumberLabel(7, style, 200, 50, NumberLabel.ALIGN_CENTER, 36);
			// x is where the text is anchored: a right-aligned single "7" starts at 200-20=180,
			// and a centred one at 200-10=190.
			assertEquals(180, right.getX(), 0.001);
			assertEquals(190, center.getX(), 0.001);
			left.setNumber(123);
			right.setNumber(123);
			center.addNumber(116);
			assertEquals("123", right.getText().toString());
			// With three digits the left label stays at 200, the right one moves to 200-60=140,
			// and the centred one, after addNumber(116) makes 7 into 123, moves to 200-30=170; y
			// does not change.
			assertEquals(200, left.getX(), 0.001);
			assertEquals(140, right.getX(), 0.001);
			assertEquals(170, center.getX(), 0.001);
			assertEquals(50, center.getY(), 0.001);

			// 没设裁剪区域（为空）的Guang什么也不画
			Stage stage = new Stage(480, 800, false);
			stage.addActor(new Guang(Common.publicAtlas.getRegions().first()));
			stage.draw();
			// totalRenderCalls counts batch flushes, so 0 means nothing reached the GPU.
			assertEquals(0, stage.getSpriteBatch().totalRenderCalls);
			stage.dispose();

			// Undoes the two loads above, so the asset manager ends as this test found it.
			game.assetManager.unload("data/public/public.pack");
			game.assetManager.unload("data/han3K.fnt");
			return null;
		});
	}
}
