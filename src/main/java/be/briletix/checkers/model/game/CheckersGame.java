/*
 * Defines a turn-based checkers game: start it, ask for legal moves, perform one, then end the
 * turn to pass play to the other side. It also reports the board, the rules, the current player,
 * the turn count and the game state.
 */
package be.briletix.checkers.model.game;

import be.briletix.checkers.model.board.Board;
import be.briletix.checkers.model.board.CheckerColor;
import be.briletix.checkers.model.board.Location;
import be.briletix.checkers.model.rules.CheckersRules;

import java.util.List;

public interface CheckersGame {

    void setCheckerRules(CheckersRules rules);

    void start();

    List<Move> getLegalMoves();

    List<Move> getLegalMoves(CheckerColor color);

    List<Move> getLegalMovesFrom(Location location);

    MoveResult performMove(Move move);

    GameState getGameState();

    boolean isGameOver();

    Board getBoard();

    GamePlayer getCurrentPlayer();

    void endTurn();

    CheckersRules getRules();

    int getTurn();

    CheckersGame copy();
}
