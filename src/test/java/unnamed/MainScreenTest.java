/*
 * Runs the MIDlet in a headless emulator and waits for a MainScreen to become current. It then
 * checks the screen's title and items against the raw text table, and checks that its Exit command
 * hands control back to the emulator's launcher. Name-ascending order keeps the exit test last,
 * since exiting ends the MIDlet both tests inspect.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainScreenTest {
    @BeforeClass
    public static void startProgram() {
        Headless.main(new String[] {"valnelia.valnelia_2"});
    }

    private static DisplayAccess mainScreenShown() throws InterruptedException {
        while (true) {
            try {
                DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
                if (display.getCurrent().getClass().getName().equals("unnamed.MainScreen")) {
                    return display;
                }
            } catch (NullPointerException notYet) {}
            Thread.sleep(10);
        }
    }

    @Test(timeout = 20000)
    public void startShowsTheTextTableInKeyOrder() throws Exception {
        Form form = (Form)mainScreenShown().getCurrent();
        BufferedReader lines = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("/text.txt")));
        // Resource lines read key|text, so line i+1 must match item i, and the final null means no
        // lines remain beyond the items.
        assertEquals(lines.readLine(), "0|" + form.getTitle());
        for (int i = 0; i < form.size(); i++) {
            assertEquals(lines.readLine(), (i + 1) + "|" + ((StringItem)form.get(i)).getText());
        }
        assertEquals(null, lines.readLine());
    }

    @Test(timeout = 20000)
    public void thenExitEndsTheMIDlet() throws Exception {
        DisplayAccess display = mainScreenShown();
        // getCommands is reached by reflection with access checks turned off, and element 0 is
        // taken as the Exit command.
        Method commands = Displayable.class.getDeclaredMethod("getCommands", new Class[0]);
        commands.setAccessible(true);
        Command exit = (Command)((Vector)commands.invoke(display.getCurrent(), new Object[0])).elementAt(0);
        assertEquals(Command.EXIT, exit.getCommandType());
        display.commandAction(exit, display.getCurrent());
        // Exit counts as done once the launcher is the current MIDlet again.
        while (!MIDletBridge.getCurrentMIDlet().getClass().getName().equals("org.microemu.app.launcher.Launcher")) {
            Thread.sleep(10);
        }
    }
}
