/*
 * Scores a game position from the side of a given color.
 */
package be.briletix.checkers.model.ai;

import be.briletix.checkers.model.board.CheckerColor;
import be.briletix.checkers.model.game.CheckersGame;

public interface BoardEvaluator {
    public int evaluate(CheckersGame checkersGame, CheckerColor color);
}
