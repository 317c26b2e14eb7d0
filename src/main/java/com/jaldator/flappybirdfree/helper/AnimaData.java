/*
 * Plays a frame animation from an atlas as a scene2d actor. setAnimaName collects the frames,
 * cached in the static map across all instances, and sizes the actor to them; setDelay and
 * setLoops set playback; setAction builds the Animation and rewinds it. act advances the clock and
 * draw picks the frame for that time, drawn at the actor's position without scaling.
 */
package com.jaldator.flappybirdfree.helper;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.jaldator.flappybirdfree.myclass.MyGame;

import java.util.HashMap;

/**
 * 图集里的帧动画，帧名为 动画名+序号（从0起）
 */
public class AnimaData extends Actor {

	//找到的帧，按动画名缓存；图集卸载时要清空
	public static HashMap<String, Array<TextureRegion>> drawable = new HashMap<String, Array<TextureRegion>>();

	private TextureAtlas atlas;
	private Array<TextureRegion> frames;
	private Animation animation;
	private float delay;
	private boolean loops;
	private float stateTime;

	public AnimaData(MyGame game, String atlasPath){
		atlas = game.assetManager.get(atlasPath);
	}

	public void setAnimaName(String name){
		frames = drawable.get(name);
		if(frames == null){
			frames = new Array<TextureRegion>();
			// Looks up name+0, name+1, ... and stops at the first missing index, so regions run0
			// to run2 give three frames and the search ends at run3; a gap ends the list early.
			for(TextureRegion region = atlas.findRegion(name + 0); region != null; region = atlas.findRegion(name + frames.size)){
				frames.add(region);
			}
			// Cached under the bare name, so a later instance on a different atlas with the same
			// frame names gets these regions.
			drawable.put(name, frames);
		}
		// Needs at least one frame, or get(0) fails; the size comes from the first frame only.
		setSize(frames.get(0).getRegionWidth(), frames.get(0).getRegionHeight());
	}

	public void setDelay(float delay){
		this.delay = delay;
	}

	public void setLoops(boolean loops){
		this.loops = loops;
	}

	/**
	 * 从第一帧开始播放
	 */
	public void setAction(){
		// Uses the delay and frames set before this call, so a later setDelay has no effect until
		// setAction runs again; it must run before the first draw.
		animation = new Animation(delay, frames);
		stateTime = 0;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		stateTime += delta;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// loops is read on every draw, so setLoops takes effect at once; without looping the last
		// frame stays once the time passes the end.
		batch.draw(animation.getKeyFrame(stateTime, loops), getX(), getY());
	}
}
