package com.zenlenix.rescuechopper.activities;

import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;

/**
 * Starts the game as Android would and plays one run until the crash, keeping the helicopter
 * about the middle of the tunnel: run with mvn test -Dtest=Play.
 */
public class Play extends GameTest {

	@Test
	public void play() {
		launch();
		press();
		for (int tick = 0; game.gameOverScene == null; tick++) {
			if (config.helicopter.getY() > 150) {
				press();
			} else if (config.helicopter.getY() < 120) {
				release();
			}
			play(0.05);
			if (tick % 20 == 0) {
				System.out.println("distance " + config.distance);
			}
		}
		Layer menu = game.gameOverScene.getTopLayer();
		for (int i = 0; i < menu.getEntityCount(); i++) {
			if (menu.getEntity(i) instanceof ChangeableText) {
				System.out.println(((ChangeableText) menu.getEntity(i)).getText());
			}
		}
	}
}
