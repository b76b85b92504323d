/*
 * Display calls the controller makes to highlight movable pieces, the selected square and its
 * destinations. It passes null to hide a highlight.
 */
package be.mimetec.ui.shared;

import be.mimetec.model.Location;
import be.mimetec.model.Move;

import java.util.List;

public interface CheckersUI {

    void showPiecesThatCanMove(List<Move> validPieces);

    void selectSquare(Location selectedLocation);

    void showMoveDestinations(List<Move> validDestinations);

    void clearPieceSelection();
}
