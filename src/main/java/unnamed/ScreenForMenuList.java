/*
 * Main menu list; picking an entry calls the midlet's matching userAction method.
 */
package unnamed;

import javax.microedition.lcdui.*;

public class ScreenForMenuList extends List implements CommandListener {
	MobileCobra midlet;

	ScreenForMenuList(MobileCobra midlet) {
		super("MobileCobra", IMPLICIT, new String[] {"New game", "High scores", "Instructions", "Settings", "Full version", "Quit"}, null);
		this.midlet = midlet;
		setCommandListener(this);
	}

	// back from a game, the first entry returns to it
	void restoreMenu() {
		set(0, "Continue", null);
		// Highlights the renamed first entry, so Continue is preselected.
		setSelectedIndex(0, true);
	}

	public void commandAction(Command c, Displayable d) {
		// Dispatch is by position, so reordering the labels changes which action runs; index 5 or
		// any other goes to Quit.
		switch (getSelectedIndex()) {
			case 0: midlet.userAction_NewGame(); break;
			case 1: midlet.userAction_HighScore(); break;
			case 2: midlet.userAction_Instructions(); break;
			case 3: midlet.userAction_Configuration(); break;
			case 4: midlet.userAction_FullVersion(); break;
			default: midlet.userAction_Quit();
		}
	}
}
