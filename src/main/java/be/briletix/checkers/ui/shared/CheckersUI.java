/*
 * Display calls the controller drives; it passes null lists to clear highlights.
 */
package be.briletix.checkers.ui.shared;

import be.briletix.checkers.model.board.Location;
import be.briletix.checkers.model.game.Move;

import java.util.List;

public interface CheckersUI {
    void showPiecesThatCanMove(List<Move> moves);

    void selectSquare(Location lastSelectedTile);

    void showMoveDestinations(List<Move> moves);

    void clearPieceSelection();

    void showMessage(String message);

    void updateDisplay();
}
