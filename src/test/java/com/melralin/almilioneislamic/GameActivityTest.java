/*
 * Drives GameActivity under Robolectric by clicking its four answer buttons and picking the right
 * or a wrong one by comparing each button's tag with the current question's correct answer. The
 * score tests read the Intent the game starts when it ends, which carries the winnings as the
 * string extra "ScoreMoney". The lifeline test checks that each lifeline screen gets the answer it
 * needs and cannot be started twice. Every test builds a fresh activity, so the level and the used
 * lifelines start over each time.
 */
package com.melralin.almilioneislamic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * The buttons are searched in this order, so with right false the first wrong button in this
     * order is the one clicked.
     */
    private static final int[] ANSWERS = {R.id.btn_answer1, R.id.btn_answer2, R.id.btn_answer3, R.id.btn_answer4};

    private static void answer(GameActivity game, boolean right) {
        for (int id : ANSWERS) {
            View button = game.findViewById(id);
            // With right true this clicks the button tagged with the correct answer, and with
            // false the first one that is not. When no tag matches, nothing is clicked and the
            // level stays. A button with a null tag would throw here.
            if (button.getTag().equals(game.question.correctAnswer) == right) {
                button.performClick();
                return;
            }
        }
    }

    private static String scoreOf(GameActivity game) {
        // getNextStartedActivity removes the Intent it returns, so a second call gives the next
        // one or null.
        Intent finish = shadowOf(game).getNextStartedActivity();
        assertEquals(FinishGameActivity.class.getName(), finish.getComponent().getClassName());
        assertTrue(game.isFinishing());
        // The score is compared as text, for example "32000", not as a number.
        return finish.getStringExtra("ScoreMoney");
    }

    private static GameActivity start() {
        return Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    @Test
    public void rightAnswersClimbTheLadderToTheMillion() {
        GameActivity game = start();
        assertEquals(4, game.question.answers.size());
        answer(game, true);
        assertEquals(1, game.level);
        assertTrue(((TextView) game.findViewById(R.id.tv_amount)).getText().toString().endsWith(" 200"));
        // The first answer plus levels 1 to 14 make 15 right answers in all, which is the whole
        // ladder.
        for (int level = 1; level < 15; level++) answer(game, true);
        assertEquals("1000000", scoreOf(game));
    }

    @Test
    public void aWrongAnswerEndsAtTheLastSafeAmount() {
        // wrongAt[i] is the question that gets the wrong answer, after wrongAt[i] - 1 right ones.
        // With 5 right answers the score is "1000" and with 10 it is "32000", so those two steps
        // are kept after a miss; before the fifth right answer nothing is kept.
        int[] wrongAt = {1, 5, 6, 7, 10, 11, 15};
        String[] scores = {"0", "0", "1000", "1000", "1000", "32000", "32000"};
        for (int i = 0; i < wrongAt.length; i++) {
            GameActivity game = start();
            for (int level = 1; level < wrongAt[i]; level++) answer(game, true);
            answer(game, false);
            assertEquals("level " + wrongAt[i], scores[i], scoreOf(game));
        }
    }

    @Test
    public void eachLifelineStartsItsScreenOnce() {
        GameActivity game = start();
        game.findViewById(R.id.btn_audience).performClick();
        Intent audience = shadowOf(game).getNextStartedActivity();
        assertEquals(AudienceActivity.class.getName(), audience.getComponent().getClassName());
        assertEquals(game.question.correctAnswer, audience.getStringExtra("CorrectAnswer"));
        // The handler is called directly rather than through the button, so the assertion below
        // checks that the handler itself refuses a second use.
        game.AudienceClick(game.findViewById(R.id.btn_audience));
        assertNull(shadowOf(game).getNextStartedActivity());

        game.findViewById(R.id.btn_friend).performClick();
        Intent friend = shadowOf(game).getNextStartedActivity();
        assertEquals(FriendActivity.class.getName(), friend.getComponent().getClassName());
        assertEquals(game.question.answers.get(game.question.correctAnswer), friend.getStringExtra("Answer"));
        game.FriendClick(game.findViewById(R.id.btn_friend));
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
