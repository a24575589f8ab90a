package com.soltevel.mpsc_marathi;

import android.util.Log;

public class TeluguParse {
    static public String LOG_TAG = "TeluguParse";

    /**
     * Turns line-based JSON-style quiz text into plain blocks: "Qn.", options A. to D., and
     * "Ans.X". Each key must start its own line, and lines under 3 characters are skipped.
     */
    public static String teluguParse(String runText) {
        String line[];

        String strQStart ="\"Question";
        String strQStart1 ="\"Questions";
        String strAStart1 ="\"Answers";
        String strCorAns1 ="\"CorrectAnswer\": 0";
        String strCorAns2 ="\"CorrectAnswer\":0";
        String strCorAns11 ="\"CorrectAnswer\": 1";
        String strCorAns22 ="\"CorrectAnswer\":1";
        String strCorAns111 ="\"CorrectAnswer\": 2";
        String strCorAns222 ="\"CorrectAnswer\":2";
        String strCorAns1111 ="\"CorrectAnswer\": 3";
        String strCorAns2222 ="\"CorrectAnswer\":3";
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
        // Fewer than three lines gives an empty result.
        if (line.length<3)
            return "";

        strCorrectAns="Ans.";

        for (i=0;i<line.length;i++) {
            if (line[i].length()<3)
                continue;

            // "Questions" is tested before "Question", which is its prefix; otherwise the array
            // header would count as a question.
            if (line[i].startsWith(strQStart1) || line[i].startsWith(strAStart1)){
                continue;
            }
            else if (line[i].startsWith(strCorAns1) || line[i].startsWith(strCorAns2)){
                strCorrectAns="Ans.A";
                continue;
            }
            else if (line[i].startsWith(strCorAns11) || line[i].startsWith(strCorAns22)){
                strCorrectAns="Ans.B";
                continue;
            }
            else if (line[i].startsWith(strCorAns111) || line[i].startsWith(strCorAns222)){
                strCorrectAns="Ans.C";
                continue;
            }
            else if (line[i].startsWith(strCorAns1111) || line[i].startsWith(strCorAns2222)){
                strCorrectAns="Ans.D";
                continue;
            }
            else if  (line[i].startsWith(strQStart)) {
                qno++;

                strQuestion = "\nQ" + String.valueOf(qno) + ". ";
                // Fixed offsets strip the key and its quoting, so they assume exact spacing. A
                // question followed directly by CorrectAnswer fits on one line. Otherwise later
                // lines are collected until the one just before CorrectAnswer.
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

                in_Questions = false;
            }
            else if (line[i].startsWith(strAnsStart)) {
                strGenAns = line[i].substring(strAnsStart.length() + 2, line[i].length() - 2);

                // Answers fill A, B, C, D in order. A block is written only when D is filled, so a
                // question with fewer than four answers spills into the next.
                if (Utils.stringCompare(strAnswerA, "A."))
                    strAnswerA += strGenAns;
                else if (Utils.stringCompare(strAnswerB, "B."))
                    strAnswerB += strGenAns;
                else if (Utils.stringCompare(strAnswerC, "C."))
                    strAnswerC += strGenAns;
                else if (Utils.stringCompare(strAnswerD, "D.")) {
                    strAnswerD += strGenAns;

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
