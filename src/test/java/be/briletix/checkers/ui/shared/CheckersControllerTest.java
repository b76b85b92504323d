/*
 * Drives the controller by clicks, with black played by the computer. Clicks made on the
 * computer's turn must change nothing, and the computer must make exactly one legal move. A game
 * the computer wins must be announced through the panel.
 */
package be.briletix.checkers.ui.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import be.briletix.checkers.model.CheckersGameFactory;
import be.briletix.checkers.model.board.CheckersBoard;
import be.briletix.checkers.model.board.Piece;
import be.briletix.checkers.model.game.CheckersGame;
import be.briletix.checkers.model.game.GamePlayer;
import be.briletix.checkers.model.game.Move;
import be.briletix.checkers.model.game.SimpleCheckersGame;
import be.briletix.checkers.model.rules.DefaultCheckersRules;
import be.briletix.checkers.ui.swing.CheckersPanel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class CheckersControllerTest {

    /**
     * Polls every 50 ms, up to 100 times (about five seconds), then fails if the condition still
     * does not hold.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void computerAnswersRedWithALegalMoveAndIgnoresClicksMeanwhile() throws InterruptedException {
        CheckersGame game = CheckersGameFactory.get().createHumanVsAIGame();
        CheckersController controller = new CheckersController(game, new CheckersPanel(game.getBoard()));
        controller.startGame();

        controller.click(1, 5);
        controller.click(2, 4);
        // Black's legal moves are taken right after red's two clicks play (1,5) to (2,4).
        List<Move> blackMoves = game.getLegalMoves();
        String board = game.toString();
        controller.click(2, 2);
        controller.click(3, 3);
        // Clicks on (2,2) and (3,3) during the computer's turn must leave the board text
        // unchanged.
        assertEquals(board, game.toString());

        waitFor(() -> !game.getCurrentPlayer().isAi());
        int played = 0;
        // A black move counts as played when its origin is empty and its destination holds a black
        // piece, and exactly one may match.
        for (Move move : blackMoves) {
            if (!game.getBoard().hasPieceAt(move.getOrigin()) && game.getBoard().hasBlackPiece(move.getDestination())) {
                played++;
            }
        }
        assertEquals(1, played);
    }

    @Test
    public void computersWinningDoubleCaptureIsAnnounced() throws InterruptedException {
        CheckersBoard board = new CheckersBoard(8, 8) {
            @Override
            public void setupPieces() {
                setPiece(3, 2, Piece.RED_PION);
                setPiece(6, 5, Piece.RED_PION);
                setPiece(2, 1, Piece.BLACK_PION);
                setPiece(1, 0, Piece.BLACK_PION);
            }
        };
        CheckersGame game = new SimpleCheckersGame(board, GamePlayer.createRedHuman(), GamePlayer.createBlackAI());
        game.setCheckerRules(new DefaultCheckersRules(board));
        // The list is synchronized because the test thread polls it while messages may be added
        // from elsewhere.
        final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
        CheckersController controller = new CheckersController(game, new CheckersPanel(board) {
            @Override
            public void showMessage(String message) {
                messages.add(message);
            }
        });
        controller.startGame();

        // Red steps from (6,5) to (5,4). Black's man on (2,1) can then take (3,2) and (5,4) and
        // land on (6,5), which leaves red with nothing.
        controller.click(6, 5);
        controller.click(5, 4);

        waitFor(() -> !messages.isEmpty());
        assertEquals("Game Over, BLACK wins!", messages.get(0));
        assertEquals(Piece.BLACK_PION, board.getPieceAt(6, 5));
    }
}
