/*
 * One gesture listener shared by all menu buttons. Each tap plays the click sound, then acts on
 * the tapped actor's name: start a round at difficulty 0, 1 or 2, open help, flip and save the
 * sound flag, or call the App platform. Screen changes pass a fresh screenshot to doSkip.
 */
package com.jaldator.flappybirdfree.myclass;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.jaldator.flappybirdfree.data.Record;
import com.jaldator.flappybirdfree.helper.ChooseButton;
import com.jaldator.flappybirdfree.helper.Tools;

/**
 * 菜单按钮共用的监听，按被点按钮的名字做事
 */
public class MyActorGestureListener extends ActorGestureListener {
	private MyGame game;

	public MyActorGestureListener(MyGame game){
		this.game=game;
	}

	@Override
	public void tap(InputEvent event, float x, float y, int count, int button) {
		// The click plays before the flag flips, so turning sound on is silent and turning it off
		// still clicks.
		MyGame.soundManager.getAndPlaySound("click.ogg");
		// Any name not listed below is ignored after the click.
		String name=event.getListenerActor().getName();
		if(name.equals("easy")){
			startGame(0);
		}else if(name.equals("medium")){
			startGame(1);
		}else if(name.equals("hard")){
			startGame(2);
		}else if(name.equals("help")){
			game.doSkip(game.helpScreen, Tools.getFrameBufferTexture());
		}else if(name.equals("sound")){
			//图层盖着表示声音关闭
			Record.SOUND_ON_OFF=!Record.SOUND_ON_OFF;
			// Saved before the button updates; the actor named "sound" must be a ChooseButton for
			// the cast below.
			Record.saveData();
			((ChooseButton)event.getListenerActor()).setChoose(Record.SOUND_ON_OFF);
		}else if(name.equals("more")){
			game.app.moreApple();
		}else if(name.equals("rate")){
			game.app.pinfen();
		}
	}

	private void startGame(int type){
		// The type goes onto the shared gameScreen before doSkip; 0, 1 and 2 match easy, medium
		// and hard above.
		game.gameScreen.setType(type);
		game.doSkip(game.gameScreen, Tools.getFrameBufferTexture());
	}
}
