/*
 * Mutable holder for one game menu entry: a menu slot, a texture slot, a game name and an in-app
 * upgrade flag, read and written through getters and setters without checks.
 */
package com.peldavo.dqq;

public class GameMenuDef {

    private int menuSlot;
    private int textureSlot;

    private String gameName;
    private boolean upgradeInApp;

    /**
     * Leaves both slots at 0, the name null and the upgrade flag false.
     */
    public GameMenuDef() {
    }

    public GameMenuDef(int menuSlot, int textureSlot, String gameName, boolean upgradeInApp) {
        this.menuSlot       = menuSlot;
        this.textureSlot    = textureSlot;
        this.gameName       = gameName;
        this.upgradeInApp   = upgradeInApp;
    }

    public int getMenuSlot() {
        return menuSlot;
    }

    public void setMenuSlot(int menuSlot) {
        this.menuSlot = menuSlot;
    }

    public int getTextureSlot() {
        return textureSlot;
    }

    public void setTextureSlot(int textureSlot) {
        this.textureSlot = textureSlot;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public boolean isUpgradeInApp() {
        return upgradeInApp;
    }

    public void setUpgradeInApp(boolean upgradeInApp) {
        this.upgradeInApp = upgradeInApp;
    }

}
