/*
 * Runs a two-player game on a Board. start sets up the pieces and gives red the first turn.
 * performMove checks a move against the rules' legal moves, applies it, works out crowning, forced
 * follow-up jumps and the end of the game, and logs it. Turns never pass by themselves: the caller
 * must call endTurn after a move. While a multi-jump is under way, jumpingPiece limits the legal
 * moves to that one piece.
 */
package be.briletix.checkers.model.game;

import be.briletix.checkers.model.board.Board;
import be.briletix.checkers.model.board.CheckerColor;
import be.briletix.checkers.model.board.CheckersBoard;
import be.briletix.checkers.model.board.Location;
import be.briletix.checkers.model.log.CheckersLog;
import be.briletix.checkers.model.rules.CheckersRules;
import be.briletix.checkers.model.rules.DefaultCheckersRules;

import java.util.Collections;
import java.util.List;

public class SimpleCheckersGame implements CheckersGame {

    private final GamePlayer red;
    private final GamePlayer black;
    private final CheckersLog log;
    private final Board board;
    private CheckersRules rules;
    private GamePlayer currentPlayer;
    private GameState currentGameState;
    /**
     * Counts completed turns, starting at 0 and raised only by endTurn.
     */
    private int turn;
    // the piece that must go on capturing, null when no multiple capture is under way
    private Location jumpingPiece;

    /**
     * Uses two human players and DefaultCheckersRules bound to the same board; the other
     * constructor leaves rules null until setCheckerRules is called.
     */
    public SimpleCheckersGame(CheckersBoard board) {
        this(board, GamePlayer.createRedHuman(), GamePlayer.createBlackHuman());
        setCheckerRules(new DefaultCheckersRules(board));
    }

    public SimpleCheckersGame(Board board, GamePlayer red, GamePlayer black) {
        super();
        this.board = board;
        this.red = red;
        this.black = black;
        this.log = new CheckersLog();
    }

    public void setCheckerRules(CheckersRules rules) {
        this.rules = rules;
    }

    /**
     * Must be called before play: until it runs the state is null, so performMove returns
     * GAME_OVER without touching the board.
     */
    public void start() {
        board.setupPieces();
        currentPlayer = red;
        currentGameState = GameState.PLAYING;
    }

    /**
     * During a multi-jump only the jumping piece's moves are offered, so no other piece can be
     * chosen.
     */
    public List<Move> getLegalMoves() {
        if (jumpingPiece != null) {
            return getLegalMovesFrom(jumpingPiece);
        }
        return getLegalMoves(currentPlayer.getColor());
    }

    @Override
    public List<Move> getLegalMoves(CheckerColor color) {
        if (isPlaying()) {
            return rules.getAllLegalMoves(color);
        }
        return Collections.emptyList();
    }

    @Override
    public List<Move> getLegalMovesFrom(Location location) {
        if (isPlaying()) {
            return rules.getAllLegalMovesFrom(currentPlayer.getColor(), location);
        }
        return Collections.emptyList();
    }

    @Override
    public MoveResult performMove(Move move) {
        if (!isPlaying()) {
            return MoveResult.GAME_OVER;
        }
        // Legality is checked against getLegalMoves(), which already enforces the multi-jump
        // limit. An illegal move throws IllegalMoveException and leaves the board untouched.
        if (getLegalMoves().contains(move)) {
            MoveResult moveResult = performMove(currentPlayer.getColor(), move);
            updateGame(moveResult);
            log.logMove(move, moveResult);
            return moveResult;
        }
        throw new IllegalMoveException("The move " + move + " is not legal for player " + currentPlayer.getColor(), move);

    }

    /**
     * Applies the move without checking it. Landing on a crowning square ends the move even after
     * a jump, so a freshly crowned piece never goes on capturing. Otherwise, a jump with another
     * capture available gives MUST_JUMP and records the destination as jumpingPiece.
     */
    public MoveResult performMove(CheckerColor checkerColor, Move move) {
        doMove(move);
        final Location destination = move.getDestination();
        boolean canUpgradeToKing = rules.canUpgradeToKing(destination);
        boolean mustJumpAfter = !canUpgradeToKing && move.isJump() && rules.canMakeMultiJump(checkerColor, move);
        // Keeps the rules' forced-jump flag in step with jumpingPiece, so both clear once the
        // sequence ends.
        rules.setForcedMultiJump(mustJumpAfter);
        jumpingPiece = mustJumpAfter ? destination : null;

        MoveResult result;
        if (canUpgradeToKing) {
            board.promotePiece(destination);
            result = MoveResult.CROWNED;
        } else if (mustJumpAfter) {
            result = MoveResult.MUST_JUMP;
        } else {
            result = MoveResult.CONTINUE;
        }
        // game could end after promotion, overrule that by GAME_OVER or DRAW
        if (result != MoveResult.MUST_JUMP) {
            if (rules.isGameOver(checkerColor)) {
                result = MoveResult.GAME_OVER;
            } else if (rules.isDraw(checkerColor)) {
                result = MoveResult.DRAW;
            }
        }
        return result;
    }

    private void doMove(Move move) {
        if (move.isJump()) {
            board.jump(move);
        } else {
            board.movePiece(move.getOrigin(), move.getDestination());
        }
    }

    /**
     * Only GAME_OVER and DRAW change the state; CROWNED, MUST_JUMP and CONTINUE leave it PLAYING.
     */
    private void updateGame(MoveResult moveResult) {
        switch (moveResult) {
            case GAME_OVER:
                currentGameState = GameState.GAME_OVER;
                break;
            case DRAW:
                currentGameState = GameState.DRAW;
                break;
        }
    }

    @Override
    public void endTurn() {
        turn++;
        currentPlayer = getOpponent(currentPlayer);
    }

    private GamePlayer getOpponent(GamePlayer currentPlayer) {
        return currentPlayer == red ? black : red;
    }

    public GameState getGameState() {
        return currentGameState;
    }

    public boolean isGameOver() {
        return currentGameState == GameState.GAME_OVER || currentGameState == GameState.DRAW;
    }

    private boolean isPlaying() {
        return currentGameState == GameState.PLAYING;
    }

    public Board getBoard() {
        return board;
    }

    public CheckersRules getRules() {
        return rules;
    }

    public int getTurn() {
        return turn;
    }

    /**
     * Copies the board and both players, and maps the current player by identity to its copy. The
     * copy gets a new log and new DefaultCheckersRules on the copied board, whatever rules this
     * game uses. Its forced-jump flag is restored from jumpingPiece.
     */
    public CheckersGame copy() {
        Board copyOfBoard = board.copy();
        GamePlayer redCopy = this.red.copy();
        GamePlayer blackCopy = this.black.copy();
        SimpleCheckersGame copy = new SimpleCheckersGame(copyOfBoard, redCopy, blackCopy);
        copy.currentPlayer = this.currentPlayer == this.red ? redCopy : blackCopy;
        copy.currentGameState = this.currentGameState;
        copy.turn = this.turn;
        copy.jumpingPiece = this.jumpingPiece;
        copy.rules = new DefaultCheckersRules(copyOfBoard);
        copy.rules.setForcedMultiJump(this.jumpingPiece != null);
        return copy;
    }

    @Override
    public GamePlayer getCurrentPlayer() {
        return currentPlayer;
    }

    @Override
    public String toString() {
        return board.toString();
    }
}
