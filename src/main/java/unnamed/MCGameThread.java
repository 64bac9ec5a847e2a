package unnamed;

/** moves the game one step at a time, at the configured speed */
public class MCGameThread extends Thread {
	static volatile boolean bolShouldPause;
	// the thread the canvas runs; any other one ends
	static volatile MCGameThread current;
	MCCanvas canvas;

	MCGameThread(MCCanvas canvas) {
		this.canvas = canvas;
		current = this;
	}

	public void run() {
		try {
			do {
				sleep(MobileCobra.SLOWDOWN * (600 - 100 * MobileCobra.config_GameSpeed));
				synchronized (MCGameThread.class) {
					while (bolShouldPause && current == this)
						MCGameThread.class.wait();
				}
				if (current == this)
					canvas.step();
			} while (current == this && !MCCanvas.bolGameOver);
		} catch (InterruptedException e) {
		}
	}

	void pause() {
		bolShouldPause = true;
	}

	void go() {
		synchronized (MCGameThread.class) {
			bolShouldPause = false;
			MCGameThread.class.notifyAll();
		}
	}

	static synchronized void requestStop() {
		current = null;
		MCGameThread.class.notifyAll();
	}
}
