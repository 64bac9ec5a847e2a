package unnamed;

import javax.microedition.lcdui.*;

/** how to play; Web and Full version build on it */
public class ScreenForInstructions extends Form implements CommandListener {
	MobileCobra midlet;

	ScreenForInstructions(MobileCobra midlet) {
		this(midlet, "Instructions", "Steer with the arrow keys or 2, 4, 6, 8. Eat the red food to grow and score. "
				+ "Walls and your own body end the game. Menu pauses it.");
	}

	ScreenForInstructions(MobileCobra midlet, String title, String text) {
		super(title);
		this.midlet = midlet;
		append(text);
		addCommand(new Command("Back", Command.BACK, 1));
		setCommandListener(this);
	}

	// Back, or Web on the full version screen
	public void commandAction(Command c, Displayable d) {
		if (c.getCommandType() == Command.BACK)
			midlet.menu_BackToMenuFromInstructions();
		else
			midlet.appAction_Web();
	}
}
