/*
 * Builds three kinds of box-shaped Box2D bodies from pixel rectangles. Each method scales size and
 * position down by ten, centres one box fixture on the rectangle and fixes rotation. Land and
 * chunk bodies are static and belong to collision category 2. The play body is dynamic, belongs to
 * category 4, collides only with category 2 and ignores world gravity.
 */
package com.jaldator.flappybirdfree.helper;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Box2D刚体工厂
 */
public class Box2DFactory {

	//陆地
	public static Body createLand(World world,float x,float y,float width,float height){
		
		float boxWidth = width/10;
		float boxHeight = height/10;
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(boxWidth/2,boxHeight/2);
		
		//刚体固定装置
		FixtureDef fdef = new FixtureDef();
		fdef.shape = shape;
		fdef.density = 20;//密度
		fdef.friction = 0;//摩擦
		fdef.restitution = 0;//反弹力
		
		fdef.filter.categoryBits = 0x0002;//碰撞种类
		
		//刚体分布装置
		BodyDef bd = new BodyDef();
		bd.allowSleep = true;
		// Box2D places a box by its centre, so the bottom-left pixel corner is scaled and then
		// shifted by half the box: x=40 and width=20 give 4 + 1 = 5.
		bd.position.set(x/10 + boxWidth/2,y/10 + boxHeight/2);
		//创建刚体
		Body body = world.createBody(bd);
		body.createFixture(fdef);
		// The fixture keeps its own copy of the shape, so the native shape can be freed right
		// away.
		shape.dispose();
		body.setType(BodyType.StaticBody);//静止物体
		body.setFixedRotation(true);
		return body;
	}
	
	//小鸟
	public static Body createPlay(World world,float x,float y,float width,float height){
		
		float boxWidth = width/10;
		float boxHeight = height/10;
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(boxWidth/2,boxHeight/2);
		
		//刚体固定装置
		FixtureDef fdef = new FixtureDef();
		fdef.shape = shape;
		fdef.density = 10;//密度
		fdef.friction = 5;//摩擦
		fdef.restitution = 0;//反弹力
		fdef.filter.categoryBits = 0x0004;
		// The mask limits this body's contacts to category 2 bodies, which are the ones built by
		// createLand and createChunk.
		fdef.filter.maskBits = 0x0002;
		
		//刚体分布装置
		BodyDef bd = new BodyDef();
		bd.allowSleep = true;
		bd.position.set(x/10 + boxWidth/2,y/10 + boxHeight/2);
		//创建刚体
		Body body = world.createBody(bd);
		body.createFixture(fdef);
		shape.dispose();
		body.setType(BodyType.DynamicBody);//动态物体
		body.setGravityScale(0);
		body.setFixedRotation(true);
		return body;
		
	}
	
	//管子
	public static Body createChunk(World world,float x,float y,float width,float height){
		
		float boxWidth = width/10;
		float boxHeight = height/10;
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(boxWidth/2,boxHeight/2);
		
		//刚体固定装置
		FixtureDef fdef = new FixtureDef();
		fdef.shape = shape;
		fdef.density = 20;//密度
		fdef.friction = 0;//摩擦
		fdef.restitution =	0;//反弹力
		
		fdef.filter.categoryBits = 0x0002;//碰撞种类
		
		//刚体分布装置
		BodyDef bd = new BodyDef();
		bd.allowSleep = true;
		bd.position.set(x/10 + boxWidth/2,y/10 + boxHeight/2);
		//创建刚体
		Body body = world.createBody(bd);
		body.createFixture(fdef);
		shape.dispose();
		body.setType(BodyType.StaticBody);//静止物体
		body.setFixedRotation(true);
		return body;
	}
}
