// Stands in for com.zaaach:toprightmenu (MenuItem): one menu row, icon and text.
package com.zaaach.toprightmenu;

public class MenuItem {
    final int icon;
    final String text;

    public MenuItem(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }
}
