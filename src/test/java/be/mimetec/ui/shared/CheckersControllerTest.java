/*
 * Plays short games through the controller's tile selection. In one, each side steps and then red
 * captures. In the other, a crowning capture hands the move to black.
 */
package be.mimetec.ui.shared;

import static org.junit.Assert.assertEquals;

import be.mimetec.model.CheckersGame;
import be.mimetec.model.CheckersMap;
import be.mimetec.model.Piece;
import be.mimetec.ui.swing.CheckersPanel;

import org.junit.Test;

public class CheckersControllerTest {

    /**
     * Builds the panel on the game's map and starts the game before any tile is selected.
     */
    private static CheckersController start(CheckersGame game) {
        CheckersController controller = new CheckersController(game, new CheckersPanel(game.getMap()));
        controller.startGame();
        return controller;
    }

    @Test
    public void playsAStepEachThenRedsCapture() {
        CheckersGame game = new CheckersGame();
        CheckersController controller = start(game);

        // Red steps from (5,5) to (4,4) and black from (2,2) to (3,3), so red's man can take it by
        // landing on (2,2).
        controller.selectTile(5, 5);
        controller.selectTile(4, 4);
        controller.selectTile(2, 2);
        controller.selectTile(3, 3);
        // red's only capture is selected for it, so one click on the landing square captures
        controller.selectTile(2, 2);

        CheckersMap map = game.getMap();
        assertEquals(Piece.NONE, map.getPieceAt(5, 5));
        assertEquals(Piece.NONE, map.getPieceAt(4, 4));
        assertEquals(Piece.NONE, map.getPieceAt(3, 3));
        assertEquals(Piece.RED, map.getPieceAt(2, 2));
    }

    @Test
    public void crowningCaptureHandsTheTurnOver() {
        CheckersGame game = new CheckersGame(new CheckersMap(8, 8) {
            @Override
            public void setupPieces() {
                // Red's man can take (4,1) and land on (3,0), red's far row; from there (2,1)
                // could be taken onto (1,2).
                setPiece(5, 2, Piece.RED);
                setPiece(4, 1, Piece.BLACK);
                setPiece(2, 1, Piece.BLACK);
            }
        });
        CheckersController controller = start(game);

        controller.selectTile(5, 2);
        controller.selectTile(3, 0);
        // black's only piece is selected for it; the new king may not capture on to (1,2)
        controller.selectTile(1, 2);

        CheckersMap map = game.getMap();
        assertEquals(Piece.RED_KING, map.getPieceAt(3, 0));
        assertEquals(Piece.NONE, map.getPieceAt(4, 1));
        // Black's man moved from (2,1) to (1,2), so the crowning ended red's capture.
        assertEquals(Piece.BLACK, map.getPieceAt(1, 2));
    }
}
