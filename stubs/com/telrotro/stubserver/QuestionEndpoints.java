package com.telrotro.stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The security questions of the replacement API server: account/questions lists the questions a
 * user can pick for password recovery, in the server's order.
 */
public final class QuestionEndpoints {
    /** The server's set of security questions. */
    public static final List<String> QUESTIONS = Arrays.asList(
            "What was the name of your first pet?",
            "In which city were you born?",
            "What was the name of your primary school?",
            "What is your mother's maiden name?",
            "What was the model of your first car?");

    private QuestionEndpoints() {
    }

    static void install(ApiServer s) {
        s.register("account/questions", call -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (String q : QUESTIONS) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("question", q);
                list.add(row);
            }
            return list;
        });
    }
}
