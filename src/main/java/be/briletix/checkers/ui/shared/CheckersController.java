/*
 * Turns board clicks into moves on a CheckersGame and mirrors the game's state on a CheckersUI. A
 * human click goes through selectTile, which either selects or deselects a starting square or,
 * with a piece already chosen, tries the move from that square to the clicked one. After each
 * move, the MoveResult decides whether the same piece keeps jumping or the turn ends. Ending a
 * turn hands play to the AI or auto-selects the human's only movable piece. The selected square
 * and a cached legal-move list are kept between calls.
 */
package be.briletix.checkers.ui.shared;

import be.briletix.checkers.model.ai.CheckersAI;
import be.briletix.checkers.model.board.Location;
import be.briletix.checkers.model.game.CheckersGame;
import be.briletix.checkers.model.game.GameState;
import be.briletix.checkers.model.game.Move;
import be.briletix.checkers.model.game.MoveResult;

import java.util.List;

public class CheckersController {

    private final CheckersGame game;
    private final CheckersUI checkersPanel;
    /**
     * Origin square the human has picked, or null when nothing is selected; movePiece pairs it
     * with the next clicked square.
     */
    private Location lastSelectedTile;
    /**
     * Cached legal moves for the current player, reloaded on each click and at turn end, and
     * narrowed to one piece's moves during a multi-jump.
     */
    private List<Move> legalMoves;
    private CheckersAI ai;

    public CheckersController(CheckersGame game, CheckersUI checkersPanel) {
        this.game = game;
        this.checkersPanel = checkersPanel;
        this.ai = new CheckersAI(game, this);
    }

    public void startGame() {
        game.start();
        legalMoves = game.getLegalMoves();
        checkersPanel.showPiecesThatCanMove(legalMoves);
    }

    public void click(int col, int row) {
        // Clicks made during the AI's turn are dropped.
        if (!game.getCurrentPlayer().isAi()) {
            selectTile(col, row);
        }
    }

    /**
     * A click on any square that starts a legal move always selects or toggles, even with another
     * piece selected; only other squares are tried as destinations. An empty move list means the
     * current player cannot move and is reported as game over.
     */
    public void selectTile(int col, int row) {
        legalMoves = game.getLegalMoves();

        if (legalMoves.isEmpty()) {
            checkersPanel.showMessage("This Game is over");
            return;
        }

        Location location = new Location(col, row);
        if (isValidMoveOrigin(location)) {
            selectPiece(location);
        } else if (lastSelectedTile == null) {
            // With nothing selected, a click on a square that starts no move only logs.
            System.err.println("Select a piece...");
        } else {
            printMoves(legalMoves);
            movePiece(location);
        }
    }

    /**
     * Linear scan using Location.equals; true as soon as one legal move starts at the given
     * square.
     */
    private boolean isValidMoveOrigin(Location location) {
        for (Move move : legalMoves) {
            if (move.getOrigin().equals(location))
                return true;
        }
        return false;
    }

    private void selectPiece(Location location) {
        // Clicking the already selected piece again toggles the selection off.
        if (location.equals(lastSelectedTile)) {
            deselect();
        } else {
            select(location);
        }
    }

    /**
     * The parameter shadows the field; movable-piece outlines are hidden so only this piece's
     * destinations are shown.
     */
    private void select(Location lastSelectedTile) {
        this.lastSelectedTile = lastSelectedTile;
        checkersPanel.selectSquare(lastSelectedTile);
        checkersPanel.showPiecesThatCanMove(null);
        checkersPanel.showMoveDestinations(game.getLegalMovesFrom(lastSelectedTile));
        System.out.println("selected " + lastSelectedTile);
    }

    private void deselect() {
        System.out.println("Deselect");
        lastSelectedTile = null;
        checkersPanel.clearPieceSelection();
        checkersPanel.showMoveDestinations(null);
        checkersPanel.showPiecesThatCanMove(game.getLegalMoves());
    }

    private void movePiece(Location location) {
        // The candidate is matched against the list with contains, so Move.equals decides
        // legality; with (2,5) selected and (3,4) clicked the move is (2,5)->(3,4), and if it is
        // not listed the selection is simply dropped.
        Move move = new Move(lastSelectedTile, location);
        if (legalMoves.contains(move)) {
            MoveResult result = move(move);
            System.out.print(game.toString());
            // MUST_JUMP means the moved piece has another capture, so the turn stays open.
            if (result == MoveResult.MUST_JUMP) {
                selectMultiJumpPiece(move);
            } else {
                endTurn();
            }
        } else {
            deselect();
        }
        // Runs for legal and illegal moves alike.
        checkersPanel.updateDisplay();
    }

    /**
     * Narrows the cache to the jumping piece's moves; the AI finishes its jumps at once, while a
     * human gets the piece reselected at its landing square.
     */
    private void selectMultiJumpPiece(Move move) {
        Location destination = move.getDestination();
        legalMoves = game.getLegalMovesFrom(destination);
        if (game.getCurrentPlayer().isAi()) {
            keepOnJumping(game);
            endTurn();
        } else {
            select(destination);
        }
    }

    /**
     * Always performs the first entry of game.getLegalMoves() until the result is no longer
     * MUST_JUMP, making no choice among alternatives.
     */
    private void keepOnJumping(CheckersGame game) {
        MoveResult result = MoveResult.MUST_JUMP;
        while (result == MoveResult.MUST_JUMP) {
            result = game.performMove(game.getLegalMoves().get(0));
        }
    }

    private MoveResult move(Move move) {
        MoveResult result = game.performMove(move);
        System.out.println("moved " + move + " result=" + result);
        return result;
    }

    private void endTurn() {
        System.out.println("End turn");
        // Game over and draw are checked before game.endTurn, so the current player is not
        // switched and the win message names the player who just moved.
        if (game.getGameState() == GameState.GAME_OVER) {
            checkersPanel.showMessage("Game Over, " + game.getCurrentPlayer() + " wins!");
            System.out.println("GAME OVER");
        } else if (game.getGameState() == GameState.DRAW) {
            checkersPanel.showMessage("The game is a DRAW!");
            System.out.println("DRAW");
        } else {
            game.endTurn();
            legalMoves = game.getLegalMoves();
            highlightPiecesThatCanMove();
            if (game.getCurrentPlayer().isAi()) {
                System.out.println("AI MOVE:");
                ai.move();
            } else {
                System.out.println("SELECT:");
                autoSelect();
            }
        }
    }

    private void highlightPiecesThatCanMove() {
        checkersPanel.showMoveDestinations(null);
        checkersPanel.showPiecesThatCanMove(legalMoves);
        checkersPanel.clearPieceSelection();
    }

    private void printMoves(List<Move> list) {
        for (int index = 0; index < list.size(); index++) {
            System.out.println((index + 1) + ". -> " + list.get(index));
        }
    }

    private void autoSelect() {
        // The empty check guards the get(0) inside findSingleMoveStartLocation.
        if (!legalMoves.isEmpty()) {
            Location location = findSingleMoveStartLocation();
            if (location != null) {
                select(location);
            }
        }
    }

    /**
     * Returns the shared origin only when every legal move starts on one square, else null; moves
     * (1,2)->(2,3) and (1,2)->(0,3) give (1,2), and adding (3,2)->(4,3) gives null.
     */
    private Location findSingleMoveStartLocation() {
        boolean allSameOrigin = true;
        Location origin = legalMoves.get(0).getOrigin();
        for (Move move : legalMoves) {
            if (!move.getOrigin().equals(origin)) {
                allSameOrigin = false;
            }
        }
        if (allSameOrigin) {
            return origin;
        }
        return null;
    }

}
