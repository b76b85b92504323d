/*
 * Rule queries a game asks for one color: which simple moves and jumps are legal, whether a piece
 * may be crowned or jump again, and whether play has ended.
 */
package be.briletix.checkers.model.rules;

import be.briletix.checkers.model.board.CheckerColor;
import be.briletix.checkers.model.board.Location;
import be.briletix.checkers.model.game.Move;

import java.util.List;

public interface CheckersRules {
    
    public void setForcedMultiJump(boolean forced);

    public List<Move> getAllLegalMoves(CheckerColor of);

    public List<Move> getAllLegalMovesFrom(CheckerColor of, Location from);

    public boolean isLegalMove(CheckerColor of, Move move);

    public boolean canUpgradeToKing(Location location);

    public boolean canMakeMultiJump(CheckerColor of, Move move);

    public boolean isGameOver(CheckerColor of);

    public boolean isDraw(CheckerColor of);
    
}
