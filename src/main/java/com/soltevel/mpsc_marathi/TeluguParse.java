/*
 * Turns JSON-like quiz text into plain-text multiple-choice blocks by matching line prefixes, not
 * by parsing JSON. While scanning, it keeps the current question text, four answer slots filled A
 * to D in order, and the correct-answer letter. The fourth answer finishes a block numbered Q1, Q2
 * and so on, which is appended to the result before the state resets. Null input, or input with
 * fewer than three lines, gives "".
 */
package com.soltevel.mpsc_marathi;

import android.util.Log;

public class TeluguParse {
    static public String LOG_TAG = "TeluguParse";

    public static String teluguParse(String runText) {
        String line[];

        String strQStart ="\"Question";
        String strQuestionsStart ="\"Questions";
        String strAnswersStart ="\"Answers";
        // CorrectAnswer values 0 to 3 map to letters A to D and are matched with and without a
        // space after the colon.
        String strCorAnsA ="\"CorrectAnswer\": 0";
        String strCorAnsANoSpace ="\"CorrectAnswer\":0";
        String strCorAnsB ="\"CorrectAnswer\": 1";
        String strCorAnsBNoSpace ="\"CorrectAnswer\":1";
        String strCorAnsC ="\"CorrectAnswer\": 2";
        String strCorAnsCNoSpace ="\"CorrectAnswer\":2";
        String strCorAnsD ="\"CorrectAnswer\": 3";
        String strCorAnsDNoSpace ="\"CorrectAnswer\":3";
        String strAnsStart ="\"Answer\":";

        boolean in_Questions = false;
        int i=0;
        int qno=0;
        String strQuestion="";
        String strAnswerA="A.";
        String strAnswerB="B.";
        String strAnswerC="C.";
        String strAnswerD="D.";
        String strGenAns="";
        String strCorrectAns="";

        String mcq="";

        if (runText==null) {
            Log.w(LOG_TAG,"Empty text passed");
            return "";
        }

        line= runText.split("\n");
        if (line.length<3)
            return "";

        // If no CorrectAnswer line comes before a question's fourth answer, the block ends with a
        // bare "Ans.".
        strCorrectAns="Ans.";

        for (i=0;i<line.length;i++) {
            // Lines under three characters, such as lone brackets or braces, are skipped.
            if (line[i].length()<3)
                continue;

            // This check must come before the strQStart test, because "\"Questions" also starts
            // with "\"Question".
            if (line[i].startsWith(strQuestionsStart) || line[i].startsWith(strAnswersStart)){
                continue;
            }
            else if (line[i].startsWith(strCorAnsA) || line[i].startsWith(strCorAnsANoSpace)){
                strCorrectAns="Ans.A";
                continue;
            }
            else if (line[i].startsWith(strCorAnsB) || line[i].startsWith(strCorAnsBNoSpace)){
                strCorrectAns="Ans.B";
                continue;
            }
            else if (line[i].startsWith(strCorAnsC) || line[i].startsWith(strCorAnsCNoSpace)){
                strCorrectAns="Ans.C";
                continue;
            }
            else if (line[i].startsWith(strCorAnsD) || line[i].startsWith(strCorAnsDNoSpace)){
                strCorrectAns="Ans.D";
                continue;
            }
            else if  (line[i].startsWith(strQStart)) {
                qno++;

                strQuestion = "\nQ" + String.valueOf(qno) + ". ";
                // Skips four characters after the key. If the next line is the CorrectAnswer, the
                // question fits on this one line and its last three characters are dropped;
                // otherwise multi-line mode starts.
                if (line[i + 1].startsWith("\"CorrectAnswer"))
                    strQuestion += line[i].substring(strQStart.length() + 4, line[i].length() - 3);
                else {
                    strQuestion += line[i].substring(strQStart.length() + 4, line[i].length());
                    in_Questions = true;
                }
            }
            else if (i+1 < line.length && in_Questions) {
                // Question text continues over several lines
                if ((line[i + 1] != null) && (line[i + 1].length() > strQStart.length() + 4) && (line[i + 1].startsWith("\"CorrectAnswer")))
                    strQuestion += "\n" + line[i].substring(0, line[i].length() - 3);
                else {
                    strQuestion += "\n" + line[i];
                    continue;

                }

                // The last line of a multi-line question has been added, so later lines are read
                // as answers again.
                in_Questions = false;
            }
            else if (line[i].startsWith(strAnsStart)) {
                // Skips two characters after the key and drops the last two: "\"Answer\":
                // \"Delhi\"," becomes "Delhi".
                strGenAns = line[i].substring(strAnsStart.length() + 2, line[i].length() - 2);

                // Each answer goes into the first slot that Utils.stringCompare still matches to
                // its bare letter prefix, so answers fill A, B, C and D in order.
                if (Utils.stringCompare(strAnswerA, "A."))
                    strAnswerA += strGenAns;
                else if (Utils.stringCompare(strAnswerB, "B."))
                    strAnswerB += strGenAns;
                else if (Utils.stringCompare(strAnswerC, "C."))
                    strAnswerC += strGenAns;
                else if (Utils.stringCompare(strAnswerD, "D.")) {
                    strAnswerD += strGenAns;

                    // Emits a block such as "\n\nQ1. text\nA.x\nB.y\nC.z\nD.w\nAns.B\n", then
                    // resets every slot for the next question.
                    mcq += "\n" + strQuestion + "\n" + strAnswerA + "\n" + strAnswerB + "\n" + strAnswerC + "\n" + strAnswerD + "\n" + strCorrectAns + "\n";
                    strCorrectAns = "Ans.";
                    strAnswerA = "A.";
                    strAnswerB = "B.";
                    strAnswerC = "C.";
                    strAnswerD = "D.";
                    strGenAns = "";
                }

            }

        }

        return mcq;
    }
}
