/* Stand-in for the AndEngine GLES1 engine (served by no registry): a plain engine with no renderer. */
package org.anddev.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.input.touch.TouchEvent;

/** A scene of menu items: a tap (on release) inside items calls the listener for the topmost one. */
public class MenuScene extends Scene {
	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX,
				float pMenuItemLocalY);
	}

	private final ArrayList<SpriteMenuItem> mMenuItems = new ArrayList<SpriteMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(final Camera pCamera) {
		super(1);
	}

	/**
	 * Casts to SpriteMenuItem, so any other IMenuItem throws ClassCastException; AndEngine's
	 * MenuScene takes any IMenuItem.
	 */
	public void addMenuItem(final IMenuItem pMenuItem) {
		this.mMenuItems.add((SpriteMenuItem) pMenuItem);
		getTopLayer().addEntity((SpriteMenuItem) pMenuItem);
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		this.mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && this.mOnMenuItemClickListener != null) {
			for (int i = this.mMenuItems.size() - 1; i >= 0; i--) {
				final SpriteMenuItem menuItem = this.mMenuItems.get(i);
				if (menuItem.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
					return this.mOnMenuItemClickListener.onMenuItemClicked(this, menuItem,
							pSceneTouchEvent.getX() - menuItem.getX(), pSceneTouchEvent.getY() - menuItem.getY());
				}
			}
		}
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}
}
