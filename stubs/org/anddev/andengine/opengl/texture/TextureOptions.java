/* Stand-in for the AndEngine GLES1 engine (served by no registry): a plain engine with no renderer. */
package org.anddev.andengine.opengl.texture;

/** How a texture is filtered when drawn; nothing is drawn here. */
public class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions();
	/**
	 * Carries no filtering here, unlike DEFAULT's counterpart.
	 */
	public static final TextureOptions BILINEAR = new TextureOptions();
}
