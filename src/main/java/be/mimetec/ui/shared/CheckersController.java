/*
 * Turns board clicks into moves and tells the UI what to highlight. It keeps the current legal
 * moves and the selected square, and asks the game to build, check and perform moves. A click on a
 * piece that can move selects it, and a second click on it deselects it. A click elsewhere tries a
 * move from the selected square. After a move, if the game requires another jump, the landing
 * square stays selected and only jumps from it count as legal; otherwise the turn ends. startGame
 * must run before selectTile, because selectTile reads legalMoves.
 */
package be.mimetec.ui.shared;

import be.mimetec.model.CheckersGame;
import be.mimetec.model.CheckersMap;
import be.mimetec.model.Location;
import be.mimetec.model.Move;

import java.util.List;

import javax.swing.JOptionPane;

public class CheckersController {

    private final CheckersGame game;
    private final CheckersMap map;
    private final CheckersUI checkersPanel;
    /**
     * Origin of the pending move, or null when nothing is selected.
     */
    private Location lastSelectedTile;
    /**
     * Moves the player may make now; during a multi-jump, only the jumps from the landing square.
     */
    private List<Move> legalMoves;

    public CheckersController(CheckersGame game, CheckersUI checkersPanel) {
        this.game = game;
        this.map = game.getMap();
        this.checkersPanel = checkersPanel;
    }

    public void startGame() {
        game.startGame();
        legalMoves = game.getAllLegalMoves();
        checkersPanel.showPiecesThatCanMove(legalMoves);
    }

    public void selectTile(int col, int row) {
        // An empty legal move list means the game is over, so a click only shows a dialog.
        if (legalMoves.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Game Over");
        } else {
            Location selectedTile = new Location(col, row);
            if (!map.isWithinMapBounds(selectedTile)) {
                return;
            }

            // Only the origin of a legal move can be selected, and clicking the selected square
            // again toggles it off.
            if (map.hasPieceAt(col, row) && isValidMoveOrigin(selectedTile)) {
                if(selectedTile.equals(lastSelectedTile)) {
                    deselect();
                } else {
                    select(selectedTile);
                }
            } else {
                if (lastSelectedTile == null) {
                    System.err.println("Select a piece...");
                } else {
                    // The move is matched against legalMoves with equals, so an illegal target
                    // just clears the selection.
                    Move move = game.createLegalMove(lastSelectedTile, selectedTile);
                    if (legalMoves.contains(move)) {
                        move(move);
                        Location moveDestination = move.getDestination();
                        // Keeps the jumping piece selected and limits the next click to its
                        // further jumps.
                        if(game.mustJump()) {
                            select(moveDestination);
                            legalMoves = game.getLegalJumpsFrom(moveDestination);
                        } else {
                            endTurn();
                        }
                    } else {
                        deselect();
                    }
                }
            }
        }
    }

    private void select(Location location) {
        lastSelectedTile = location;
        checkersPanel.selectSquare(lastSelectedTile);
        // Hides the movable-piece outlines while a piece is selected.
        checkersPanel.showPiecesThatCanMove(null);
        checkersPanel.showMoveDestinations(game.getAllLegalMovesFrom(lastSelectedTile));
        System.out.println("selected " + lastSelectedTile);
    }

    private void deselect() {
        lastSelectedTile = null;
        checkersPanel.clearPieceSelection();
        checkersPanel.showMoveDestinations(null);
        checkersPanel.showPiecesThatCanMove(game.getAllLegalMoves());
    }

    private void move(Move move) {
        game.performMove(move);
        System.out.println("moved " + move);
    }

    private void endTurn() {
        game.endTurn();
        highlightPiecesThatCanMove();
        autoSelect();
        if(game.getAllLegalMoves().isEmpty()) {
            System.out.println("This game has ended.");
        }
    }

    private void highlightPiecesThatCanMove() {
        legalMoves = game.getAllLegalMoves();
        game.printMoves();
        checkersPanel.showMoveDestinations(null);
        checkersPanel.showPiecesThatCanMove(legalMoves);
        checkersPanel.clearPieceSelection();
    }

    private void autoSelect() {
        if(!legalMoves.isEmpty()) {
            Location location = findSingleMoveStartLocation();
            if (location != null) {
                select(location);
            }
        }
    }

    /**
     * Returns the common origin when every legal move starts on one square, else null. For
     * example, moves from (2,5) to (1,4) and to (3,4) give (2,5). legalMoves must not be empty,
     * and autoSelect checks this.
     */
    private Location findSingleMoveStartLocation() {
        boolean sameMoveStartLocations = true;
        Location firstLocation = legalMoves.get(0).getOrigin();
        for (Move move : legalMoves) {
            if (!move.getOrigin().equals(firstLocation)) {
                sameMoveStartLocations = false;
            }
        }
        return sameMoveStartLocations ? firstLocation : null;
    }

    private boolean isValidMoveOrigin(Location selectedTile) {
        for (Move move : legalMoves) {
            if (move.getOrigin().equals(selectedTile)) {
                return true;
            }
        }
        return false;
    }
}
