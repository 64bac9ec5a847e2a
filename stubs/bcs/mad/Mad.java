// Stand-in for the bcs.mad ad service, which cannot be had: it shows no ad.
package bcs.mad;

import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class Mad {
	public static final int kFlagShowFullScreen = 1;
	MadListener listener;

	public boolean init(MIDlet midlet, String appId, MadListener listener, Object unused, int flags) {
		this.listener = listener;
		return true;
	}

	public void doMadFullScreen(Displayable next) {
		listener.finishedFullScreen();
	}

	public void sendStatistics() {
	}

	public void destroy() {
	}
}
