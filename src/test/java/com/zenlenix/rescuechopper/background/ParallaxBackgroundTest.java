/*
 * Checks two background classes against the plain engine: that the auto-scrolling one adds speed
 * times elapsed seconds to its parallax value and holds still while paused, and that a layer makes
 * an overlapping sprite collide only while it is added.
 */
package com.zenlenix.rescuechopper.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;

public class ParallaxBackgroundTest {

	@Test
	public void itScrollsBySpeedTimesTimeUnlessPaused() {
		// The last argument acts as the speed. At 40 × 0.25 s the value reaches 10. A paused
		// second adds nothing, and 40 × 0.5 s then takes it from 10 to 30.
		AutoParallaxBackground2 background = new AutoParallaxBackground2(0, 0, 0, 40);
		background.onUpdate(0.25f);
		assertEquals(10, background.mParallaxValue, 0);
		background.setPaused(true);
		background.onUpdate(1);
		assertEquals(10, background.mParallaxValue, 0);
		background.setPaused(false);
		background.onUpdate(0.5f);
		assertEquals(30, background.mParallaxValue, 0);
	}

	@Test
	public void layersCanBeAddedRemovedAndCheckedForCollision() {
		ParallaxBackground2 background = new ParallaxBackground2(0, 0, 0);
		// Unscaled, the layer spans x 0 to 480 and y 0 to 32. So the 20 × 20 sprite at (100, 10)
		// overlaps it, while one at (100, 40) lies wholly below.
		ParallaxBackground2.ParallaxEntity2 layer = new ParallaxBackground2.ParallaxEntity2(-10,
				new Sprite(0, 0, new TextureRegion(480, 32)));
		Sprite inside = new Sprite(100, 10, new TextureRegion(20, 20));
		assertFalse(background.checkCollisionWithParallax(inside));
		background.addParallaxEntity(layer);
		assertTrue(background.checkCollisionWithParallax(inside));
		assertFalse(background.checkCollisionWithParallax(new Sprite(100, 40, new TextureRegion(20, 20))));
		// Removal returns true only the first time. A second try finds nothing and returns false.
		assertTrue(background.removeParallaxEntity(layer));
		assertFalse(background.removeParallaxEntity(layer));
		assertFalse(background.checkCollisionWithParallax(inside));
	}
}
