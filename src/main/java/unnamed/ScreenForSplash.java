/*
 * Black title canvas that adds the score once a game has ended. It tells the midlet after its
 * first paint and passes any key to splash_SplashBack.
 */
package unnamed;

import javax.microedition.lcdui.*;

/** the title screen, with the score after a finished game */
public class ScreenForSplash extends Canvas {
	MobileCobra midlet;
	boolean bolPainted;

	ScreenForSplash(MobileCobra midlet) {
		this.midlet = midlet;
	}

	protected void paint(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0xFF00);
		g.drawString("MobileCobra" + (MCCanvas.bolGameOver ? " - score " + MCCanvas.intScore : ""), 0, getHeight() / 2, Graphics.TOP | Graphics.LEFT);
		// bolPainted keeps the callback to the first paint, not later repaints.
		if (!bolPainted) {
			bolPainted = true;
			midlet.splash_SplashPainted();
		}
	}

	protected void keyPressed(int key) {
		midlet.splash_SplashBack();
	}
}
