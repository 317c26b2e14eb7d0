/*
 * Runs one lane of the game: an animated runner that jumps on touch and a stream of chunks that
 * appear at the right edge, reusing chunks from a pool. Each frame act moves the runner by its
 * vertical speed and gravity, tests the runner's rectangle against every chunk, then advances the
 * chunks and may spawn a new one on a random timer. On a collision it sets the shared game-screen
 * UI to over, starts a particle effect and plays a sound. Once the particle group is empty it
 * calls setToOver, which stops the UI from acting its children.
 */
package com.jaldator.flappybirdfree.screen.gamescreen.element;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.jaldator.flappybirdfree.helper.AnimaData;
import com.jaldator.flappybirdfree.myclass.M;
import com.jaldator.flappybirdfree.myclass.MyGame;

import java.util.ArrayList;

public class Player extends Actor{
	/**
	 * Seconds left until addChunk spawns the next chunk: first a random value in 0 to 0.5, then 1
	 * to 2 after each spawn.
	 */
	private float addTime;
	private TextureAtlas atlas;
	private TextureRegion heixianRegion;
	/**
	 * Both start at 0, so the runner does not move vertically until the first jump sets them.
	 */
	private float gravity;
	private float speed;
	private AnimaData player;
	private ArrayList<Chunk> chunks = new ArrayList<Chunk>();
	/**
	 * Pool of chunks taken out of play, reused by addChunk before any new Chunk is created.
	 */
	private ArrayList<Chunk> removeChunks = new ArrayList<Chunk>();
	private Chunk removeChunk;
	private TextureRegion heiRegion;
	private boolean isRemoveChunk = false;
	private boolean isHit;
	/**
	 * True while the runner rests on the ground line (actor y + 6); tiao only jumps when it is
	 * set.
	 */
	private boolean isLuodi = true;
	private Rectangle rectangle = new Rectangle();
	
	private MyGame game;

	public Player(MyGame game){
		this.game=game;
		init();
		addTime = MathUtils.random(0.5f);
	}
	
	private void init() {
		atlas = game.assetManager.get("data/game/game.pack");
		heixianRegion = atlas.findRegion("heixian");
		
		setSize(M.GAME_WIDTH, M.GAME_HEIGHT);
		player = new AnimaData(game, "data/game/game.pack");
		player.setAnimaName("role1-");
		player.setLoops(true);
		player.setDelay(0.055f);
		player.setAction();
		heiRegion = atlas.findRegion("heikuai");
		// The actor is sized to the whole game area, so a touch anywhere inside its bounds can
		// start a jump.
		addListener(new ActorGestureListener(){
			@Override
			public void touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchDown(event, x, y, pointer, button);
				tiao();
			}
		});
	}
	

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		// The runner sits 100 right and 6 up from the actor origin; the same +6 is the ground line
		// in action and the chunk spawn height.
		player.setPosition(getX()+100f, getY()+6f);
		rectangle.set(getX()+100f, getY()+6f, player.getWidth(), player.getHeight());
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.draw(heixianRegion, getX(), getY());
		player.draw(batch, parentAlpha);
		for(Chunk chunk : chunks){
			chunk.draw(batch, parentAlpha);
		}
		
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		player.act(delta);
		if(!isHit){
			judgeHit();
			action(delta);
		}else{
			if(game.particleEffect.getChildren().size==0){
				//出结果
				game.gameScreen.getUi().setToOver(true);
			}
		}
		// isOver is shared, so one runner's collision freezes the chunks in every lane.
		if(!game.gameScreen.getUi().isOver()){
			for(Chunk chunk : chunks){
				chunk.act(delta);
				if(chunk.isRemove()){
					// Only the last chunk flagged in this pass is kept; the list is changed after
					// the loop, because removing during the for-each would throw
					// ConcurrentModificationException.
					removeChunk = chunk;
					isRemoveChunk = true;
				}
			}
			if(isRemoveChunk){
				removeChunks.add(removeChunk);
				chunks.remove(removeChunk);
				isRemoveChunk = false;
			}
			
			addChunk(delta);
		}
	}

	private void action(float delta) {
		if(!isHit){
			// With a jump speed of 570 and gravity of -1550, the runner peaks after about 0.37 s,
			// at about 570²/(2·1550) ≈ 105 units above the ground.
			player.translate(0, speed*delta);
			if(player.getY()<getY()+6f){
				// Clamping to the ground re-enables jumping; speed keeps falling while grounded,
				// but the next jump overwrites it.
				player.setY(getY()+6f);
				isLuodi = true;
			}
			rectangle.set(player.getX(), player.getY(), player.getWidth(), player.getHeight());
			speed+=gravity*delta;
		}
	}

	private void judgeHit() {
		for(Chunk chunk : chunks){
			// The !isHit check fires the effect and sound only once, even when several chunks
			// overlap in the same frame.
			if(chunk.getRectangle().overlaps(rectangle) && !isHit){
				game.gameScreen.getUi().setOver(true);
				game.particleEffect.addParticleEffect("xue", player.getX()+player.getWidth()/2, player.getY()+player.getHeight()/2);
				isHit = true;
				MyGame.soundManager.getAndPlaySound("crash.ogg");
			}
		}
	}

	private void addChunk(float delta) {
		addTime-=delta;
		if(addTime>0){
			return;
		}
		Chunk chunk = null;
		if(removeChunks.size()!=0){
			chunk = removeChunks.get(0);
			removeChunks.remove(chunk);
		}
		if(chunk==null){
			chunk= new Chunk(game);
			// Only new chunks get the region; pooled chunks keep the one they already have.
			chunk.setRegion(heiRegion);
		}
		chunk.random();
		// Spawns at the right edge of the game width, on this lane's ground line.
		chunk.setPosition(M.GAME_WIDTH, getY()+6f);
		chunks.add(chunk);
		addTime =MathUtils.random(1.0f,2.0f);
	}

	private void tiao() {
		if(isLuodi && !game.gameScreen.getUi().isOver())
		{
			speed = 570f;
			gravity = -1550f;
			isLuodi = false;
			// The sound is picked from the actor name, which UI sets right after construction; a
			// name that matches none of these plays nothing.
			if(getName().equals("player"))
			{
				System.out.println("ddd");
				MyGame.soundManager.getAndPlaySound("1.ogg");
			}else if(getName().equals("player2")){
				MyGame.soundManager.getAndPlaySound("2.ogg");
			}else if(getName().equals("player3")){
				MyGame.soundManager.getAndPlaySound("3.ogg");
			}else if(getName().equals("player4")){
				MyGame.soundManager.getAndPlaySound("4.ogg");
			}
			
		}
	}
	
}
