/*
 * Hosts the game in an applet. init creates the game, builds the board panel on the Swing event
 * thread, connects a controller to both and starts the game. It then turns each mouse click into a
 * board square and passes it to the controller.
 */
package be.mimetec.ui.applet;

import be.mimetec.model.CheckersGame;
import be.mimetec.ui.shared.CheckersController;
import be.mimetec.ui.swing.CheckersPanel;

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
        // Null layout so the panel keeps the absolute bounds createGUI gives it.
        setLayout(null);

        final CheckersGame game = new CheckersGame();

        try {
            // invokeAndWait blocks until createGUI has run, so checkersPanel is set before the
            // controller is built with it. A failure is only printed, and setup then continues.
            SwingUtilities.invokeAndWait(new Runnable() {
                @Override
                public void run() {
                    createGUI(game);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        controller = new CheckersController(game, checkersPanel);

        controller.startGame();

        addMouseListener(new MouseListener());
    }

    private void createGUI(CheckersGame game) {
        checkersPanel = new CheckersPanel(game.getMap());
        Dimension preferredSize = checkersPanel.getPreferredSize();
        checkersPanel.setBounds(0, 0, preferredSize.width, preferredSize.height);
        add(checkersPanel);
    }

    private class MouseListener extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent event) {
            // Integer division maps pixels to squares: with 40-pixel squares, x 95 gives column 2.
            int col = event.getX() / checkersPanel.getSquareSize();
            int row = event.getY() / checkersPanel.getSquareSize();

            controller.selectTile(col, row);
        }
    }

}
