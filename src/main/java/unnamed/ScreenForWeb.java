package unnamed;

public class ScreenForWeb extends ScreenForInstructions {
	ScreenForWeb(MobileCobra midlet) {
		super(midlet, "Web", "Look for MobileCobra on the web page of the store you got it from.");
	}
}
