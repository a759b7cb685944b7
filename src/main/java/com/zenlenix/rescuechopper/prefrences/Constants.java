/*
 * Holds a global sound switch as a mutable static field.
 */
package com.zenlenix.rescuechopper.prefrences;

public class Constants {
	/**
	 * The sound setting: on unless set off. Read once in onLoadResources.
	 */
	public static boolean Sound = true;
}
