/* Stand-in for the AndEngine GLES1 engine (served by no registry): a plain engine with no renderer. */
package org.anddev.andengine.entity.scene.menu.item;

public interface IMenuItem {
	int getID();
}
