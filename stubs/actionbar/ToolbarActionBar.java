// Stand-in for AppCompat's toolbar action bar: window callback and menu.
package actionbar;

import menus.MenuBuilder;

public class ToolbarActionBar {
    public WindowCallback windowCallback;
    private final MenuBuilder menu = new MenuBuilder();

    public ToolbarActionBar(WindowCallback windowCallback) {
        this.windowCallback = windowCallback;
    }

    public MenuBuilder getMenu() {
        return menu;
    }

    public interface WindowCallback {
        boolean onCreatePanelMenu(int featureId, MenuBuilder menu);

        boolean onPreparePanel(int featureId, android.view.View view, MenuBuilder menu);
    }
}
