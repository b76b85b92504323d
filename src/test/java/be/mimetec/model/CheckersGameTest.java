/*
 * Checks CheckersGame rules on an emptied board with red to move: captures are forced and may
 * continue with the same piece, kings step both ways, and a side with no move ends the game.
 */
package be.mimetec.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;

public class CheckersGameTest {

    private CheckersGame game;
    private CheckersMap map;

    @Before
    public void emptyBoardWithRedToMove() {
        game = new CheckersGame();
        game.startGame();
        map = game.getMap();
        map.removeAllPieces();
    }

    @Test
    public void captureTakesPrecedenceAndCanGoOnWithTheSamePiece() {
        map.setPiece(5, 5, Piece.RED);
        map.setPiece(1, 5, Piece.RED);
        map.setPiece(4, 4, Piece.BLACK);
        map.setPiece(4, 2, Piece.BLACK);

        assertEquals(Arrays.asList(new Move(5, 5, 3, 3)), game.getAllLegalMoves());
        // createLegalMove returns null for a step while a capture is available.
        assertNull(game.createLegalMove(new Location(1, 5), new Location(0, 4)));

        game.performMove(new Move(5, 5, 3, 3));

        assertTrue(game.mustJump());
        assertEquals(Piece.NONE, map.getPieceAt(4, 4));
        // Only the landing square's further jump, over (4,2) to (5,1), is offered.
        assertEquals(Arrays.asList(new Move(3, 3, 5, 1)), game.getLegalJumpsFrom(new Location(3, 3)));
    }

    @Test
    public void kingMovesBothWays() {
        map.setPiece(3, 3, Piece.RED_KING);
        map.setPiece(7, 7, Piece.BLACK);

        // The red king is offered all four diagonal steps, forward and backward.
        assertEquals(new HashSet<>(Arrays.asList(new Move(3, 3, 4, 2), new Move(3, 3, 2, 2),
                new Move(3, 3, 4, 4), new Move(3, 3, 2, 4))), new HashSet<>(game.getAllLegalMoves()));
    }

    @Test
    public void gameIsOverWhenTheSideToMoveHasNoMove() {
        map.setPiece(5, 5, Piece.RED);
        map.setPiece(4, 4, Piece.BLACK);
        assertFalse(game.isGameOver());

        game.performMove(new Move(5, 5, 3, 3));
        // Once black's only man is taken and the turn passes, black has no move, so the game is
        // over.
        game.endTurn();

        assertTrue(game.isGameOver());
    }
}
