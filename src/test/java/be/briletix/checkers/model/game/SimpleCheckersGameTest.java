package be.briletix.checkers.model.game;

import static org.junit.Assert.assertEquals;

import be.briletix.checkers.model.CheckersGameFactory;
import be.briletix.checkers.model.board.Location;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class SimpleCheckersGameTest {

    private static Move move(int fromCol, int fromRow, int toCol, int toRow) {
        return new Move(new Location(fromCol, fromRow), new Location(toCol, toRow));
    }

    @Test
    public void newGameOffersRedItsSevenOpeningSteps() {
        CheckersGame game = CheckersGameFactory.get().createHumanVsHumanGame();
        game.start();

        List<Move> moves = game.getLegalMoves();

        assertEquals(7, moves.size());
        assertEquals(new HashSet<>(Arrays.asList(
                move(1, 5, 0, 4), move(1, 5, 2, 4), move(3, 5, 2, 4), move(3, 5, 4, 4),
                move(5, 5, 4, 4), move(5, 5, 6, 4), move(7, 5, 6, 4))), new HashSet<>(moves));
    }
}
