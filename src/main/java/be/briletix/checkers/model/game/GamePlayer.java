/*
 * Describes one side of the game: a display name, whether the computer plays it, and its checker
 * color. The factories build the four red or black, human or AI combinations, each one named after
 * its color.
 */
package be.briletix.checkers.model.game;

import be.briletix.checkers.model.board.CheckerColor;

public class GamePlayer {

    private String name;
    private boolean ai;
    private CheckerColor color;

    public static GamePlayer createRedHuman() {
        return new GamePlayer("RED", false, CheckerColor.RED);
    }

    public static GamePlayer createRedAI() {
        return new GamePlayer("RED", true, CheckerColor.RED);
    }

    public static GamePlayer createBlackHuman() {
        return new GamePlayer("BLACK", false, CheckerColor.BLACK);
    }

    public static GamePlayer createBlackAI() {
        return new GamePlayer("BLACK", true, CheckerColor.BLACK);
    }

    public GamePlayer(String name, boolean ai, CheckerColor color) {
        this.name = name;
        this.ai = ai;
        this.color = color;
    }

    public boolean isAi() {
        return ai;
    }

    public CheckerColor getColor() {
        return color;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Builds a new player with the same fields; SimpleCheckersGame.copy uses it, so the copied
     * game's players are distinct objects.
     */
    public GamePlayer copy() {
        return new GamePlayer(this.name, this.ai, this.color);
    }
}
