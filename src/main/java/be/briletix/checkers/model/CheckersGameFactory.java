/*
 * Builds ready-to-play checkers games on an 8 by 8 board through one shared factory instance
 * returned by get(). Each game gets its own fresh board, a red human player, a black player that
 * is either human or AI, and rule checking bound to that board.
 */
package be.briletix.checkers.model;

import be.briletix.checkers.model.board.CheckersBoard;
import be.briletix.checkers.model.game.CheckersGame;
import be.briletix.checkers.model.game.GamePlayer;
import be.briletix.checkers.model.game.SimpleCheckersGame;
import be.briletix.checkers.model.rules.DefaultCheckersRules;

public class CheckersGameFactory {
    private static final CheckersGameFactory instance;

    static {
        instance = new CheckersGameFactory();
    }

    private CheckersGameFactory() {
    }

    public static CheckersGameFactory get() {
        return instance;
    }

    /**
     * The default game is human against AI.
     */
    public CheckersGame createGame() {
        return createHumanVsAIGame();
    }

    public CheckersGame createHumanVsHumanGame() {
        CheckersBoard board = new CheckersBoard(8, 8);
        CheckersGame game = new SimpleCheckersGame(board, GamePlayer.createRedHuman(), GamePlayer.createBlackHuman());
        // The rules get the same board instance that the game holds, so rule checks see the moves
        // the game makes.
        game.setCheckerRules(new DefaultCheckersRules(board));
        return game;
    }

    public CheckersGame createHumanVsAIGame() {
        CheckersBoard board = new CheckersBoard(8, 8);
        CheckersGame game = new SimpleCheckersGame(board, GamePlayer.createRedHuman(), GamePlayer.createBlackAI());
        game.setCheckerRules(new DefaultCheckersRules(board));
        return game;
    }
}
