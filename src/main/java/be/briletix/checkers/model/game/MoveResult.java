/*
 * Outcome of one move, telling the caller what follows it.
 */
package be.briletix.checkers.model.game;

public enum MoveResult {
    GAME_OVER,
    DRAW,
    CROWNED,
    MUST_JUMP,
    CONTINUE,
}
