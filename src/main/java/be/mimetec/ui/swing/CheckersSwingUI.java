/*
 * Runs the game in its own window. The constructor builds the game, the board panel and a
 * controller, starts the game, and shows a fixed-size frame around the panel. It listens for mouse
 * releases on the frame, turns each one into a board square and passes it to the controller.
 */
package be.mimetec.ui.swing;

import be.mimetec.model.CheckersGame;
import be.mimetec.ui.shared.CheckersController;

import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class CheckersSwingUI extends MouseAdapter {

    private CheckersController controller;
    private final Insets frameInsets;
    private CheckersPanel checkersPanel;

    public CheckersSwingUI() {
        final JFrame frame = new JFrame("Checkers");
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

        CheckersGame game = new CheckersGame();

        checkersPanel = new CheckersPanel(game.getMap());
        controller = new CheckersController(game, checkersPanel);

        controller.startGame();

        frame.setContentPane(checkersPanel);
        frame.setResizable(false);
        frame.pack();
        frame.setVisible(true);

        // The listener sits on the frame, not the panel, so event coordinates include the frame
        // border and title bar.
        frame.addMouseListener(this);
        frame.setLocationRelativeTo(null);

        // Read after pack and setVisible, when the frame has its real border; mouseReleased
        // subtracts these insets.
        this.frameInsets = frame.getInsets();
    }

    @Override
    public void mouseReleased(MouseEvent event) {
        // With a left inset of 8, x 95 gives (95 - 8) / 40 = column 2.
        int col = (event.getX() - frameInsets.left) / checkersPanel.getSquareSize();
        int row = (event.getY() - frameInsets.top) / checkersPanel.getSquareSize();

        controller.selectTile(col, row);
    }

    public static void main(String[] args) {
        new CheckersSwingUI();
    }
}
