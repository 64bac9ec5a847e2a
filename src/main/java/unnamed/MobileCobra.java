package unnamed;

import bcs.mad.DestroyListener;
import bcs.mad.Mad;
import bcs.mad.MadListener;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 *
 * our big boss. this is a midlet implementation used to start our game ;)
 *
 *
 */
public class MobileCobra extends MIDlet 
                        implements Runnable, DestroyListener, MadListener {

    /**
     * this si the bit that deals with banners and places wot pay us rent
     */
    static Mad myMad;
    static final String APP_ID="YOUR_APP_ID";
    
    MCCanvas theGameCanvas;
    MCGameThread theGameThread;

    static boolean config_Vibrator = false;
    static int config_GameSpeed = 1;
    static int SLOWDOWN = 1;

    private static ScreenForMenuList menuList;
    private static ScreenForInstructions instructionsScreen;
    private static ScreenForWeb webScreen;
    private static ScreenConfiguration configurationScreen;
    public static ScreenForHighScoresList highScoresList;
    private static ScreenForHighScoresForm highScoresForm;
    private static ScreenForFullVersion fullVersion;
    
    static int gameRunNumber = 0;

    public MobileCobra() {
	    //initialise the game canvas and thread.

        System.out.print("attempting to create canvas");
        theGameCanvas = new MCCanvas(this);

        System.out.print("attempting to create thread");

        //we need to pass our newly created canvas to the thread which will update its state
        theGameThread = new MCGameThread(theGameCanvas);

        // Any stored value other than "ON" leaves vibration off.
        config_Vibrator = (DataManager.getRecord("VIBRA").equals("ON") ? true : false);
           //get game speed configuration
        config_GameSpeed = (DataManager.getRecord("SPEED").equals("1") ? 1 :
                            (DataManager.getRecord("SPEED").equals("2") ? 2 :
                             (DataManager.getRecord("SPEED").equals("3") ? 3 :
                              (DataManager.getRecord("SPEED").equals("4") ? 4 : 5))));
        System.out.print("midlet created");
    }

    public void startApp() throws MIDletStateChangeException {
        if (myMad == null) myMad = new Mad();

        System.out.println(" starting app");

         // try getting the current display; null will return if app starts for the first time
        Displayable dp = Display.getDisplay(this).getCurrent();
        System.out.println(" setting current display ");
                            
        // startApp also runs again when the app resumes after pauseApp. A null current screen only
        // happens on the first start, so only then is the menu built and the ad shown.
        if (dp == null) {
            

            // if dp is null this is first time starting an app
            //set current display to meny list
            menuList = new ScreenForMenuList(this); 
            Display.getDisplay(this).setCurrent(menuList);

            // The full-screen ad covers the menu only if init returns true; the splash follows.
            if(myMad.init(this, APP_ID, this, null, Mad.kFlagShowFullScreen))
            {
                System.out.println("MAD INIT SUCCESSFULL!!");
                myMad.doMadFullScreen(menuList);
                System.out.println("ADDS DISPLAYED!!");
            }
            Display.getDisplay(this).setCurrent(new ScreenForSplash(this));
        } else {
            // if we got something else but null we can proceed with realising of the game canvas (loading thread)
            // return app to it's regular state
            if(dp == theGameCanvas){
                System.out.println(" starting thread");
                theGameCanvas.start();
            }
            Display.getDisplay(this).setCurrent(dp);
        }
    }


    /**
     *
     * this is the method that gets called when the app is being destroyed
     *
     */

    public void destroyApp(boolean unc) throws MIDletStateChangeException {
        // This needs startApp to have run first, since that is where myMad is created.
        myMad.destroy();
        myMad = null;
        //request the thread to finish
        MCGameThread.requestStop();
        theGameThread = null;
        theGameCanvas = null;
        System.gc();
    }

    /**
     *
     * this is the overridden method used to pause the app
     *
     */

    public void pauseApp() {
        //we're pausing the thread itself using a wait() function
        //the new canvas state needs to be set as well
        theGameThread.pause();
        //we set the new state as paused
        theGameCanvas.setStatePaused();
    }

    /**
     * This runs on the thread started once the splash is painted. It builds every screen and
     * replaces the menu made in startApp.
     */
    public void run() {
        menuList = new ScreenForMenuList(this);

        //load our objects
        instructionsScreen = new ScreenForInstructions(this);
        webScreen = new ScreenForWeb(this);
        configurationScreen = new ScreenConfiguration(this);
        highScoresList = new ScreenForHighScoresList(this);
        highScoresForm = new ScreenForHighScoresForm(this);
        fullVersion = new ScreenForFullVersion(this);
        

    }

    void userAction_Continue() {
        theGameThread.go();
    }

    void userAction_NewGame() {
        Display.getDisplay(this).setCurrent(theGameCanvas);

        // The first new game starts the canvas. Later ones build a fresh thread and reset the
        // canvas, unless bolShouldPause is set. In that case the paused game is kept and only its
        // listener is reattached.
        if(gameRunNumber != 0)
        {
            if(MCGameThread.bolShouldPause)
            {
                theGameCanvas.setCommandListener(theGameCanvas);
                return;
            }
            theGameThread = new MCGameThread(theGameCanvas);
            theGameCanvas.reset();
            theGameCanvas.setStatePaused();
        }
        else
        {
            theGameCanvas.start();
            theGameCanvas.setStatePaused();
            // This is bumped only here, on the first start, so later calls take the reset branch
            // above.
            gameRunNumber++;
            theGameCanvas.setCommandListener(theGameCanvas);
        }
    }

    /**
     * Called when action should be handled
     */
    void userAction_HighScore() {
        Display.getDisplay(this).setCurrent(highScoresList);
    }

	void userAction_Instructions() {
		Display.getDisplay(this).setCurrent(instructionsScreen);
	}

	void userAction_FullVersion() {
		Display.getDisplay(this).setCurrent(fullVersion);
	}

	void appAction_Web() {
		Display.getDisplay(this).setCurrent(webScreen);
	}

	void userAction_Configuration() {
		Display.getDisplay(this).setCurrent(configurationScreen);
	}

	void userAction_Quit() {
		try {
			// notifyDestroyed comes after cleanup, because the system does not call destroyApp
			// again afterwards.
			destroyApp(false);
			notifyDestroyed();
		} catch (MIDletStateChangeException ex) {
			// notifyDestroyed does not throw an exception ;)
		}
	}

	/**
	 * The high scores are reloaded so the list shows any score entered in the meantime.
	 */
	void menu_BackToMenuFromInstructions() {
		highScoresList.loadHighScores();
		Display.getDisplay(this).setCurrent(menuList);
	}

    void menu_BackToMenuFromHSForm() {
		highScoresList.loadHighScores();
		Display.getDisplay(this).setCurrent(menuList);
	}

	/**
	 * The game is paused before the menu is shown, so it does not keep running behind it.
	 */
	void menu_BackToMenuFromGame() {
        pauseApp();
        menuList.restoreMenu();
		Display.getDisplay(this).setCurrent(menuList);
        ((Displayable)menuList).setCommandListener(menuList);
	}

  

	void game_DisplayHighScoresForm() {
		Display.getDisplay(this).setCurrent(highScoresForm);
	}

	void splash_SplashBack() {
		// After a finished game with a qualifying score, the high score form is shown instead of
		// the menu.
		if (checkHighScore()) {
			return;
		}

        System.out.println(" displaying meny list");
        Display.getDisplay(this).setCurrent(menuList);
	}

	void splash_SplashPainted() {
        new Thread(this).start();
	}

	boolean isHighScore() {

		if (!MCCanvas.bolGameOver) {
			return false;
		}

		// A position above 0 means the score earns a place in the list.
		if (highScoresList.getScorePosition(MCCanvas.intScore) > 0) {
			return true;
		}

		return false;
	}

	/**
	 * Called to check for high score
	 */
	boolean checkHighScore() {
		if (!isHighScore()) {
            return false;
        } else {
            game_DisplayHighScoresForm();
            return true;
        }
    }

    public void finishedFullScreen() {
        myMad.sendStatistics();
    }

    public void finishedLoad(String string) {
        
    }

    public void finishedNetwork() {
        
    }
}
