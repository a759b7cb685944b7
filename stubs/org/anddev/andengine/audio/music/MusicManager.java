/* Stand-in for the AndEngine GLES1 engine (served by no registry): a plain engine with no renderer. */
package org.anddev.andengine.audio.music;

public class MusicManager {
}
