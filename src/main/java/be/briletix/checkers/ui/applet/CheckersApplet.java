/*
 * Applet front end that creates a game, builds its board panel on the Swing event thread, hands
 * both to a controller and turns mouse clicks into square coordinates for it. The order in init
 * matters: the panel must exist before the controller is built around it.
 */
package be.briletix.checkers.ui.applet;

import be.briletix.checkers.model.CheckersGameFactory;
import be.briletix.checkers.model.game.CheckersGame;
import be.briletix.checkers.ui.shared.CheckersController;
import be.briletix.checkers.ui.swing.CheckersPanel;

import java.applet.Applet;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

public class CheckersApplet extends Applet {

    private CheckersController controller;
    private CheckersPanel checkersPanel;

    @Override
    public void init() {
        CheckersGame game = CheckersGameFactory.get().createGame();
        createGUIonEDT(game);
        controller = new CheckersController(game, checkersPanel);
        controller.startGame();
        addMouseListener(new MouseListener());
    }

    private void createGUIonEDT(final CheckersGame game) {
        try {
            // invokeAndWait blocks init until createGUI has assigned checkersPanel; any failure is
            // only printed.
            SwingUtilities.invokeAndWait(new Runnable() {
                @Override
                public void run() {
                    createGUI(game);
                }
            });
        } catch (Exception ex) {
                ex.printStackTrace();
        }
    }

    private void createGUI(CheckersGame game) {
        // With a null layout the panel is placed by hand at its preferred size in the top-left
        // corner.
        setLayout(null);
        checkersPanel = new CheckersPanel(game.getBoard());
        Dimension preferredSize = checkersPanel.getPreferredSize();
        checkersPanel.setBounds(0, 0, preferredSize.width, preferredSize.height);
        add(checkersPanel);
    }

    private class MouseListener extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent event) {
            // Integer division maps pixels to squares; with a square size of 50, a click at x=130
            // becomes column 2.
            int x = event.getX() / checkersPanel.getSquareSize();
            int y = event.getY() / checkersPanel.getSquareSize();
            controller.click(x, y);
        }
    }
}
