package com.jalsarix.atlanta;

/** The quiz of the second menu set: the same as ShowTest, answered through AnswerTrueN2 and AnswerFalseN2. */
public class ShowTest2 extends ShowTest {

    public ShowTest2() {
        trueAnswer = AnswerTrueN2.class;
        falseAnswer = AnswerFalseN2.class;
    }
}
