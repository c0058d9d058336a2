/*
 * Bundles a question's text, answers map, correct answer and hint as public fields.
 */
package app.quiz.database;

import java.util.Map;

public class Question {
    public String questionText, correctAnswer, hint;
    public Map<String, String> answers;

    public Question(Map<String, String> answers, String correctAnswer, String questionText, String hint) {
        // Keeps the caller's map, not a copy.
        this.answers = answers;
        this.correctAnswer = correctAnswer;
        this.questionText = questionText;
        this.hint = hint;
    }
}
