/*
 * Example applet host: stands in for the browser or applet viewer that no longer exists. It makes
 * the applet named by its first argument, gives it the 320x320 that a page's applet tag would,
 * calls init() off the event thread as a browser does, shows it in a window and calls start().
 * Closing the window ends the program.
 *
 *   java -cp target/classes examples/AppletHost.java be.mimetec.ui.applet.CheckersApplet
 */
import java.applet.Applet;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

@SuppressWarnings("removal")
public class AppletHost {

    public static void main(String[] args) throws Exception {
        final Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        applet.setPreferredSize(new Dimension(320, 320));
        applet.setSize(320, 320);
        applet.init();

        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                JFrame frame = new JFrame(args[0]);
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.add(applet);
                frame.setResizable(false);
                frame.pack();
                frame.setLocationRelativeTo(null);
                frame.setVisible(true);
            }
        });
        applet.start();
    }
}
