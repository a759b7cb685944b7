/*
 * Plays one full run steering at y 130 and prints the distance each second, then prints every text
 * on the game-over menu; it asserts nothing.
 */
package com.zenlenix.rescuechopper.activities;

import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;

/**
 * Starts the game as Android would and plays one run by touch until the crash, keeping to the
 * middle of the tunnel: mvn test -Dtest=Play.
 */
public class Play extends GameTest {

	@Test
	public void play() {
		launch();
		press();
		while (config.isGameStarted) {
			fly(1, () -> 130f);
			System.out.println("distance " + config.distance);
		}
		// Waits for the menu to appear before reading its top layer.
		play(2);
		Layer menu = game.gameOverScene.getTopLayer();
		for (int i = 0; i < menu.getEntityCount(); i++) {
			if (menu.getEntity(i) instanceof ChangeableText) {
				System.out.println(((ChangeableText) menu.getEntity(i)).getText());
			}
		}
	}
}
