/* Stand-in for the AndEngine GLES1 engine (served by no registry): a plain engine with no renderer. */
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;

/** An atlas: the asset images placed on it. */
public class Texture {
	private final ArrayList<String> mTextureSources = new ArrayList<String>();

	/**
	 * Sizes are not checked here; AndEngine requires powers of two.
	 */
	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}

	public void addTextureSource(final String pAssetPath) {
		this.mTextureSources.add(pAssetPath);
	}

	public void clearTextureSources() {
		this.mTextureSources.clear();
	}
}
