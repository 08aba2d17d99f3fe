/*
 * Supplies a menu's per-button-id disabled flag and item count.
 */
package com.peldavo.dqq;

public interface MenuDelegate {
	public boolean getMenuButtonDisabledWithButtonId(int theButtonSlotId);
	public int getMenuButtonItemsCountWithButtonId(int theButtonSlotId);
}
