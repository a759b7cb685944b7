/* Stand-in for the AndEngine GLES1 engine (served by no registry): a plain engine with no renderer. */
package org.anddev.andengine.opengl.texture;

import java.util.Arrays;
import java.util.HashSet;

/** The textures loaded for drawing. */
public class TextureManager {
	private final HashSet<Texture> mTextures = new HashSet<Texture>();

	/**
	 * The texture is only recorded; nothing is uploaded to GL here.
	 */
	public void loadTexture(final Texture pTexture) {
		this.mTextures.add(pTexture);
	}

	public void loadTextures(final Texture... pTextures) {
		this.mTextures.addAll(Arrays.asList(pTextures));
	}
}
