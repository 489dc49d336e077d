package com.telrotro.app.bean;

/**
 * A security question from account/questions. Lists show its text, and two beans with the same
 * text are the same question.
 */
public class QuestionBean {
    public String question;

    /**
     * Only the text counts, and two null texts are equal. hashCode uses the same text, so the two
     * agree.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QuestionBean)) return false;
        String other = ((QuestionBean) o).question;
        return question == null ? other == null : question.equals(other);
    }

    @Override
    public int hashCode() {
        return question == null ? 0 : question.hashCode();
    }

    @Override
    public String toString() {
        // A null text shows as an empty row, not as "null".
        return question == null ? "" : question;
    }
}
