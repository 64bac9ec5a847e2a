/*
 * Instructions-style screen with its own title and text; Back returns.
 */
package unnamed;

public class ScreenForWeb extends ScreenForInstructions {
	ScreenForWeb(MobileCobra midlet) {
		super(midlet, "Web", "Look for MobileCobra in the store you got it from.");
	}
}
