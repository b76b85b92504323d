/*
 * Exercises SimpleCheckersGame on an 8x8 board: the opening moves, forced and continued captures,
 * crowning, winning by taking the last piece, and a draw when the opponent cannot move. Apart from
 * the opening test, each test starts from an emptied board with red to move.
 */
package be.briletix.checkers.model.game;

import static org.junit.Assert.assertEquals;

import be.briletix.checkers.model.CheckersGameFactory;
import be.briletix.checkers.model.board.CheckersBoard;
import be.briletix.checkers.model.board.Location;
import be.briletix.checkers.model.board.Piece;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class SimpleCheckersGameTest {

    private final CheckersBoard board = new CheckersBoard(8, 8);
    private final SimpleCheckersGame game = new SimpleCheckersGame(board);

    @Before
    public void emptyBoardWithRedToMove() {
        game.start();
        board.removeAllPieces();
    }

    private static Move move(int fromCol, int fromRow, int toCol, int toRow) {
        return new Move(new Location(fromCol, fromRow), new Location(toCol, toRow));
    }

    @Test
    public void newGameOffersRedItsSevenOpeningSteps() {
        CheckersGame game = CheckersGameFactory.get().createHumanVsHumanGame();
        game.start();

        List<Move> moves = game.getLegalMoves();

        // Red's four men on row 5, at columns 1, 3, 5 and 7, each have two forward diagonals. The
        // man on (7,5) has no column 8, so the count is 4 x 2 - 1 = 7.
        assertEquals(7, moves.size());
        assertEquals(new HashSet<>(Arrays.asList(
                move(1, 5, 0, 4), move(1, 5, 2, 4), move(3, 5, 2, 4), move(3, 5, 4, 4),
                move(5, 5, 4, 4), move(5, 5, 6, 4), move(7, 5, 6, 4))), new HashSet<>(moves));
    }

    @Test
    public void captureIsForcedAndOneThatCanGoOnGivesMustJumpForThatPieceAlone() {
        board.setPiece(5, 5, Piece.RED_PION);
        board.setPiece(1, 5, Piece.RED_PION);
        board.setPiece(4, 4, Piece.BLACK_PION);
        board.setPiece(4, 2, Piece.BLACK_PION);
        // once (4,4) is taken, the man on (6,2) could capture backwards over (5,3)
        board.setPiece(6, 2, Piece.RED_PION);
        board.setPiece(5, 3, Piece.BLACK_PION);
        // Only the capture over (4,4) is offered, and steps such as (1,5) to (0,4) are left out.
        assertEquals(Arrays.asList(move(5, 5, 3, 3)), game.getLegalMoves());

        assertEquals(MoveResult.MUST_JUMP, game.performMove(move(5, 5, 3, 3)));
        // Only the man on (3,3) may go on, over (4,2) to (5,1). This holds even though (6,2) now
        // has its own capture over (5,3) onto the emptied (4,4).
        assertEquals(Arrays.asList(move(3, 3, 5, 1)), game.getLegalMoves());
    }

    @Test(expected = IllegalMoveException.class)
    public void stepWhileACaptureIsForcedIsIllegal() {
        board.setPiece(5, 5, Piece.RED_PION);
        board.setPiece(1, 5, Piece.RED_PION);
        board.setPiece(4, 4, Piece.BLACK_PION);

        game.performMove(move(1, 5, 0, 4));
    }

    @Test
    public void menAreCrownedOnTheFarRowForBothColours() {
        board.setPiece(1, 1, Piece.RED_PION);
        board.setPiece(6, 6, Piece.BLACK_PION);

        // Red men crown on row 0 and black men on row 7; the test calls endTurn itself to give
        // black the move.
        assertEquals(MoveResult.CROWNED, game.performMove(move(1, 1, 0, 0)));
        assertEquals(Piece.RED_KING, board.getPieceAt(0, 0));
        game.endTurn();
        assertEquals(MoveResult.CROWNED, game.performMove(move(6, 6, 7, 7)));
        assertEquals(Piece.BLACK_KING, board.getPieceAt(7, 7));
    }

    @Test
    public void kingThatCapturesOntoTheFarRowIsNotCrownedAgainAndGoesOn() {
        board.setPiece(2, 5, Piece.BLACK_KING);
        board.setPiece(3, 6, Piece.RED_PION);
        board.setPiece(5, 6, Piece.RED_PION);
        game.endTurn();

        // The king reaches row 7 by capturing and gets MUST_JUMP rather than CROWNED, because it
        // can go on over (5,6).
        assertEquals(MoveResult.MUST_JUMP, game.performMove(move(2, 5, 4, 7)));
        // Taking red's last man ends the game.
        assertEquals(MoveResult.GAME_OVER, game.performMove(move(4, 7, 6, 5)));
        assertEquals(GameState.GAME_OVER, game.getGameState());
    }

    @Test
    public void opponentWithoutAMoveMakesADraw() {
        board.setPiece(0, 0, Piece.BLACK_PION);
        board.setPiece(1, 1, Piece.RED_PION);
        board.setPiece(2, 2, Piece.RED_PION);
        board.setPiece(5, 5, Piece.RED_PION);

        // Black's man on (0,0) can only go to (1,1), which red holds, and cannot jump it because
        // (2,2) is taken. Red's step therefore leaves black with no move.
        assertEquals(MoveResult.DRAW, game.performMove(move(5, 5, 4, 4)));
        assertEquals(GameState.DRAW, game.getGameState());
    }
}
