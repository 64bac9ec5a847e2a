/*
 * Runs the snake game. The grid comes from the canvas size in CELL-pixel cells, and the snake is
 * an array of cell indexes with the head first. The game thread calls step once per tick to move
 * it. Key presses only set intTurn, which step applies on the next tick; any key while paused
 * resumes through the midlet instead. A crash sets the static bolGameOver, which ends the thread's
 * loop and is read by the splash screen.
 */
package unnamed;

import java.util.Random;
import javax.microedition.lcdui.*;

/** the game: a snake on a grid, steered by the arrow keys */
public class MCCanvas extends Canvas implements CommandListener {
	static boolean bolGameOver;
	/**
	 * Static, so the splash screen and the high-score form can read the last game's score.
	 */
	static int intScore;
	static final int CELL = 8;
	// directions 0 up, 1 right, 2 down, 3 left
	static final int[] DX = {0, 1, 0, -1}, DY = {-1, 0, 1, 0};

	MobileCobra midlet;
	Random random = new Random();
	boolean bolPaused;
	/**
	 * intTurn is the direction last asked for by a key, and intDir the one in use.
	 */
	int intCols, intRows, intDir, intTurn, intFood, intLength;
	// cells (y * intCols + x) of the snake, head first
	int[] intSnake;

	MCCanvas(MobileCobra midlet) {
		this.midlet = midlet;
		// Partial cells are dropped: a 176x208 canvas gives 22 columns and 26 rows.
		intCols = getWidth() / CELL;
		intRows = getHeight() / CELL;
		addCommand(new Command("Menu", Command.BACK, 1));
	}

	void start() {
		// A live game thread means a game is under way, which is kept as it is.
		if (!MCGameThread.current.isAlive())
			reset();
	}

	void reset() {
		// One more than the grid, so the shift in step, which writes index intLength, stays in
		// bounds.
		intSnake = new int[intCols * intRows + 1];
		for (intLength = 0; intLength < 3; intLength++)
			intSnake[intLength] = intRows / 2 * intCols + intCols / 2 - intLength;
		intDir = intTurn = 1;
		intScore = 0;
		bolGameOver = false;
		placeFood();
		MCGameThread.current.start();
	}

	void setStatePaused() {
		bolPaused = true;
		repaint();
	}

	void placeFood() {
		// Retries random cells until one is off the snake, so each free cell is equally likely.
		do
			intFood = random.nextInt(intCols * intRows);
		while (onSnake(intFood, intLength));
	}

	boolean onSnake(int cell, int length) {
		for (int i = 0; i < length; i++)
			if (intSnake[i] == cell)
				return true;
		return false;
	}

	// called by the game thread
	void step() {
		if (bolPaused)
			return;
		// A reverse is ignored: going right (1), a left request (3) equals (1 + 2) % 4, so intDir
		// stays 1.
		if (intTurn != (intDir + 2) % 4)
			intDir = intTurn;
		// x and y may fall outside the grid; the bounds test below catches them before head is
		// used.
		int x = intSnake[0] % intCols + DX[intDir], y = intSnake[0] / intCols + DY[intDir], head = y * intCols + x;
		// With length 3 and no food, the head may enter the cell the tail leaves this step.
		boolean bolEats = head == intFood;
		// the tail moves on unless the snake eats
		if (x < 0 || y < 0 || x >= intCols || y >= intRows || onSnake(head, bolEats ? intLength : intLength - 1)) {
			bolGameOver = true;
			if (MobileCobra.config_Vibrator)
				Display.getDisplay(midlet).vibrate(500);
			Display.getDisplay(midlet).setCurrent(new ScreenForSplash(midlet));
			return;
		}
		// The old last cell lands at index intLength and is only kept if intLength grows below.
		System.arraycopy(intSnake, 0, intSnake, 1, intLength);
		intSnake[0] = head;
		if (bolEats) {
			intLength++;
			intScore++;
			placeFood();
		}
		repaint();
	}

	void fillCell(Graphics g, int cell) {
		// Cell 297 with 22 columns is column 11, row 13, drawn at (88, 104).
		g.fillRect(cell % intCols * CELL, cell / intCols * CELL, CELL, CELL);
	}

	protected void paint(Graphics g) {
		// The snake is drawn after the food, so it hides food under it.
		g.setColor(0);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0xFF0000);
		fillCell(g, intFood);
		g.setColor(0xFF00);
		for (int i = 0; i < intLength; i++)
			fillCell(g, intSnake[i]);
		g.setColor(0xFFFFFF);
		g.drawString("Score " + intScore + (bolPaused ? " - paused" : ""), 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	protected void keyPressed(int key) {
		// While paused, a key only resumes and is never taken as a direction.
		if (bolPaused) {
			bolPaused = false;
			midlet.userAction_Continue();
			return;
		}
		int a = getGameAction(key);
		// Keys without a direction keep the previous request.
		intTurn = a == UP ? 0 : a == RIGHT ? 1 : a == DOWN ? 2 : a == LEFT ? 3 : intTurn;
	}

	public void commandAction(Command c, Displayable d) {
		midlet.menu_BackToMenuFromGame();
	}
}
