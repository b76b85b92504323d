/*
 * Picks a move with a two-ply look-ahead over copies of the wrapped game. For each legal move it
 * plays the move, follows any forced jump chain and ends the turn. It then tries every reply and
 * keeps the lowest value of the black score after our move minus the red score after the reply.
 * The move whose worst reply is highest wins, and every score is printed to standard output. Our
 * side is always scored as BLACK and the opponent as RED, whatever color is on turn.
 */
package be.briletix.checkers.model.ai.manual;

import be.briletix.checkers.model.ai.AIMoveStrategy;
import be.briletix.checkers.model.ai.BoardEvaluator;
import be.briletix.checkers.model.ai.MoveScore;
import be.briletix.checkers.model.board.CheckerColor;
import be.briletix.checkers.model.game.CheckersGame;
import be.briletix.checkers.model.game.GameState;
import be.briletix.checkers.model.game.Move;
import be.briletix.checkers.model.game.MoveResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SimpleAI implements AIMoveStrategy {

    private final CheckersGame initialGame;
    private final BoardEvaluator evaluator;

    public SimpleAI(CheckersGame aGame, BoardEvaluator evaluator) {
        this.initialGame = aGame;
        this.evaluator = evaluator;
    }

    @Override
    public Move createMove() {
        Move move = findBestMove(initialGame);
        System.out.println("AI Move: " + initialGame.getCurrentPlayer() + " " + move);
        return move;
    }

    private Move findBestMove(CheckersGame game) {
        if (game.isGameOver()) {
            return null;
        }
        // Legal moves and copies come from initialGame; the game argument is only used for the
        // game-over test.
        List<Move> legalMoves = initialGame.getLegalMoves();
        List<MoveScore> scores = new ArrayList<MoveScore>(legalMoves.size());
        for (Move move : legalMoves) {
            CheckersGame current = initialGame.copy();
            MoveResult moveResult = current.performMove(move);
            // Black is scored right after the first step, before keepOnJumping plays the rest of a
            // chain, so later captures in that chain do not count in moveScore.
            int moveScore = evaluator.evaluate(current, CheckerColor.BLACK);
            if (moveResult == MoveResult.MUST_JUMP) {
                keepOnJumping(current);
            }
            current.endTurn();

            // the opponent picks the reply that is worst for us; a winning move leaves none
            int replyScore = current.getGameState() == GameState.DRAW ? Integer.MIN_VALUE : Integer.MAX_VALUE;
            // With no replies the start value stays: MAX_VALUE puts the move first, and MIN_VALUE
            // for a draw puts it last.
            for(Move next : current.getLegalMoves()) {
                 CheckersGame nextGame = current.copy();
                 if(nextGame.performMove(next) == MoveResult.MUST_JUMP) {
                     keepOnJumping(nextGame);
                 }
                 // Example: moveScore 400 and a reply after which red scores 150 gives 250; the
                 // smallest such value across replies is kept.
                 int score = moveScore - evaluator.evaluate(nextGame, CheckerColor.RED);
                 if(score < replyScore) {
                     replyScore = score;
                 }
            }

            scores.add(new MoveScore(move, replyScore));
        }
        printScores(scores);
        // sort according to the highest score
        Collections.sort(scores, new Comparator<MoveScore>() {
            @Override
            public int compare(MoveScore o1, MoveScore o2) {
                return Integer.compare(o2.getScore(), o1.getScore());
            }
        });
        // With no legal moves the list is empty and get(0) throws IndexOutOfBoundsException.
        return scores.get(0).getMove();
    }

    /**
     * Plays the first legal move again and again until a move no longer reports MUST_JUMP, so a
     * multi-jump follows one branch only, not every possible chain.
     */
    private void keepOnJumping(CheckersGame current) {
        while (true) {
            List<Move> legalMoves = current.getLegalMoves();
            Move candidate = legalMoves.get(0);
            if (current.performMove(candidate) != MoveResult.MUST_JUMP) {
                break;
            }
        }
    }

    private void printScores(List<MoveScore> scores) {
        for (MoveScore score : scores) {
            System.out.println(score.getMove() + " Score:" + score.getScore());
        }
    }
}
