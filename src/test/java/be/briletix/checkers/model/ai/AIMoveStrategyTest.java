/*
 * Checks the computer players against a game. Each strategy must return a move from the game's
 * legal-move list, and the three searching ones must agree where the best move depends on the
 * reply. A copy made in the middle of a capture must keep its moves and turn, and a shallow
 * negamax must still move when far behind.
 */
package be.briletix.checkers.model.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import be.briletix.checkers.model.CheckersGameFactory;
import be.briletix.checkers.model.ai.manual.SimpleAI;
import be.briletix.checkers.model.ai.minimax.MinMaxAlgorithm;
import be.briletix.checkers.model.ai.minimax.NegMaxAlgorithm;
import be.briletix.checkers.model.ai.random.RandomAIMoveStrategy;
import be.briletix.checkers.model.board.CheckersBoard;
import be.briletix.checkers.model.board.Location;
import be.briletix.checkers.model.board.Piece;
import be.briletix.checkers.model.game.CheckersGame;
import be.briletix.checkers.model.game.Move;
import be.briletix.checkers.model.game.MoveResult;
import be.briletix.checkers.model.game.SimpleCheckersGame;

import org.junit.Test;

public class AIMoveStrategyTest {

    /**
     * Asks the strategy for one move and fails, printing the move and the full list, when the game
     * would not accept it.
     */
    private static void assertLegalMove(CheckersGame game, AIMoveStrategy strategy) {
        Move move = strategy.createMove();
        assertTrue(move + " is not one of " + game.getLegalMoves(), game.getLegalMoves().contains(move));
    }

    /**
     * All three searches get the same position. The two tree searches look three plies deep, and
     * only MinMaxAlgorithm is built without an evaluator.
     */
    private static void assertEachSearchingStrategyPlays(Move expected, CheckersGame game) {
        BoardEvaluator evaluator = new CheckersBoardEvaluator();
        assertEquals(expected, new SimpleAI(game, evaluator).createMove());
        assertEquals(expected, new MinMaxAlgorithm(game, 3).createMove());
        assertEquals(expected, new NegMaxAlgorithm(game, evaluator, 3).createMove());
    }

    private static Move move(int fromCol, int fromRow, int toCol, int toRow) {
        return new Move(new Location(fromCol, fromRow), new Location(toCol, toRow));
    }

    /**
     * Starting the game sets up the board, which is then emptied, and the turn passes once so
     * black is to move. Callers place pieces afterwards on this same board object.
     */
    private static CheckersGame blackToMove(CheckersBoard board) {
        CheckersGame game = new SimpleCheckersGame(board);
        game.start();
        board.removeAllPieces();
        game.endTurn();
        return game;
    }

    @Test
    public void eachStrategyReturnsALegalMove() {
        // A new game gives red the first move, so every strategy is asked for one of red's opening
        // moves.
        CheckersGame game = CheckersGameFactory.get().createHumanVsAIGame();
        game.start();
        BoardEvaluator evaluator = new CheckersBoardEvaluator();

        assertLegalMove(game, new SimpleAI(game, evaluator));
        assertLegalMove(game, new MinMaxAlgorithm(game, 3));
        assertLegalMove(game, new NegMaxAlgorithm(game, evaluator, 3));
        assertLegalMove(game, new RandomAIMoveStrategy(game));
    }

    @Test
    public void searchingStrategiesWeighTheOpponentsBestReply() {
        // (0,1) takes both red men and wins; (2,1) takes one
        CheckersBoard board = new CheckersBoard(8, 8);
        CheckersGame game = blackToMove(board);
        board.setPiece(0, 1, Piece.BLACK_PION);
        board.setPiece(2, 1, Piece.BLACK_PION);
        board.setPiece(1, 2, Piece.RED_PION);
        board.setPiece(3, 4, Piece.RED_PION);
        // The expected answer is only the first leg of the double capture: (0,1) over (1,2) onto
        // (2,3).
        assertEachSearchingStrategyPlays(move(0, 1, 2, 3), game);

        // after the double capture of (0,1), red takes back two men; (2,1) takes one in safety
        board.setPiece(5, 6, Piece.RED_PION);
        board.setPiece(2, 5, Piece.BLACK_PION);
        board.setPiece(6, 7, Piece.BLACK_PION);
        // With these pieces added, the single capture from (2,1) over (1,2) onto (0,3) becomes the
        // answer.
        assertEachSearchingStrategyPlays(move(2, 1, 0, 3), game);

        // a step to (4,3) would be taken by red from (5,4)
        board = new CheckersBoard(8, 8);
        game = blackToMove(board);
        board.setPiece(3, 2, Piece.BLACK_PION);
        board.setPiece(5, 4, Piece.RED_PION);
        board.setPiece(0, 7, Piece.RED_PION);
        // The expected step goes to (2,3), away from the red man on (5,4).
        assertEachSearchingStrategyPlays(move(3, 2, 2, 3), game);
    }

    @Test
    public void copyInTheMiddleOfAMultipleCaptureKeepsItsMovesAndTurn() {
        CheckersBoard board = new CheckersBoard(8, 8);
        CheckersGame game = blackToMove(board);
        board.setPiece(2, 2, Piece.BLACK_PION);
        board.setPiece(3, 3, Piece.RED_PION);
        board.setPiece(5, 3, Piece.RED_PION);
        board.setPiece(0, 6, Piece.RED_PION);
        // Black takes (3,3) and lands on (4,4), from where (5,3) can still be taken, so the
        // capture is not finished.
        assertEquals(MoveResult.MUST_JUMP, game.performMove(move(2, 2, 4, 4)));

        CheckersGame copy = game.copy();

        assertEquals(game.getLegalMoves(), copy.getLegalMoves());
        assertEquals(game.getTurn(), copy.getTurn());
        // Both searches run on the original game while its capture is unfinished and must still
        // offer a legal move.
        assertLegalMove(game, new MinMaxAlgorithm(game, 3));
        assertLegalMove(game, new NegMaxAlgorithm(game, new CheckersBoardEvaluator(), 3));
        // After each game ends its turn, both must have the same colour to move, which shows the
        // copy carries the turn state.
        copy.endTurn();
        game.endTurn();
        assertEquals(game.getCurrentPlayer().getColor(), copy.getCurrentPlayer().getColor());
    }

    @Test
    public void negMaxMovesWhenFarBehind() {
        CheckersBoard board = new CheckersBoard(8, 8);
        CheckersGame game = blackToMove(board);
        board.setPiece(3, 1, Piece.BLACK_PION);
        for (int col = 0; col < 7; col++) {
            board.setPiece(col, 6 + (col % 2), Piece.RED_PION);
        }

        // A single black man faces seven red men on rows 6 and 7, and negamax at depth 1 must
        // still return a move.
        assertLegalMove(game, new NegMaxAlgorithm(game, new CheckersBoardEvaluator(), 1));
    }
}
