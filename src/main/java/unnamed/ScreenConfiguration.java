/*
 * Settings form whose choices start from MobileCobra's vibration and speed fields. On Save it
 * writes them back to those statics and to the VIBRA and SPEED records, then calls
 * menu_BackToMenuFromInstructions.
 */
package unnamed;

import javax.microedition.lcdui.*;

public class ScreenConfiguration extends Form implements CommandListener {
	MobileCobra midlet;
	ChoiceGroup vibraChoice = new ChoiceGroup("Vibration", Choice.EXCLUSIVE, new String[] {"On", "Off"}, null);
	ChoiceGroup speedChoice = new ChoiceGroup("Game speed", Choice.EXCLUSIVE, new String[] {"1", "2", "3", "4", "5"}, null);

	ScreenConfiguration(MobileCobra midlet) {
		super("Settings");
		this.midlet = midlet;
		vibraChoice.setSelectedIndex(MobileCobra.config_Vibrator ? 0 : 1, true);
		// Speeds 1 to 5 sit at indexes 0 to 4.
		speedChoice.setSelectedIndex(MobileCobra.config_GameSpeed - 1, true);
		append(vibraChoice);
		append(speedChoice);
		addCommand(new Command("Save", Command.OK, 1));
		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d) {
		MobileCobra.config_Vibrator = vibraChoice.getSelectedIndex() == 0;
		MobileCobra.config_GameSpeed = speedChoice.getSelectedIndex() + 1;
		// Stored as text: "ON" or "OFF", and the speed as its digit.
		DataManager.setRecord("VIBRA", MobileCobra.config_Vibrator ? "ON" : "OFF");
		DataManager.setRecord("SPEED", "" + MobileCobra.config_GameSpeed);
		midlet.menu_BackToMenuFromInstructions();
	}
}
