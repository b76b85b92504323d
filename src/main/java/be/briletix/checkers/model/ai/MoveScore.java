/*
 * Pairs a Move with an integer score in an immutable holder, letting a move search return a
 * candidate with its value.
 */
package be.briletix.checkers.model.ai;

import be.briletix.checkers.model.game.Move;

public class MoveScore {

    private final Move move;
    private final int score;

    public MoveScore(Move move, int score) {
        this.move = move;
        this.score = score;
    }

    public Move getMove() {
        return move;
    }

    public int getScore() {
        return score;
    }
}
