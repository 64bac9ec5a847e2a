package unnamed;

import javax.microedition.lcdui.*;

/** the best five scores, each stored as "score name" under HS0..HS4 */
public class ScreenForHighScoresList extends List implements CommandListener {
	MobileCobra midlet;
	int[] intScores = new int[5];

	ScreenForHighScoresList(MobileCobra midlet) {
		super("High scores", IMPLICIT);
		this.midlet = midlet;
		addCommand(new Command("Back", Command.BACK, 1));
		setCommandListener(this);
		loadHighScores();
	}

	void loadHighScores() {
		deleteAll();
		for (int i = 0; i < 5; i++) {
			String s = DataManager.getRecord("HS" + i);
			int at = s.indexOf(' ');
			intScores[i] = at < 0 ? 0 : Integer.parseInt(s.substring(0, at));
			if (at >= 0)
				append((i + 1) + ". " + s.substring(at + 1) + " " + intScores[i], null);
		}
	}

	// from 1; 0 when the score does not make the list
	int getScorePosition(int score) {
		for (int i = 0; i < 5; i++)
			if (score > intScores[i])
				return i + 1;
		return 0;
	}

	// the ones below move down
	void addHighScore(String name, int score) {
		int pos = getScorePosition(score) - 1;
		for (int i = 4; i > pos; i--)
			DataManager.setRecord("HS" + i, DataManager.getRecord("HS" + (i - 1)));
		DataManager.setRecord("HS" + pos, score + " " + name);
	}

	public void commandAction(Command c, Displayable d) {
		midlet.menu_BackToMenuFromInstructions();
	}
}
