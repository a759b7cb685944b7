/*
 * Runs one side-scrolling helicopter game on AndEngine. onLoadEngine builds a 480x320 landscape
 * engine, onLoadResources packs images into shared atlases and loads the font and sounds, and
 * onLoadScene builds a fresh scene with sprites and a touch listener. The first touch-down of a
 * run registers timers on the scene: one adds a pair of tunnel walls and raises the distance every
 * 0.1 s, one prunes off-screen sprites every 3 s, and one resets power-ups. Run state lives in the
 * GameConfig and GameTextureManager singletons and is read and written by every method here.
 * stopGame ends a run and saves the high score, then shows a menu whose buttons retry by calling
 * onLoadScene again, quit, submit the score or open an ad.
 */
package com.zenlenix.rescuechopper.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.KeyEvent;

import com.flurry.android.FlurryAgent;
import com.zenlenix.rescuechopper.background.AutoParallaxBackground2;
import com.zenlenix.rescuechopper.background.ParallaxBackground2;
import com.zenlenix.rescuechopper.gameobjects.BoundrySprites;
import com.zenlenix.rescuechopper.gameobjects.Fire;
import com.zenlenix.rescuechopper.gameobjects.HurdleSprites;
import com.zenlenix.rescuechopper.gameobjects.Powers;
import com.zenlenix.rescuechopper.openfient.SubmitScore;
import com.zenlenix.rescuechopper.prefrences.Constants;
import com.zenlenix.rescuechopper.prefrences.GameConfig;
import com.zenlenix.rescuechopper.prefrences.GameTextureManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.shape.modifier.FadeInModifier;
import org.anddev.andengine.entity.shape.modifier.FadeOutModifier;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;
import org.anddev.andengine.entity.shape.modifier.MoveModifier;
import org.anddev.andengine.entity.shape.modifier.ParallelModifier;
import org.anddev.andengine.entity.shape.modifier.RotationModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.MathUtils;

/**
 * Acts as its own menu click listener, so onMenuItemClicked handles every button of the game-over
 * menu that createMenuScene builds.
 */
public class RescueChopper extends BaseGameActivity implements
		MenuScene.IOnMenuItemClickListener {
	/**
	 * Rebuilt by createMenuScene at the end of each run and shown as a child scene of the game
	 * scene; retry clears it.
	 */
	public MenuScene gameOverScene;
	/**
	 * Opened by getThePreferences during onLoadResources; onLoadScene reads the SCORE string and
	 * stopGame writes it, so it must be set before the scene loads.
	 */
	private SharedPreferences mSharedPreferences;
	/**
	 * To set the time it takes to cover full camera width
	 */
	private float timeToCoverCameraWidth = 2.0f;
	/**
	 * To set the time to launch power-up
	 */
	private float timeToLaunchPower = 20.0f;

	/**
	 * Our Texture Manager Object which holds game texture details
	 */
	GameTextureManager textureManager = GameTextureManager
			.getTextureManagerInstance();

	/**
	 * Our Game configuration object which holds game configuration details
	 */
	GameConfig gameConfig = GameConfig.getGameConfigInstance();
	/**
	 * boolean to synchronize
	 */
	private boolean isInUse = false;
	/**
	 * Guards gameConfig.fireSetList between the touch listener, which adds shots, and
	 * removeHurdlesFromList, which prunes them; a caller that loses the compareAndSet skips its
	 * work on the list for that call.
	 */
	private final AtomicBoolean isFireInUse = new AtomicBoolean(false);
	/**
	 * Set by stopGame and cleared only by the retry button; while true, touches are ignored and
	 * stopGame returns at once, so one run cannot end twice.
	 */
	private boolean isCollided = false;
	/**
	 * True until the first touch-down of a run; that touch starts the run and registers the
	 * timers, and onLoadScene sets it back for the next run.
	 */
	private boolean once = true;
	/**
	 * Once true, every hurdle that initializeSprites creates gets a random motion from
	 * gameConfig.getRandomMotion.
	 */
	private boolean isLaunched = false;
	/**
	 * 24 px gray font loaded in onLoadResources and shared by the distance and high score texts.
	 */
	private Font mFont;
	/**
	 * Helicopter Moving sound
	 */
	private Music mRunningSound;
	/**
	 * Explosion sound
	 */
	public Sound mExplosionSound;
	/**
	 * Item IDs given to each SpriteMenuItem and switched on in onMenuItemClicked, so the five
	 * values 0 to 4 must stay distinct.
	 */
	protected static final int MENU_RETRY = 0;
	protected static final int MENU_QUIT = MENU_RETRY + 1;
	protected static final int MENU_SUBMIT = MENU_RETRY + 2;
	protected static final int MENU_ADS = MENU_RETRY + 3;
	/**
	 * No case in onMenuItemClicked matches this ID, so a click on the ad background returns false.
	 */
	protected static final int MENU_ADS_BG = MENU_RETRY + 4;
	/**
	 * Shown top right during a run, then moved to the centre of the game-over menu by
	 * createMenuScene.
	 */
	private ChangeableText scoreText;
	private ChangeableText highScoreText;
	/**
	 * Picked in onLoadScene; selects both the ad image and, in onMenuItemClicked, the store search
	 * and the analytics event.
	 */
	int adIndex;
	/**
	 * Both ad items are rebuilt on each scene load and added to every game-over menu.
	 */
	private SpriteMenuItem adBg = null;
	private SpriteMenuItem ad = null;

	/**
	 * Creates the camera and engine and stores both in gameConfig so other code can reach them;
	 * RatioResolutionPolicy keeps the 3:2 ratio of 480x320 on any screen.
	 */
	@Override
	public Engine onLoadEngine() {

		// Every hard-coded 480 and 320 in this class, such as spawn x, centring and prune edges,
		// assumes these camera sizes.
		gameConfig.gameCamera = new Camera(0, 0, 480, 320);
		EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(480, 320), gameConfig.gameCamera);
		// The music and sound managers exist only if requested here; the MusicFactory and
		// SoundFactory calls need them.
		engineOptions.setNeedsMusic(true);
		engineOptions.setNeedsSound(true);
		gameConfig.gameEngine = new Engine(engineOptions);
		return gameConfig.gameEngine;
	}

	/**
	 * Runs after onLoadEngine and before onLoadScene; it fills the texture manager with atlases
	 * and regions, then loads the font and, if sound is on, both sounds.
	 */
	@Override
	public void onLoadResources() {
		System.out.println("In Load Resources Value for sound is "
				+ gameConfig.isSoundEnabled + "  " + Constants.Sound);
		// Preferences must be open before onLoadScene reads the stored high score.
		getThePreferences();
		// The sound flag is copied from Constants.Sound each time resources load, overriding what
		// gameConfig held.
		gameConfig.isSoundEnabled = Constants.Sound;

		// Stores this activity in the shared config so code holding gameConfig can reach it.
		gameConfig.rescueChopper = this;
		try {
			// File lists of three asset folders; the ad loop below cuts one region per entry of
			// adPath. On IOException the exception is printed and the arrays keep their earlier
			// values.
			gameConfig.hurdlePath = getAssets().list("gfx/hurdles");
			gameConfig.adPath = getAssets().list("gfx/advertisement");
			gameConfig.powerPath = getAssets().list("gfx/powers");
		} catch (IOException e) {
			e.printStackTrace();
		}

		// One 512x512 atlas holds the tunnel background, fire, both broken hurdle halves, the
		// drill strip and the start button. Each region's offset (y 0, 320, 330 at x 0 and 32,
		// 365, 400) must leave room for the image above it, or the images overlap.
		textureManager.mAutoParallaxBackgroundTexture = new Texture(512, 512,
				TextureOptions.DEFAULT);
		textureManager.mParallaxTextureRegion = TextureRegionFactory
				.createFromAsset(
						textureManager.mAutoParallaxBackgroundTexture, this,
						"gfx/tunnel_background.png", 0, 0);
		textureManager.fireTextureRegion = TextureRegionFactory.createFromAsset(
				textureManager.mAutoParallaxBackgroundTexture, this,
				"gfx/smaller.png", 0, 320);
		textureManager.mHurdleUTextureRegion = TextureRegionFactory
				.createFromAsset(textureManager.mAutoParallaxBackgroundTexture,
						this, "gfx/hurdle_02_break1.png", 0, 330);
		textureManager.mHurdleLTextureRegion = TextureRegionFactory
				.createFromAsset(textureManager.mAutoParallaxBackgroundTexture,
						this, "gfx/hurdle_02_break2.png", 32, 330);
		// The drill image is split into 4 columns by 1 row of tiles and animated at 50 ms per tile
		// in onLoadScene.
		textureManager.drillTextureRegion = TextureRegionFactory
				.createTiledFromAsset(
						textureManager.mAutoParallaxBackgroundTexture, this,
						"gfx/drill.png", 0, 365, 4, 1);
		textureManager.startTextureRegion = TextureRegionFactory
				.createFromAsset(textureManager.mAutoParallaxBackgroundTexture,
						this, "gfx/start-game.png", 0, 400);

		// Initialize textures and texture regions
		textureManager.boundryTexture = new Texture(64, 64,
				TextureOptions.DEFAULT);
		textureManager.heliTexture = new Texture(256, 256,
				TextureOptions.BILINEAR);
		textureManager.hurdleTexture = new Texture(32, 128,
				TextureOptions.BILINEAR);
		textureManager.adTexture = new Texture(512, 512, TextureOptions.DEFAULT);
		textureManager.powerTexture = new Texture(64, 128,
				TextureOptions.DEFAULT);

		// The helicopter sheet is a 2 by 2 grid: tiles 0 to 2 loop in flight and stopGame holds
		// tile 3 after a crash.
		textureManager.mHelicopterTextureRegion = TextureRegionFactory
				.createTiledFromAsset(textureManager.heliTexture, this,
						"gfx/helicopter.png", 0, 0, 2, 2);

		// The score background (y 82) and the circle strip (y 128) share the helicopter's 256x256
		// atlas and sit below its sheet.
		textureManager.scoreTextureRegion = TextureRegionFactory
				.createFromAsset(textureManager.heliTexture, this,
						"gfx/button_bg.png", 0, 82);

		textureManager.circleTextureRegion = TextureRegionFactory
				.createTiledFromAsset(textureManager.heliTexture, this,
						"gfx/01.png", 0, 128, 2, 1);
		textureManager.mHurdleTextureRegion = TextureRegionFactory
				.createFromAsset(textureManager.hurdleTexture, this,
						"gfx/hurdles/hurdle_02.png", 0, 0);
		textureManager.powerTextureRegion = TextureRegionFactory
				.createFromAsset(textureManager.powerTexture, this,
						"gfx/powers/01-jet.png", 0, 0);
		textureManager.boundaryTextureRegion = TextureRegionFactory
				.createFromAsset(textureManager.boundryTexture, this,
						"gfx/side.png", 0, 0);
		// Initialize font and font texture

		textureManager.mFontTexture = new Texture(256, 256,
				TextureOptions.DEFAULT);
		// The font texture must be loaded and the font registered before a ChangeableText can draw
		// with it.
		this.mFont = new Font(textureManager.mFontTexture,
				Typeface.createFromAsset(getAssets(), "font/gunplay.ttf"), 24,
				true, Color.GRAY);
		this.mEngine.getTextureManager().loadTexture(
				textureManager.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);

		// Initialize menu textures
		textureManager.menuTexture = new Texture(512, 512,
				TextureOptions.BILINEAR);
		// Menu images stack downward in the menu atlas: each y offset is the sum of the heights
		// above it, so submit sits at the retry height, quit at retry plus submit, and the ad
		// background at all three.
		textureManager.menuRetryRegion = TextureRegionFactory.createFromAsset(
				textureManager.menuTexture, this, "menu/retry.png", 0, 0);
		textureManager.menuSubmitScoreRegion = TextureRegionFactory
				.createFromAsset(textureManager.menuTexture, this,
						"menu/submit_score.png", 0,
						textureManager.menuRetryRegion.getHeight());
		textureManager.menuQuitRegion = TextureRegionFactory.createFromAsset(
				textureManager.menuTexture, this, "menu/main_menu.png", 0,
				textureManager.menuRetryRegion.getHeight()
						+ textureManager.menuSubmitScoreRegion.getHeight());
		textureManager.addBgTextureRegion = TextureRegionFactory
				.createFromAsset(textureManager.menuTexture, this,
						"gfx/ads_bg.png", 0,
						textureManager.menuRetryRegion.getHeight()
								+ textureManager.menuSubmitScoreRegion
										.getHeight()
								+ textureManager.menuQuitRegion.getHeight());
		// Ad images sit 49 px apart in a 512-high atlas, so at most eleven fit. this.adIndex picks
		// an index in 0..7, so the folder needs at least eight images.
		for (int i = 0; i < gameConfig.adPath.length; i++) {
			// Region i is cut at y i * 49, so the third file (i 2) starts at y 98; list order
			// follows adPath order.
			textureManager.addTextureRegion.add(TextureRegionFactory
					.createFromAsset(textureManager.adTexture, this,
							"gfx/advertisement/" + gameConfig.adPath[i], 0,
							i * 49));
		}
		try {

			// Sounds load only when sound is on; if loading fails the exception is printed and the
			// fields stay null, and onLoadScene tries again.
			if (gameConfig.isSoundEnabled) {
				this.mRunningSound = MusicFactory.createMusicFromAsset(
						this.mEngine.getMusicManager(), this, "mfx/Engine.mp3");

				this.mExplosionSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this,
						"mfx/ShipExplosion.mp3");

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Loads every atlas built above; a texture left off this list would not be drawn.
		this.mEngine.getTextureManager().loadTextures(
				textureManager.boundryTexture,
				textureManager.mAutoParallaxBackgroundTexture,
				textureManager.heliTexture, textureManager.hurdleTexture,
				textureManager.adTexture, textureManager.mFontTexture,
				textureManager.menuTexture, textureManager.powerTexture);
	}

	/**
	 * Builds a new scene with six layers. The engine calls it once at start and the retry button
	 * calls it again, so it resets the per-run flags and reuses any sounds already loaded.
	 */
	@Override
	public Scene onLoadScene() {

		System.out.println("In Load Scene Value for sound is "
				+ gameConfig.isSoundEnabled);

		// The high score is kept as a string; "0" is the default when nothing is saved, and
		// stopGame parses it as an integer.
		gameConfig.highScore = mSharedPreferences.getString("SCORE", "0");
		// Layers used: 0 for walls, hurdles and broken pieces; 2 for the circle and fire; 3 for
		// the start button, drill and helicopter; 4 for the power sprite; 5 for the score. Higher
		// layers draw over lower ones.
		gameConfig.gameScene = new Scene(6);

		gameConfig.startSprite = new Sprite(140, 210,
				textureManager.startTextureRegion);
		gameConfig.startSprite.setScale(1.5f);
		gameConfig.gameScene.getLayer(3).addEntity(gameConfig.startSprite);
		this.once = true;
		isLaunched = false;
		this.adIndex = MathUtils.random(0, 7);
		// Sounds are loaded here if onLoadResources failed or skipped them.
		if (gameConfig.isSoundEnabled) {
			try {
				if (this.mExplosionSound == null) {

					mExplosionSound = SoundFactory.createSoundFromAsset(
							this.mEngine.getSoundManager(), this,
							"mfx/ShipExplosion.mp3");

				}
				if (this.mRunningSound == null) {

					mRunningSound = MusicFactory.createMusicFromAsset(
							mEngine.getMusicManager(), this, "mfx/Engine.mp3");

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		gameConfig.context = this;
		// Centres the helicopter vertically: a region height of 64 gives (320 - 64) / 2 = 128.
		int centerY = (320 - textureManager.mHelicopterTextureRegion
				.getHeight()) / 2;
		gameConfig.helicopter = new AnimatedSprite(0, centerY,
				textureManager.mHelicopterTextureRegion);
		// The circle starts hidden at double scale and follows the helicopter's vertical motion in
		// the touch listener.
		gameConfig.circle = new AnimatedSprite(0, centerY,
				textureManager.circleTextureRegion);
		gameConfig.circle.setVisible(false);
		gameConfig.circle.setScale(2.0f);
		gameConfig.circle.animate(50);

		// The drill is placed 15 px in from the helicopter's right edge and 5 px above its
		// vertical middle. The negative rotation centre puts its pivot at the point where the
		// helicopter's top-left corner starts.
		gameConfig.drill = new AnimatedSprite(gameConfig.helicopter.getWidth()
				- 15, centerY + gameConfig.helicopter.getHeight() / 2.0f - 5,
				textureManager.drillTextureRegion);
		gameConfig.drill.setVisible(false);
		gameConfig.drill.setRotationCenter(-(gameConfig.helicopter.getWidth()
				- 15), -(gameConfig.helicopter.getHeight() / 2.0f - 5));
		gameConfig.drill.animate(50);

		// The background stays paused until the first touch-down and is paused again by stopGame.
		gameConfig.autoParallaxBackground = new AutoParallaxBackground2(0, 0,
				0, 5.0f);
		gameConfig.autoParallaxBackground
				.addParallaxEntity(new ParallaxBackground2.ParallaxEntity2(
						-10.0f, new Sprite(0, 0,
								textureManager.mParallaxTextureRegion)));
		gameConfig.autoParallaxBackground.setPaused(true);
		gameConfig.gameScene
				.setBackground(gameConfig.autoParallaxBackground);

		// X centres the width of a sample string and adds 15 px; the capacity is the 18 characters
		// of "HIGH SCORE XXXXXXM".
		this.highScoreText = new ChangeableText((480 - this.mFont
				.getStringWidth("HIGH SCORE XXXXXM")) / 2 + 15, 5,
				this.mFont, "HIGH SCORE 0M",
				"HIGH SCORE XXXXXXM".length());

		// Starts hidden at the right edge (x 480) in layer 4; the power timer below only resets
		// power state and sets gameConfig.isPowerLaunched.
		gameConfig.powerSprite = new Powers(480, 0,
				textureManager.powerTextureRegion);
		gameConfig.powerSprite.setVisible(false);
		gameConfig.gameScene.getLayer(4).addEntity(gameConfig.powerSprite);

		// The background sits 30 px from the right edge; scoreText goes 5 px further right and 10
		// px lower, over it in the same layer.
		final Sprite scoreBackground = new Sprite(480
				- textureManager.scoreTextureRegion.getWidth() - 30, 5,
				textureManager.scoreTextureRegion);
		scoreBackground.setScaleX(1.25f);
		gameConfig.gameScene.getLayer(5).addEntity(scoreBackground);

		// The capacity is the 16 characters of "DISTANCE XXXXXXM"; the starting position is
		// replaced right after.
		this.scoreText = new ChangeableText(5, 5, this.mFont,
				"DISTANCE 0M", "DISTANCE XXXXXXM".length());
		this.scoreText
				.setPosition(480
						- textureManager.scoreTextureRegion.getWidth() - 25,
						15);
		this.scoreText.addShapeModifier(new FadeInModifier(0.5f));
		gameConfig.gameScene.getLayer(5).addEntity(this.scoreText);

		gameConfig.gameScene.getLayer(3).addEntity(gameConfig.drill);
		gameConfig.gameScene.getLayer(3).addEntity(gameConfig.helicopter);
		gameConfig.gameScene.getLayer(2).addEntity(gameConfig.circle);

		// All input comes through this listener. A release makes the helicopter, drill and circle
		// fall with acceleration 230 and tilts the first two to -15 degrees over one second. A
		// press makes them rise with -230 and tilts to 15. After a collision nothing moves.
		gameConfig.gameScene
				.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {

					@Override
					public boolean onSceneTouchEvent(Scene pScene,
							TouchEvent pSceneTouchEvent) {
						if (!isCollided) {
							if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

								// Velocity is set to (0, 1) so each press or release starts from
								// near rest instead of carrying speed over.
								gameConfig.helicopter.setVelocity(0, 1);
								gameConfig.helicopter.setAcceleration(0, 230);
								float rotation = gameConfig.helicopter
										.getRotation();
								// The old rotation is cleared and the new one starts from the
								// current angle, so quick taps do not stack rotations or jump.
								gameConfig.helicopter.clearShapeModifiers();
								gameConfig.helicopter
										.addShapeModifier(new RotationModifier(
												1, rotation, -15));

								// The drill and circle get the same vertical motion as the
								// helicopter so they stay with it; only the drill also tilts.
								gameConfig.drill.setVelocity(0, 1);
								gameConfig.drill.setAcceleration(0, 230);
								rotation = gameConfig.drill.getRotation();
								gameConfig.drill.clearShapeModifiers();
								gameConfig.drill
										.addShapeModifier(new RotationModifier(
												1, rotation, -15));

								gameConfig.circle.setVelocity(0, 1);
								gameConfig.circle.setAcceleration(0, 230);

							} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
								// First press of a run: hides the start button, starts the
								// background, the starting walls, the rotor animation and the
								// engine sound, and registers the four timers.
								if (once) {
									gameConfig.startSprite.setVisible(false);
									gameConfig.autoParallaxBackground
											.setPaused(false);
									gameConfig.isGameStarted = true;
									launchPreBoundrySprites();

									// Loops tiles 0 to 2 at 100 ms each.
									gameConfig.helicopter.animate(new long[] {
											100, 100, 100 }, 0, 2, true);

									if (gameConfig.isSoundEnabled) {
										if (mRunningSound == null) {
											try {
												mRunningSound = MusicFactory
														.createMusicFromAsset(
																mEngine.getMusicManager(),
																RescueChopper.this,
																"mfx/Engine.mp3");
											} catch (Exception e) {
											}

											mRunningSound.setLooping(true);
											mRunningSound.play();
										} else {
											if (!mRunningSound.isPlaying()) {
												mRunningSound.play();
												mRunningSound.setLooping(true);
											}
										}
									}

									if (isLaunched) {
										hurdle.addShapeModifier(gameConfig
												.getRandomMotion());

									}

									// From here on, hurdles from initializeSprites get a random
									// motion.
									once = false;
									isLaunched = true;

									// Repeats every 0.1 s on the update thread, adding a wall pair
									// and advancing the distance, about 10 M per second.
									gameConfig.gameScene
											.registerUpdateHandler(gameConfig.addSpriteHandler = new TimerHandler(
													0.1f,
													new ITimerCallback() {

														@Override
														public void onTimePassed(
																final TimerHandler pTimerHandler) {
															runOnUpdateThread(new Runnable() {
																@Override
																public void run() {
																	// Resetting first keeps the timer repeating; the
																	// isGameStarted check covers a runnable that was
																	// queued before stopGame ended the run.
																	pTimerHandler
																			.reset();

																	if (gameConfig.isGameStarted) {
																		createHurdleSet();
																		scoreText
																				.setText("DISTANCE "
																						+ gameConfig.distance++
																						+ "M");

																		// The shown value is the pre-increment distance.
																		// Starting from difficulty -1 (the value stopGame
																		// leaves), distance 250 raises it to 0, and 500
																		// raises it to 1 and sets stageLevel to 500, so it
																		// then rises every 500 M. Above 8, each tick off a
																		// multiple sets a random level in -1..8.
																		if (gameConfig.distance
																				% stageLevel == 0) {
																			gameConfig.difficultyLevel++;
																			if (gameConfig.difficultyLevel > 0)
																				stageLevel = 500;

																		} else if (gameConfig.difficultyLevel > 8) {
																			gameConfig.difficultyLevel = MathUtils
																					.random(-1,
																							8);
																		}
																	}

																}
															});
														}
													}));

									// Every 3 s: prunes sprites that left the screen, then picks
									// the wall direction for the next 3 s (0 straight, 1 down, 2
									// up in createHurdleSet); at difficulty 3 it is always
									// straight.
									gameConfig.gameScene
											.registerUpdateHandler(gameConfig.removeSpriteHandler = new TimerHandler(
													3,
													new ITimerCallback() {

														@Override
														public void onTimePassed(
																TimerHandler pTimerHandler) {
															pTimerHandler
																	.reset();
															removeHurdlesFromList();
															if (gameConfig.difficultyLevel != 3) {
																gameConfig.motion_config = MathUtils.random(0, 2);
															} else {
																gameConfig.motion_config = 0;
															}
														}
													}));

									// One-shot handler: 7 seconds after the start, it places one
									// hurdle at the right edge (x 480) at a random height in
									// 30..290, then unregisters itself. After a crash it places none.
									gameConfig.gameScene
											.registerUpdateHandler(new TimerHandler(
													7, new ITimerCallback() {

														@Override
														public void onTimePassed(
																TimerHandler pTimerHandler) {
															gameConfig.gameScene
																	.unregisterUpdateHandler(pTimerHandler);
															if (gameConfig.isGameStarted) {
																float positionY = MathUtils
																		.random(30.0f,
																				290.0f);

																initializeSprites(
																		480,
																		positionY,
																		textureManager.mHurdleTextureRegion,
																		1);
																for (int i = 0; i < gameConfig.hurdleSprites
																		.size(); i++) {
																	gameConfig.gameScene
																			.getLayer(
																					0)
																			.addEntity(
																					gameConfig.hurdleSprites
																							.get(i));
																}
															}

														}
													}));

									// First fires after 20 s. Setting timeToLaunchPower to 10 does
									// not change this handler, which keeps 20 after reset; only a
									// handler built in a later run uses the new value.
									gameConfig.gameScene
											.registerUpdateHandler(gameConfig.powerSpriteHandler = new TimerHandler(
													timeToLaunchPower,
													new ITimerCallback() {

														@Override
														public void onTimePassed(
																TimerHandler pTimerHandler) {
															timeToLaunchPower = 10;
															pTimerHandler
																	.reset();
															// Each tick turns off every active power, hides the
															// circle and drill, zeroes the drill counter and
															// sets isPowerLaunched.
															gameConfig.isDiversionOn = false;
															gameConfig.isFireOn = false;
															gameConfig.isDrillOn = false;
															gameConfig.circle
																	.setVisible(false);
															gameConfig.drill
																	.setVisible(false);
															gameConfig.drillCounter = 0;

															gameConfig.isPowerLaunched = true;

														}
													}));

								}

								// With fire on, each press spawns a shot at the helicopter's
								// scaled centre moving right at 120 px/s; it is pruned once its x
								// passes 480.
								if (gameConfig.isFireOn) {
									Fire fire = new Fire(
											gameConfig.helicopter.getX()
													+ gameConfig.helicopter
															.getWidthScaled()
													/ 2.0f,
											gameConfig.helicopter.getY()
													+ gameConfig.helicopter
															.getHeightScaled()
													/ 2.0f,
											textureManager.fireTextureRegion);
									fire.setVelocityX(120);
									gameConfig.gameScene.getLayer(2)
											.addEntity(fire);
									// The shot joins the list only if the prune pass does not hold
									// the flag at that moment.
									if (isFireInUse.compareAndSet(false, true)) {
										gameConfig.fireSetList.add(fire);
										isFireInUse.set(false);
									}
								}
								// Press motion: acceleration -230 moves up, since y grows
								// downward.
								gameConfig.helicopter.setVelocity(0, 1);
								gameConfig.helicopter.setAcceleration(0, -230);
								gameConfig.helicopter.clearShapeModifiers();
								float rotation = gameConfig.helicopter
										.getRotation();
								gameConfig.helicopter
										.addShapeModifier(new RotationModifier(
												1, rotation, 15));

								gameConfig.drill.setVelocity(0, 1);
								gameConfig.drill.setAcceleration(0, -230);

								gameConfig.drill.clearShapeModifiers();
								rotation = gameConfig.drill.getRotation();
								gameConfig.drill.addShapeModifier(new RotationModifier(
										1, rotation, 15));

								gameConfig.circle.setVelocity(0, 1);
								gameConfig.circle.setAcceleration(0, -230);
							}
						}

						// Returning true consumes every touch, including those ignored after a
						// collision.
						return true;
					}
				});
		// The ad bar sits flush with the bottom edge. Both items are placed at (480 - width - 10)
		// / 2, so a 300 px item lands at 85, 5 px left of true centre.
		int adBarY = 320 - textureManager.addBgTextureRegion.getHeight();

		this.adBg = new SpriteMenuItem(MENU_ADS_BG,
				textureManager.addBgTextureRegion);
		this.adBg.setPosition((480 - this.adBg.getWidth()
				- 10) / 2, adBarY);
		this.ad = new SpriteMenuItem(MENU_ADS,
				textureManager.addTextureRegion.get(this.adIndex));
		this.ad.setPosition((480 - this.ad.getWidth() - 10) / 2,
				adBarY);

		// The broken hurdle halves are created hidden at the origin in layer 0 and stored in
		// gameConfig for other code to place and show.
		gameConfig.breakedSpriteLower = new Sprite(0, 0,
				textureManager.mHurdleLTextureRegion);
		gameConfig.breakedSpriteLower.setVisible(false);

		gameConfig.breakedSpriteUpper = new Sprite(0, 0,
				textureManager.mHurdleUTextureRegion);
		gameConfig.breakedSpriteUpper.setVisible(false);
		gameConfig.gameScene.getLayer(0)
				.addEntity(gameConfig.breakedSpriteLower);
		gameConfig.gameScene.getLayer(0)
				.addEntity(gameConfig.breakedSpriteUpper);
		return gameConfig.gameScene;
	}

	@Override
	public void onLoadComplete() {

	}

	/**
	 * Back stops the engine music when sound is on, then the key goes to the default handling.
	 */
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		switch (pKeyCode) {
		case KeyEvent.KEYCODE_BACK:

			if (gameConfig.isSoundEnabled) {
				if (this.mRunningSound.isPlaying()) {
					this.mRunningSound.stop();
				}
			}

		}
		return super.onKeyDown(pKeyCode, pEvent);
	}

	/**
	 * Lays out 16 wall pairs at x 100, 125, ..., 475 (i from 4 to 19) so the tunnel already fills
	 * the screen when the run starts; after that the 0.1 s timer adds one pair at a time through
	 * createHurdleSet. The y values follow the same formulas as createHurdleSet, and every sprite
	 * goes into boundrySetList.
	 */
	public void launchPreBoundrySprites() {

		float startY = 320;
		float startUpperY = -textureManager.boundaryTextureRegion.getHeight();

		for (int i = 4; i < 20; i++) {
			float toX = i * 25 - 480
					- textureManager.boundaryTextureRegion.getWidth() - 20;
			BoundrySprites boundryL = new BoundrySprites(timeToCoverCameraWidth,
					i * 25, gameConfig.globalY + startY - gameConfig.narrowY,
					toX, startY - gameConfig.narrowY,
					textureManager.boundaryTextureRegion);
			boundryL.setScaleX(1.7f);
			boundryL.setScaleY(2.0f);
			gameConfig.gameScene.getLayer(0).addEntity(boundryL);
			gameConfig.boundrySetList.add(boundryL);

			BoundrySprites boundryU = new BoundrySprites(timeToCoverCameraWidth,
					i * 25, gameConfig.globalY + startUpperY
							+ gameConfig.narrowY, toX, startUpperY
							+ gameConfig.narrowY,
					textureManager.boundaryTextureRegion);
			boundryU.setScaleX(1.7f);
			boundryU.setScaleY(2.0f);
			boundryU.setRotation(180);
			gameConfig.gameScene.getLayer(0).addEntity(boundryU);
			gameConfig.boundrySetList.add(boundryU);
		}

	}

	/**
	 * Ignores x and y and returns a one-second move from (0, 0) to (120, 50).
	 */
	public IShapeModifier getCrashImagesAnimation(float x, float y) {

		return new MoveModifier(1, 0, 120, 0, 50);
	}

	/**
	 * Adds boundary sprites to the list, so that they can be removed later
	 */
	private void createHurdleSet() {

		// A new pair starts one region width past the right edge and ends 20 px more than one
		// region width past the left edge, so it is off screen at both ends.
		float startX = textureManager.boundaryTextureRegion.getWidth()
				+ 480;
		float startY = 320;
		float startUpperY = -textureManager.boundaryTextureRegion.getHeight();
		float toX = -textureManager.boundaryTextureRegion.getWidth() - 20;
		// globalY moves 5 px per tick and stays within -50..50. Mode 1 from 40 gives 45, then 50,
		// then holds; in straight mode at difficulty 3 it steps 5 toward 0.
		switch (gameConfig.motion_config) {
		case 0:
			// Straight

			if (gameConfig.difficultyLevel == 3) {
				if (gameConfig.globalY > 0) {
					gameConfig.globalY -= 5;

				} else if (gameConfig.globalY < 0) {

					gameConfig.globalY += 5;
				}
			}

			break;
		case 1:

			if (gameConfig.globalY < 50) {
				gameConfig.globalY += 5;
			}

			break;
		case 2:

			if (gameConfig.globalY > -50) {
				gameConfig.globalY -= 5;
			}
			break;

		}

		// From difficulty 5 the gap narrows 1 px per tick, moving both walls inward, up to 70;
		// below 5 it widens back to 0 at the same rate. At 10 ticks a second a full narrowing
		// takes 7 s.
		if (gameConfig.difficultyLevel >= 5) {
			if (gameConfig.narrowY < 70) {
				gameConfig.narrowY += 1;

			}
		} else {
			if (gameConfig.narrowY > 0) {
				gameConfig.narrowY -= 1;

			}

		}

		BoundrySprites boundryL = new BoundrySprites(timeToCoverCameraWidth,
				startX, gameConfig.globalY + startY - gameConfig.narrowY, toX,
				startY - gameConfig.narrowY,
				textureManager.boundaryTextureRegion);
		boundryL.setScaleX(1.7f);
		boundryL.setScaleY(2.0f);
		gameConfig.gameScene.getLayer(0).addEntity(boundryL);
		gameConfig.boundrySetList.add(boundryL);
		// Records the newest lower wall in gameConfig.
		gameConfig.currentBoundrySprite = boundryL;
		BoundrySprites boundryU = new BoundrySprites(timeToCoverCameraWidth,
				startX, gameConfig.globalY + startUpperY + gameConfig.narrowY,
				toX, startUpperY + gameConfig.narrowY,
				textureManager.boundaryTextureRegion);
		boundryU.setScaleX(1.7f);
		boundryU.setScaleY(2.0f);
		boundryU.setRotation(180);
		gameConfig.gameScene.getLayer(0).addEntity(boundryU);
		gameConfig.boundrySetList.add(boundryU);
	}

	/**
	 * Removes hurdles from the list which are not visible to user
	 */
	public void removeHurdlesFromList() {
		// Collect the sprites that have left the screen on the left side
		ArrayList<BoundrySprites> removeableList = new ArrayList<BoundrySprites>();
		// isInUse is a plain flag; isFireInUse is taken atomically, as a touch adds to the fire list
		// from another thread. A pass that finds one set skips its list rather than iterating it
		// alongside another pass. Matches are collected first and removed after the loop, because
		// removing inside the for-each would break the iterator.
		if (!isInUse) {
			try {
				isInUse = true;

				if (!gameConfig.getHurdleSetList().isEmpty()) {
					for (final BoundrySprites currBoundry : gameConfig
							.getHurdleSetList()) {
						synchronized (currBoundry) {
							// A wall counts as gone once its right edge, x plus unscaled width, is
							// left of 0.
							if (currBoundry.getX() + currBoundry.getWidth() < 0) {
								removeableList.add(currBoundry);
								mEngine.getScene().getLayer(0)
										.removeEntity(currBoundry);

							}
						}
					}

					gameConfig.getHurdleSetList().removeAll(removeableList);
					removeableList.clear();

					isInUse = false;
				}

			} catch (Exception e) {
			}
		}

		ArrayList<Fire> list = new ArrayList<Fire>();
		if (!gameConfig.fireSetList.isEmpty()) {
			if (isFireInUse.compareAndSet(false, true)) {

				for (final Fire currFire : gameConfig.fireSetList) {
					synchronized (currFire) {
						// Shots only move right, so one past x 480 will not come back into view.
						if (currFire.getX() > 480) {
							list.add(currFire);
							mEngine.getScene().getLayer(2)
									.removeEntity(currFire);

						}
					}

				}

				gameConfig.fireSetList.removeAll(list);
				list.clear();
				isFireInUse.set(false);

			}
		}
	}

	/**
	 * Initialize Sprites
	 * 
	 * @param pX
	 * @param pY
	 */
	public void initializeSprites(float pX, float pY,
			TextureRegion mTextureRegion, int numberOfSprites) {
		for (int i = 0; i < numberOfSprites; i++) {

			hurdle = new HurdleSprites(pX, pY, mTextureRegion);

			if (isLaunched) {
				hurdle.addShapeModifier(gameConfig.getRandomMotion());

			}
			hurdle.setScaleY(0.7f);

			gameConfig.hurdleSprites.add(hurdle);
		}

		// After the first call, every later hurdle gets a random motion as well.
		isLaunched = true;

	}

	/**
	 * Last hurdle made by initializeSprites; the first-touch branch gives it a random motion when
	 * isLaunched is set.
	 */
	HurdleSprites hurdle;

	/**
	 * Distance interval between difficulty steps: 250 until difficulty passes 0, then 500;
	 * stopGame sets it back to 250.
	 */
	int stageLevel = 250;

	/**
	 * Ends a run once. It plays the crash sound, saves the high score, resets run state, sends the
	 * helicopter spinning away, stops the timers, clears the sprite lists on the update thread and
	 * shows the menu 1.5 s later. While isCollided stays set, later calls do nothing.
	 */
	public void stopGame() {
		if (!isCollided) {
			if (gameConfig.isSoundEnabled) {
				if (this.mRunningSound.isPlaying()) {
					this.mRunningSound.pause();
				}

				this.mExplosionSound.play();
			}

			// distance is already one past the value shown, so the saved score is distance - 1.
			// With 249 shown (distance 250) and 200 stored, 249 is saved; with 300 stored it stays
			// 300. An empty string counts as 0.
			if (gameConfig.distance > (gameConfig.highScore
					.equalsIgnoreCase("") ? 0 : Integer
					.parseInt(gameConfig.highScore))) {
				gameConfig.highScore = "" + (gameConfig.distance - 1);
			}
			// previousScore replaces the high score when it is at least as large.
			if (gameConfig.previousScore >= (gameConfig.highScore
					.equalsIgnoreCase("") ? 0 : Integer
					.parseInt(gameConfig.highScore))) {
				gameConfig.highScore = "" + gameConfig.previousScore;
			}
			SharedPreferences.Editor editor = mSharedPreferences.edit();
			editor.putString("SCORE", gameConfig.highScore);

			// commit writes before returning, so the score is stored even if the activity finishes
			// right after.
			editor.commit();

			gameConfig.isGameStarted = false;
			gameConfig.isFireOn = false;
			gameConfig.isDrillOn = false;
			gameConfig.isDiversionOn = false;
			gameConfig.isPowerLaunched = false;
			// Difficulty -1 and stageLevel 250 make the next run's first step happen at 250 M,
			// bringing difficulty to 0.
			gameConfig.difficultyLevel = -1;
			stageLevel = 250;
			gameConfig.narrowY = 0;
			gameConfig.autoParallaxBackground.setPaused(true);

			isCollided = true;
			gameConfig.helicopter.clearShapeModifiers();
			// Fades out over 2 s while turning two full circles and drifting right and down at
			// (100, 50) px/s with no acceleration, holding tile 3.
			gameConfig.helicopter
					.addShapeModifier(new ParallelModifier(
							new FadeOutModifier(2), new RotationModifier(2, 0,
									+720)));
			gameConfig.helicopter.setAcceleration(0);
			gameConfig.helicopter.setVelocity(100, 50);
			gameConfig.helicopter.stopAnimation();
			gameConfig.helicopter.setCurrentTileIndex(3);
			gameConfig.powerSprite.setVisible(false);
			gameConfig.powerSprite.isPowerEnabled = false;
			gameConfig.powerSprite.clearShapeModifiers();

			gameConfig.circle.setVisible(false);
			gameConfig.drill.setVisible(false);

			// Stopping the three repeating timers ends spawning, pruning and power-ups; the
			// one-shot 7 s timer checks isGameStarted instead.
			gameConfig.gameScene
					.unregisterUpdateHandler(gameConfig.addSpriteHandler);
			gameConfig.gameScene
					.unregisterUpdateHandler(gameConfig.removeSpriteHandler);
			gameConfig.gameScene
					.unregisterUpdateHandler(gameConfig.powerSpriteHandler);
			gameConfig.gameScene.clearTouchAreas();
			// Clearing runs on the update thread, where the timer callbacks also run, so it does
			// not overlap a spawn or a prune.
			runOnUpdateThread(new Runnable() {

				@Override
				public void run() {
					if (!isInUse) {
						isInUse = true;

						for (BoundrySprites currSprite : gameConfig
								.getHurdleSetList()) {
							synchronized (currSprite) {
								currSprite.clearShapeModifiers();
							}
						}
						isInUse = false;

					}
					// Hurdles are stopped before their list is cleared; the sprites stay in this
					// scene until retry replaces it.
					for (Sprite currSprite : gameConfig.hurdleSprites) {

						currSprite.clearShapeModifiers();
						currSprite.setVelocity(0);
					}
					gameConfig.hurdleSprites.clear();
					gameConfig.boundrySetList.clear();
					gameConfig.fireSetList.clear();
				}

			});

			// Fires once after 1.5 s while the helicopter still fades. The flags keep the game
			// scene drawn behind the menu but stop its updates and send touches only to the menu.
			this.gameConfig.gameScene
					.registerUpdateHandler(new TimerHandler(1.5f,
							new ITimerCallback() {

								@Override
								public void onTimePassed(
										TimerHandler pTimerHandler) {

									gameConfig.gameScene
											.unregisterUpdateHandler(pTimerHandler);

									gameOverScene = createMenuScene();
									gameConfig.gameScene.setChildScene(
											gameOverScene, false, true, true);

								}
							}));
			isInUse = false;
		}
	}

	/**
	 * Builds the game-over menu on black: the high score and final distance, then retry, submit
	 * and main-menu buttons stacked downward, and the ad bar at the bottom.
	 */
	protected MenuScene createMenuScene() {

		if (gameConfig.isSoundEnabled) {

			if (this.mRunningSound.isPlaying()) {
				this.mRunningSound.pause();
			}
		}

		final MenuScene menuScene = new MenuScene(gameConfig.gameCamera);

		menuScene.setBackground(new ColorBackground(0, 0, 0));

		// Centres the distance text 20 px below the bottom of the high score text.
		this.scoreText.setPosition(
				(480 - this.scoreText.getWidth()) / 2,
				this.highScoreText.getY()
						+ this.highScoreText.getHeightScaled() + 20);
		SpriteMenuItem retryBtn = new SpriteMenuItem(MENU_RETRY,
				textureManager.menuRetryRegion);
		SpriteMenuItem submitBtn = new SpriteMenuItem(MENU_SUBMIT,
				textureManager.menuSubmitScoreRegion);
		SpriteMenuItem quitBtn = new SpriteMenuItem(MENU_QUIT,
				textureManager.menuQuitRegion);
		// Each item goes half the previous item's height plus 30 below that item's top (40 for
		// retry); retry at y 100 with height 40 puts submit at 150.
		retryBtn.setPosition((480 - retryBtn.getWidth() - 10) / 2,
				this.scoreText.getY() + this.scoreText.getHeight() / 2 + 40);
		submitBtn.setPosition((480 - submitBtn.getWidth() - 10) / 2,
				retryBtn.getY() + retryBtn.getHeight() / 2 + 30);
		quitBtn.setPosition((480 - quitBtn.getWidth() - 10) / 2,
				submitBtn.getY() + submitBtn.getHeight() / 2 + 30);
		menuScene.addMenuItem(retryBtn);
		menuScene.addMenuItem(submitBtn);
		menuScene.addMenuItem(quitBtn);

		this.highScoreText.setText("HIGH SCORE " + gameConfig.highScore + "M");
		menuScene.getTopLayer().addEntity(this.highScoreText);
		menuScene.getTopLayer().addEntity(this.scoreText);

		if (gameConfig.isSoundEnabled) {

			if (this.mRunningSound.isPlaying()) {
				this.mRunningSound.pause();
			}
		}
		this.adBg.setVisible(true);
		this.ad.setVisible(true);
		menuScene.addMenuItem(this.adBg);
		menuScene.addMenuItem(this.ad);

		// Clicks come back to onMenuItemClicked of this activity.
		menuScene.setOnMenuItemClickListener(this);
		return menuScene;

	}

	/**
	 * Returns true when a click was handled; the ad background has no case and returns false.
	 */
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {

		boolean ismenuItemClick = false;
		this.ad.setVisible(true);
		switch (pMenuItem.getID()) {
		// Retry clears the collision flag and distance, closes the menu and swaps in a new scene
		// from onLoadScene; the old helicopter is hidden first.
		case MENU_RETRY:
			FlurryAgent.onEvent("Retry Hits");
			isCollided = false;
			gameConfig.distance = 0;
			mEngine.getScene().clearChildScene();
			gameConfig.helicopter.setCurrentTileIndex(0);
			gameConfig.helicopter.setVisible(false);

			gameConfig.gameScene = onLoadScene();
			mEngine.setScene(gameConfig.gameScene);
			gameConfig.gameEngine = mEngine;
			ismenuItemClick = true;
			break;
		// Calls ReleaseMemory on both singletons, then finishes this activity.
		case MENU_QUIT:
			textureManager.ReleaseMemory();
			gameConfig.ReleaseMemory();
			RescueChopper.this.finish();
			ismenuItemClick = true;
			break;
		case MENU_SUBMIT:
			// Opens the score submission screen over this activity, which keeps its menu.
			startActivity(new Intent(this, SubmitScore.class));
			ismenuItemClick = true;
			break;
		case MENU_ADS:
			// Each case logs an analytics event and builds a store search link by title and
			// publisher for the ad shown.
			String URL = "";
			switch (adIndex) {
			case 0:
				FlurryAgent.onEvent("Brain Twister Hits");
				URL = "market://search?q=" + "\"" + "Brain Twister" + "\""
						+ "pub:" + "\"" + "Acme Studio" + "\"";
				break;
			case 1:
				FlurryAgent.onEvent("Vampire Hits");
				URL = "market://search?q=" + "\"" + "vampire" + "\"" + "pub:"
						+ "\"" + "Acme Studio" + "\"";
				break;
			case 2:
				FlurryAgent.onEvent("Gang Wars Hits");
				URL = "market://search?q=" + "\"" + "gang wars" + "\""
						+ "pub:" + "\"" + "Acme Studio" + "\"";
				break;
			case 3:
				FlurryAgent.onEvent("Color CockTail Hits");
				URL = "market://search?q=" + "\"" + "Color Cocktail" + "\""
						+ "pub:" + "\"" + "Acme Studio" + "\"";
				break;
			case 4:
				FlurryAgent.onEvent("Street Racing Hits");
				URL = "market://search?q=" + "\"" + "street" + "\"" + "pub:"
						+ "\"" + "Acme Studio" + "\"";
				break;
			case 5:
				FlurryAgent.onEvent("Miss Droid Hits");
				URL = "market://search?q=" + "\"" + "miss" + "\"" + "pub:"
						+ "\"" + "Acme Studio" + "\"";
				break;
			case 6:
				FlurryAgent.onEvent("Psyco Cyclist Hits");
				URL = "market://search?q=" + "\"" + "Psycho Cyclist" + "\""
						+ "pub:" + "\"" + "Acme Studio" + "\"";
				break;
			case 7:
				FlurryAgent.onEvent("Soccer Hits");
				URL = "market://search?q=" + "\"" + "soccer" + "\"" + "pub:"
						+ "\"" + "Acme Studio" + "\"";
				break;
			default:
				break;
			}

			// A market: link opens a store search for the ad at adIndex.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URL)));
			ismenuItemClick = true;
		}

		return ismenuItemClick;
	}

	@Override
	protected void onDestroy() {
		// Stops the engine music, when sound is on, before the base class tears down.
		if (gameConfig.isSoundEnabled) {

			if (this.mRunningSound.isPlaying()) {
				this.mRunningSound.stop();
			}
		}

		super.onDestroy();
	}

	/**
	 * Only defers to BaseGameActivity.
	 */
	@Override
	protected void onResume() {

		super.onResume();
	}

	@Override
	protected void onPause() {

		super.onPause();
	}

	/**
	 * Called at the start of onLoadResources; keeps the instance already set on later calls.
	 */
	private void getThePreferences() {
		if (mSharedPreferences == null) {
			// Private to this app. It is only opened once per activity, and the high score is
			// read from it in onLoadScene.
			mSharedPreferences = getSharedPreferences("CHOPERCONTROL", MODE_PRIVATE);
		}
	}
}
