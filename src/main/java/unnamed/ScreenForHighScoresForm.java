/*
 * Asks for a name of up to 12 characters. On OK it adds that name with the last game's static
 * score to the shared high-score list, then returns through the midlet.
 */
package unnamed;

import javax.microedition.lcdui.*;

public class ScreenForHighScoresForm extends Form implements CommandListener {
	MobileCobra midlet;
	TextField nameField = new TextField("Name", "", 12, TextField.ANY);

	ScreenForHighScoresForm(MobileCobra midlet) {
		super("New high score");
		this.midlet = midlet;
		append(nameField);
		addCommand(new Command("OK", Command.OK, 1));
		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d) {
		MobileCobra.highScoresList.addHighScore(nameField.getString(), MCCanvas.intScore);
		midlet.menu_BackToMenuFromHSForm();
	}
}
