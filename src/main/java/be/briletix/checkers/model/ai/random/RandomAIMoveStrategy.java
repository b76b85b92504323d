/*
 * Chooses the game's next move at random among its current legal moves.
 */
package be.briletix.checkers.model.ai.random;

import be.briletix.checkers.model.ai.AIMoveStrategy;
import be.briletix.checkers.model.game.CheckersGame;
import be.briletix.checkers.model.game.Move;

import java.util.List;

public class RandomAIMoveStrategy implements AIMoveStrategy {

    private CheckersGame game;

    public RandomAIMoveStrategy(CheckersGame game) {
        super();
        this.game = game;
    }

    @Override
    public Move createMove() {
        List<Move> legalMoves = game.getLegalMoves();
        if (!legalMoves.isEmpty()) {
            // Math.random() is below 1, so with size 3 a value of 0.7 gives 2.1, cast to index 2.
            return legalMoves.get((int) (Math.random() * legalMoves.size()));
        }
        return null;
    }

}
