/*
 * Phase of a game; both GAME_OVER and DRAW count as over.
 */
package be.briletix.checkers.model.game;

public enum GameState {
    PLAYING,
    GAME_OVER,
    DRAW
}
