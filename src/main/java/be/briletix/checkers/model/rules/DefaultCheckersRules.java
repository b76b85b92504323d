/*
 * Computes legal checkers moves directly from the shared board, keeping no state besides the
 * forcedMultiJump flag. Steps and jumps are generated per piece by direction: red pieces use the
 * two northern diagonals, black the two southern, kings all four. Whenever any jump exists, the
 * jump list replaces the simple-move list, so captures are compulsory, and isLegalMove checks
 * membership in that result. The end-of-game queries look at the opponent: no pieces left means
 * game over, no legal moves means draw.
 */
package be.briletix.checkers.model.rules;

import be.briletix.checkers.model.board.Board;
import be.briletix.checkers.model.board.CheckerColor;
import be.briletix.checkers.model.board.CheckersBoard;
import be.briletix.checkers.model.board.Direction;
import be.briletix.checkers.model.board.Location;
import be.briletix.checkers.model.game.Move;

import java.util.ArrayList;
import java.util.List;

public class DefaultCheckersRules implements CheckersRules {
    
    private final Board board;

    /**
     * Passed as allDirections to every jump search from the color-wide and per-square queries, so
     * a true value lets men capture backwards too; it starts as false.
     */
    private boolean forcedMultiJump;

    public DefaultCheckersRules(Board board) {
        this.board = board;
    }
    
    @Override
    public void setForcedMultiJump(boolean forcedMultiJump) {
        this.forcedMultiJump = forcedMultiJump;
    }

    @Override
    public List<Move> getAllLegalMoves(CheckerColor of) {
        List<Move> legalMoves = getLegalMoves(of);
        List<Move> legalJumps = getLegalJumps(of);

        // Capture is compulsory: one available jump anywhere hides every simple move for this
        // color.
        if(legalJumps.isEmpty()) {
            return legalMoves;
        } else {
            return legalJumps;
        }
    }

    private List<Move> getLegalMoves(CheckerColor checkerColor) {
        List<Move> moves = new ArrayList<>();
        // Concatenates per-piece steps in the board's piece order; an empty result means the color
        // cannot step anywhere.
        for (Location location : board.getPieceLocations(checkerColor)) {
            List<Move> movesFromLocation = getLegalMovesFrom(location);
            if (!movesFromLocation.isEmpty()) {
                moves.addAll(movesFromLocation);
            }
        }
        return moves;
    }

    private List<Move> getLegalMovesFrom(Location location) {
        List<Move> moves = new ArrayList<>(4);
        // A king passes both color checks below, so it can get up to four steps, while a man gets
        // at most two.
        boolean isKing = board.hasKingAt(location);

        if (board.hasRedPiece(location) || isKing) {
            boolean canMoveNE = canMoveInDirection(location, Direction.NORTHEAST);
            boolean canMoveNW = canMoveInDirection(location, Direction.NORTHWEST);
            
            if (canMoveNE) {
                Location relativeLocation = CheckersBoard.getRelativeLocation(location, Direction.NORTHEAST);
                moves.add(new Move(location, relativeLocation));
            }
            
            if (canMoveNW) {
                Location relativeLocation = CheckersBoard.getRelativeLocation(location, Direction.NORTHWEST);
                moves.add(new Move(location, relativeLocation));
            }
        }
        if (board.hasBlackPiece(location) || isKing) {
            boolean canMoveSE = canMoveInDirection(location, Direction.SOUTHEAST);
            boolean canMoveSW = canMoveInDirection(location, Direction.SOUTHWEST);
            
            if (canMoveSE) {
                Location relativeLocation = CheckersBoard.getRelativeLocation(location, Direction.SOUTHEAST);
                moves.add(new Move(location, relativeLocation));
            }
            
            if (canMoveSW) {
                Location relativeLocation = CheckersBoard.getRelativeLocation(location, Direction.SOUTHWEST);
                moves.add(new Move(location, relativeLocation));
            }
        }
        return moves;
    }

    /**
     * A step is possible only onto an on-board square holding no piece of either color.
     */
    private boolean canMoveInDirection(Location location, Direction direction) {
        Location relativeLocation = CheckersBoard.getRelativeLocation(location, direction);
        boolean onBoard = board.isWithinBounds(relativeLocation);
        boolean isEmpty = !board.hasPieceAt(relativeLocation);

        return onBoard && isEmpty;
    }

    @Override
    public boolean isLegalMove(CheckerColor of, Move move) {
        // Relies on Move equality; because jumps override steps, a step is rejected whenever any
        // piece of this color can jump.
        return getAllLegalMoves(of).contains(move);
    }

    @Override
    public List<Move> getAllLegalMovesFrom(CheckerColor of, Location from) {
        // Unlike getAllLegalMoves, only this square's jumps are weighed, so a piece without a
        // capture still gets its steps here even if another piece of the same color could jump.
        List<Move> legalMoves = getLegalMovesFrom(from);
        List<Move> legalJumps = getLegalJumpsFrom(of, from, forcedMultiJump);

        if(legalJumps.isEmpty()) {
            return legalMoves;
        } else {
            return legalJumps;
        }
    }

    private List<Move> getLegalJumps(CheckerColor checkerColor) {
        List<Move> jumps = new ArrayList<>();

        for (Location location : board.getPieceLocations(checkerColor)) {
            jumps.addAll(getLegalJumpsFrom(checkerColor, location, forcedMultiJump));
        }
        return jumps;
    }

    // when allDirections is set, jumps are allowed in all four directions regardless of piece type
    private List<Move> getLegalJumpsFrom(CheckerColor checkerColor, Location location, boolean allDirections) {
        List<Move> jumps = new ArrayList<>(4);
        boolean isKing = board.hasKingAt(location);

        // Each diagonal pair is searched only if the piece's color, king status or allDirections
        // allows it; a king still yields each jump once because the two blocks cover different
        // directions.
        if (board.hasRedPiece(location) || isKing || allDirections) {
            boolean jumpableNE = canJumpInDirection(checkerColor, location, Direction.NORTHEAST);
            boolean jumpableNW = canJumpInDirection(checkerColor, location, Direction.NORTHWEST);
            
            if (jumpableNE) {
                Location firstRelativeLocation = CheckersBoard.getRelativeLocation(location, Direction.NORTHEAST);
                // The landing square is two steps along the same diagonal, past the captured
                // piece; the move records only origin and landing.
                Location secondRelativeLocation = CheckersBoard.getRelativeLocation(firstRelativeLocation, Direction.NORTHEAST);
                jumps.add(new Move(location, secondRelativeLocation));
            }
            
            if (jumpableNW) {
                Location firstRelativeLocation = CheckersBoard.getRelativeLocation(location, Direction.NORTHWEST);
                Location secondRelativeLocation = CheckersBoard.getRelativeLocation(firstRelativeLocation, Direction.NORTHWEST);
                jumps.add(new Move(location, secondRelativeLocation));
            }
        }
        if (board.hasBlackPiece(location) || isKing || allDirections) {
            boolean jumpableSE = canJumpInDirection(checkerColor, location, Direction.SOUTHEAST);
            boolean jumpableSW = canJumpInDirection(checkerColor, location, Direction.SOUTHWEST);
            
            if (jumpableSE) {
                Location firstRelativeLocation = CheckersBoard.getRelativeLocation(location, Direction.SOUTHEAST);
                Location secondRelativeLocation = CheckersBoard.getRelativeLocation(firstRelativeLocation, Direction.SOUTHEAST);
                jumps.add(new Move(location, secondRelativeLocation));
            }
            
            if (jumpableSW) {
                Location firstRelativeLocation = CheckersBoard.getRelativeLocation(location, Direction.SOUTHWEST);
                Location secondRelativeLocation = CheckersBoard.getRelativeLocation(firstRelativeLocation, Direction.SOUTHWEST);
                jumps.add(new Move(location, secondRelativeLocation));
            }
        }
        return jumps;
    }

    private boolean canJumpInDirection(CheckerColor jumpingColor, Location location, Direction direction) {
        Location relativeLocation = CheckersBoard.getRelativeLocation(location, direction);
        boolean onBoard = board.isWithinBounds(relativeLocation);
        boolean hasPiece = board.hasPieceAt(relativeLocation);
        // Only a piece not owned by the jumping color can be captured; an empty or friendly
        // neighbour stops the jump.
        boolean canJumpOver = onBoard && hasPiece && !board.getPieceAt(relativeLocation).isOwnedBy(jumpingColor);
        if (canJumpOver) {
            // Example: jumping northeast needs an enemy on the adjacent northeast square and an
            // empty on-board square one step further along.
            Location jumpRelativeLocation = CheckersBoard.getRelativeLocation(relativeLocation, direction);
            boolean jumpOnBoard = board.isWithinBounds(jumpRelativeLocation);
            boolean isVacant = !board.hasPieceAt(jumpRelativeLocation);

            return jumpOnBoard && isVacant;
        } else {
            return false;
        }
    }

    @Override
    public boolean canUpgradeToKing(Location location) {
        // Only uncrowned pieces qualify: red on row 0, black on the last row, board.getRows() - 1,
        // which is row 7 on an 8-row board.
        return (!board.hasKingAt(location) && board.hasRedPiece(location) && location.getRow() == 0)
                        ||
                        (!board.hasKingAt(location) && board.hasBlackPiece(location) && location.getRow() == board.getRows() - 1);
    }

    @Override
    public boolean canMakeMultiJump(CheckerColor of, Move lastMove) {
        // Searches for further jumps from where the last move landed; lastMove.isJump() is passed
        // as allDirections, so after a jump the piece may continue along any diagonal.
        return !getLegalJumpsFrom(of, lastMove.getDestination(), lastMove.isJump()).isEmpty();
    }

    @Override
    public boolean isGameOver(CheckerColor of) {
        CheckerColor opponent = of.getOpposite();
        // Tests the opponent, not the given color: true once the opponent has no pieces on the
        // board.
        return board.getPieceLocations(opponent).isEmpty();
    }

    @Override
    public boolean isDraw(CheckerColor of) {
        // Also tests the opponent: having no legal move at all counts as a draw, even with pieces
        // remaining.
        return getAllLegalMoves(of.getOpposite()).isEmpty();
    }

}
