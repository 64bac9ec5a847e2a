/*
 * Instructions screen with a Web command added; the inherited handler sends any non-Back command
 * to appAction_Web.
 */
package unnamed;

import javax.microedition.lcdui.Command;

public class ScreenForFullVersion extends ScreenForInstructions {
	ScreenForFullVersion(MobileCobra midlet) {
		super(midlet, "Full version", "The full version plays without ads.");
		addCommand(new Command("Web", Command.SCREEN, 1));
	}
}
