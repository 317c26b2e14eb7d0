/*
 * Plays named particle effects at given points. Each .p file is loaded once into a pool, and each
 * effect obtained from it is wrapped in a child actor that updates and draws it. When the effect
 * completes, that actor returns it to the pool and leaves the group, so the group holds only
 * running effects.
 */
package com.jaldator.flappybirdfree.myclass;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.HashMap;

/**
 * 粒子特效组：每个特效是一个子节点，播完后自己移除
 */
public class MyParticleEffectGroup extends Group {

	//特效文件 data/particle/名字.p，图片在同一目录；每种特效只读一次
	private HashMap<String, ParticleEffectPool> pools = new HashMap<String, ParticleEffectPool>();

	public void addParticleEffect(String name, float x, float y){
		ParticleEffectPool pool = pools.get(name);
		if(pool == null){
			ParticleEffect effect = new ParticleEffect();
			effect.load(Gdx.files.internal("data/particle/" + name + ".p"), Gdx.files.internal("data/particle"));
			// Starts with room for 1 and keeps at most 10 freed effects; more can run at once, but
			// extra ones are not kept when freed.
			pool = new ParticleEffectPool(effect, 1, 10);
			pools.put(name, pool);
		}
		//取出时已从头开始播放
		final PooledEffect effect = pool.obtain();
		// The effect is drawn at x, y; the wrapping actor's own position is never used.
		effect.setPosition(x, y);
		addActor(new Actor(){
			@Override
			public void act(float delta) {
				effect.update(delta);
				if(effect.isComplete()){
					// Returned to the pool before removal so a later addParticleEffect with this
					// name can reuse it.
					effect.free();
					remove();
				}
			}

			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				effect.draw(batch);
			}
		});
	}
}
