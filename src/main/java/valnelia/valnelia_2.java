/*
 * MIDlet entry point that shows one lazily built MainScreen and keeps a static self-reference so
 * exit() can end the app.
 */
package valnelia;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.MainScreen;

public class valnelia_2 extends MIDlet 
{
    private static valnelia_2 instance;
    private MainScreen screen;

    public valnelia_2() 
    {
		screen = null;
	
        instance = this;
    }

    public void startApp() 
    {
		// startApp can run again after a pause, so the screen is built once and then reused.
		if (screen == null) {
			screen = new MainScreen(this);
		}

        Display.getDisplay(this).setCurrent(screen);
    }

    public void pauseApp() 
    { 
	
	}

    public void destroyApp(boolean unconditional) 
    {

	}

    public static void exit() 
    {
        // Requires a constructed instance; calling exit() a second time finds instance null.
        instance.destroyApp(true);
        instance.notifyDestroyed();
        instance = null;
    }
}
