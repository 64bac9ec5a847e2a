// Stand-in for the bcs.mad ad service, which cannot be had: the callbacks of Mad.
package bcs.mad;

public interface MadListener {
	void finishedFullScreen();

	void finishedLoad(String string);

	void finishedNetwork();
}
