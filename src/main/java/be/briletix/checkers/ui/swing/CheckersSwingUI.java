/*
 * Opens the Swing checkers window for a human-vs-AI game and turns mouse releases into board
 * squares for the controller. The constructor creates the game, panel and controller, starts the
 * game, then shows the frame and listens for mouse events on it.
 */
package be.briletix.checkers.ui.swing;

import be.briletix.checkers.model.CheckersGameFactory;
import be.briletix.checkers.model.game.CheckersGame;
import be.briletix.checkers.ui.shared.CheckersController;

import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;

public class CheckersSwingUI extends MouseAdapter {

    private CheckersController controller;
    private final Insets frameInsets;
    private CheckersPanel checkersPanel;

    public CheckersSwingUI() {
        JFrame frame = new JFrame("Checkers");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        CheckersGame game = CheckersGameFactory.get().createHumanVsAIGame();
        checkersPanel = new CheckersPanel(game.getBoard());
        controller = new CheckersController(game, checkersPanel);
        controller.startGame();
        frame.setContentPane(checkersPanel);
        frame.setResizable(false);
        frame.pack();
        frame.setVisible(true);
        frame.addMouseListener(this);
        frame.setLocationRelativeTo(null);
        // Read after the frame is packed and visible, when its decorations have their size.
        frameInsets = frame.getInsets();
    }

    public void mouseReleased(MouseEvent event) {
        // The listener sits on the frame, so coordinates include the title bar and border; with a
        // top inset of 30 and y = 115, the row is (115 - 30) / 40 = 2.
        int col = (event.getX() - frameInsets.left)  / checkersPanel.getSquareSize();
        int row = (event.getY() - frameInsets.top)  / checkersPanel.getSquareSize();
        controller.click(col, row);
    }

    public static void main(String[] args) {
        new CheckersSwingUI();
    }
}
