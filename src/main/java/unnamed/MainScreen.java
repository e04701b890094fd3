/*
 * Shows a text table as a form: the entry under key 0 sets the title, and entries under keys 1, 2,
 * 3 and on are appended in order. Its Exit command calls the MIDlet class's static exit.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import valnelia.valnelia_2;

public class MainScreen extends Form implements CommandListener {
    private Command exitCommand;

    public MainScreen(valnelia_2 midlet) {
        super("");
        Hashtable texts = TextTableLoader.loadTable("/text.txt");
        setTitle((String)texts.get(new Short((short)0)));

        String text;
        // Stops at the first missing key, so with keys 1, 2 and 4, only two items appear.
        for (short key = 1; (text = (String)texts.get(new Short(key))) != null; key++) {
            append(text);
        }

        exitCommand = new Command("Exit", Command.EXIT, 1);
        addCommand(exitCommand);
        setCommandListener(this);
    }

    public void commandAction(Command c, Displayable d) {
        if (c == exitCommand) {
            valnelia_2.exit();
        }
    }
}
