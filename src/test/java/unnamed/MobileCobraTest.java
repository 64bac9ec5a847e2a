/*
 * Drives the midlet in a headless MicroEmulator with file record stores under a temporary home. It
 * relaunches the midlet before each test and afterwards stops the game thread and deletes the
 * stores. Helpers poll the emulated display until a screen appears, press key 5, fire commands by
 * label and pick menu entries by index. The tests cover menu navigation, pausing and continuing, a
 * system pause, high-score placement across restarts and settings kept across a restart.
 */
package unnamed;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import javax.microedition.lcdui.*;
import org.junit.*;
import org.microemu.*;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

public class MobileCobraTest {
	MobileCobra midlet;
	DisplayAccess display;

	@BeforeClass
	public static void home() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("cobra").toString());
	}

	// splash, screens built, a key, the menu
	@Before
	public void launch() throws Exception {
		// as in a phone's new VM
		MCCanvas.bolGameOver = MCGameThread.bolShouldPause = false;
		// Statics outlive a launch in one JVM; launch later waits until highScoresList is set
		// again.
		MobileCobra.gameRunNumber = 0;
		MobileCobra.highScoresList = null;
		// The system class loader lets the test read the same static fields as the running midlet.
		Headless.main(new String[] {"--rms", "file", "--appclassloader", "system", "unnamed.MobileCobra"});
		midlet = (MobileCobra) MIDletBridge.getCurrentMIDlet();
		display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
		waitFor(ScreenForSplash.class);
		waitUntil(() -> MobileCobra.highScoresList != null);
		key();
		waitFor(ScreenForMenuList.class);
	}

	@After
	public void stop() {
		// Clears current and wakes a waiting thread, so its loop ends and no step runs into the
		// next test.
		MCGameThread.requestStop();
		MIDletBridge.getRecordStoreManager().deleteStores();
	}

	void waitUntil(BooleanSupplier ok) throws InterruptedException {
		// Polls up to 100 times at 50 ms, about five seconds, then fails if the condition still
		// does not hold.
		for (int i = 0; i < 100 && !ok.getAsBoolean(); i++)
			Thread.sleep(50);
		assertTrue(ok.getAsBoolean());
	}

	Displayable waitFor(Class<?> screen) throws InterruptedException {
		waitUntil(() -> screen.isInstance(display.getCurrent()));
		return display.getCurrent();
	}

	void key() {
		// Key 5 is not one of the 2, 4, 6, 8 direction keys, so in a game it resumes without
		// turning.
		display.keyPressed(Canvas.KEY_NUM5);
	}

	void command(String label) {
		// Fires every command on the current screen with that label; if none matches, nothing
		// happens.
		for (Object ui : display.getCurrentUI().getCommandsUI()) {
			Command c = ((CommandUI) ui).getCommand();
			if (c.getLabel().equals(label))
				display.commandAction(c, display.getCurrent());
		}
	}

	void menu(int entry) throws InterruptedException {
		List menu = (List) waitFor(ScreenForMenuList.class);
		menu.setSelectedIndex(entry, true);
		// An IMPLICIT list reports a pick as SELECT_COMMAND, which the menu dispatches by selected
		// index.
		display.commandAction(List.SELECT_COMMAND, menu);
	}

	MCCanvas keyMoves(MCCanvas game) throws InterruptedException {
		int head = game.intSnake[0];
		Thread.sleep(300);
		// The paused snake must not move for 300 ms, then must move once a key resumes it.
		assertEquals(head, game.intSnake[0]);
		key();
		waitUntil(() -> game.intSnake[0] != head);
		return game;
	}

	MCCanvas play() throws InterruptedException {
		menu(0);
		MCCanvas game = (MCCanvas) waitFor(MCCanvas.class);
		// A new or continued game is expected to open paused.
		waitUntil(() -> game.bolPaused);
		game.intFood = 0; // out of the way
		return keyMoves(game);
	}

	void restart() throws Exception {
		menu(5);
		// Quit must end the midlet, which clears its context, before it is launched again.
		waitUntil(() -> MIDletBridge.getMIDletContext(midlet) == null);
		launch();
	}

	@Test
	public void menuEntriesOpenTheirScreensAndQuitEnds() throws Exception {
		menu(1);
		waitFor(ScreenForHighScoresList.class);
		command("Back");
		menu(2);
		waitFor(ScreenForInstructions.class);
		command("Back");
		menu(4);
		waitFor(ScreenForFullVersion.class);
		// The inherited handler turns Web into the Web screen.
		command("Web");
		waitFor(ScreenForWeb.class);
		command("Back");
		restart();
	}

	@Test
	public void menuPausesTheGameAndContinueGoesBackToIt() throws Exception {
		MCCanvas game = play();
		command("Menu");
		assertEquals("Continue", ((List) waitFor(ScreenForMenuList.class)).getString(0));
		// Continue must bring back the same canvas, not a new game.
		assertSame(game, play());
	}

	@Test
	public void systemPauseHoldsTheGameUntilAKey() throws Exception {
		MCCanvas game = play();
		Object ad = MobileCobra.myMad;
		MIDletBridge.getMIDletAccess(midlet).pauseApp();
		MIDletBridge.getMIDletAccess(midlet).startApp();
		// myMad must be the same object after pauseApp and startApp, and the same canvas must
		// still answer a key.
		assertSame(ad, MobileCobra.myMad);
		assertSame(game, keyMoves((MCCanvas) waitFor(MCCanvas.class)));
	}

	@Test
	public void aPlacedScoreIsKeptAboveTheLowerOnesAndNoScoreLeadsToTheMenu() throws Exception {
		// Empty places read as 0, so a score of 1 takes place 1 and pushes Bob's entry down to
		// HS1.
		DataManager.setRecord("HS0", "0 Bob");
		MCCanvas game = play();
		// With food just right of the head while it moves right, the next step eats it for score
		// 1; the snake then runs into the wall.
		game.intFood = game.intSnake[0] + 1;
		MCGameThread first = MCGameThread.current;
		waitFor(ScreenForSplash.class);
		// Built now, because the next game resets the static intScore.
		String entry = "1. Ann " + MCCanvas.intScore;
		key();
		((ScreenForHighScoresForm) waitFor(ScreenForHighScoresForm.class)).nameField.setString("Ann");
		command("OK");
		play();
		// A game after a finished one runs on a new thread.
		assertNotSame(first, MCGameThread.current);
		assertEquals(0, MCCanvas.intScore);
		waitFor(ScreenForSplash.class);
		// Score 0 beats no place, since 0 > 0 is false, so this key is expected to lead to the
		// menu, not the form.
		key();
		restart();
		// The relaunch rebuilds the list from the HS records.
		assertEquals(entry, MobileCobra.highScoresList.getString(0));
		assertEquals("2. Bob 0", MobileCobra.highScoresList.getString(1));
	}

	@Test
	public void savedSettingsAreUsedAndKept() throws Exception {
		menu(3);
		ScreenConfiguration settings = (ScreenConfiguration) waitFor(ScreenConfiguration.class);
		settings.vibraChoice.setSelectedIndex(0, true);
		// Index 3 is speed 4.
		settings.speedChoice.setSelectedIndex(3, true);
		command("Save");
		// After a relaunch, the statics must hold the saved values.
		restart();
		assertTrue(MobileCobra.config_Vibrator);
		assertEquals(4, MobileCobra.config_GameSpeed);
	}
}
