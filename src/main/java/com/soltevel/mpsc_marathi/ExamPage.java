/*
 * Runs one question paper in exam, practice or review mode. onCreate reads the paper from a raw
 * resource through parseQuestions and restores saved answers from an answers file. It then wires
 * the option, navigation, submit and favorite buttons, which all work on the answers array and the
 * current index. Submitting scores the answers against each question's right letter, saves them,
 * appends a line to the reports file and offers a review, which opens this screen again in review
 * mode on the same answers file. Leaving early saves the answers and a resume file for Options.
 */
package com.soltevel.mpsc_marathi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The quiz screen. Exam: answer, move on and back, submit for a score. Practice (Mode=Practice):
 * the right answer shows after each choice. Review (Review = answers file): read only. AnswerID
 * continues from an answers file; leaving early saves it and RESUMEEXAM for Options.
 */
public class ExamPage extends Activity {
    public static String LOG_TAG = "ExamPage";
    public static final String RESUME_FILE = "RESUMEEXAM";
    public static final String REPORTS_FILE = "REPORTS";
    public static final String MODE_EXAM = "MODE_EXAM";
    public static final String MODE_PRACTICE_EXAM = "MODE_PRACTICE_EXAM";
    public static final String MODE_REVIEW = "MODE_REVIEW";
    /**
     * Option letters in order; the letter at index i maps to the text in q[i + 1] and to the i-th
     * radio button.
     */
    private static final String LETTERS = "ABCD";

    private String title;
    private String resourceId;
    private String answersFile;
    private String mode;
    /**
     * Each question is {text, A, B, C, D, right letter}.
     */
    private List<String[]> questions;
    /**
     * One entry per question: a letter A to D, or empty when unanswered. The answers file stores
     * an empty entry as a dash.
     */
    private String[] answers;
    /**
     * Index of the shown question; the previous and next buttons keep it between 0 and
     * questions.size() - 1.
     */
    private int current = 0;
    private long startTime;
    /**
     * Seconds spent in earlier sittings, taken from the TimeSpent extra on a resume.
     */
    private long timeSpentBefore = 0;
    /**
     * Set once the session is submitted or closed, so onPause no longer saves a resume file.
     */
    private boolean ended = false;

    private TextView tQNo;
    private TextView tQuestion;
    private TextView tAnswer;
    private RadioGroup rgOptions;
    private RadioButton[] rOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        title = extras.getString("Title");
        resourceId = extras.getString("ResourceID");
        questions = parseQuestions(Utils.readTxtFromResource(this, resourceId));
        // An empty list, from a missing resource or from no valid blocks, closes the screen before
        // any view or mode is set. onPause checks questions for this case.
        if (questions.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Questions not found", Toast.LENGTH_SHORT).show();
            Log.w(LOG_TAG, "onCreate: no questions in " + resourceId + " - Exit");
            finish();
            return;
        }

        // AnswerID continues an exam or practice; Review alone opens the answers read only.
        String answerId = extras.getString("AnswerID");
        String review = extras.getString("Review");
        if (answerId == null && review != null) {
            mode = MODE_REVIEW;
            answersFile = review;
        } else {
            mode = Utils.stringCompare(extras.getString("Mode"), "Practice") ? MODE_PRACTICE_EXAM : MODE_EXAM;
            // A fresh exam or practice gets an answers file named after the resource, so resource
            // q1 uses ANS_q1, and a second run of that paper overwrites it.
            answersFile = (answerId != null) ? answerId : "ANS_" + resourceId;
        }
        answers = new String[questions.size()];
        // A fresh start ignores any old answers file and begins blank; only a resume or a review
        // reads one.
        List<String> saved = (answerId != null || review != null) ? readLines(this, answersFile) : new ArrayList<String>();
        for (int i = 0; i < answers.length; i++) {
            // Extra saved lines are ignored and missing ones stay unanswered, so a file of 3 lines
            // for 5 questions fills answers 0 to 2.
            answers[i] = (i < saved.size() && !saved.get(i).equals("-")) ? saved.get(i) : "";
        }
        if (extras.getString("TimeSpent") != null) {
            // Carried from the earlier sitting, so the reported time covers every sitting.
            timeSpentBefore = Long.parseLong(extras.getString("TimeSpent"));
        }

        setContentView(R.layout.exam_page);
        ((TextView) findViewById(R.id.examTitle)).setText(title);
        tQNo = (TextView) findViewById(R.id.tQNo);
        tQuestion = (TextView) findViewById(R.id.tQuestion);
        tAnswer = (TextView) findViewById(R.id.tAnswer);
        rgOptions = (RadioGroup) findViewById(R.id.rgOptions);
        rOptions = new RadioButton[]{(RadioButton) findViewById(R.id.rA), (RadioButton) findViewById(R.id.rB),
                (RadioButton) findViewById(R.id.rC), (RadioButton) findViewById(R.id.rD)};

        for (int i = 0; i < rOptions.length; i++) {
            // Each listener captures its own letter, so a tap on the third button stores C for the
            // question shown.
            final String letter = LETTERS.substring(i, i + 1);
            rOptions[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Redrawing right after the choice is what makes practice mode show the right
                    // answer at once.
                    answers[current] = letter;
                    showQuestion();
                }
            });
        }

        findViewById(R.id.previous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (current > 0) {
                    current--;
                    showQuestion();
                }
            }
        });

        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the last question the index stays put and a toast shows; it does not wrap to
                // the first.
                if (current < questions.size() - 1) {
                    current++;
                    showQuestion();
                } else {
                    Toast.makeText(getApplicationContext(), "Last question reached !", Toast.LENGTH_SHORT).show();
                }
            }
        });

        Button bSubmit = (Button) findViewById(R.id.bSubmit);
        // Review mode has nothing to score, so the same button only closes.
        if (mode.equals(MODE_REVIEW)) {
            bSubmit.setText("Close");
        }
        bSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode.equals(MODE_REVIEW)) {
                    // endSession marks the session ended, so the onPause that follows finish
                    // writes no resume file.
                    endSession();
                    finish();
                } else {
                    submit();
                }
            }
        });

        findViewById(R.id.bStar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] q = questions.get(current);
                // The favorite is one string: the question text, a new line, then Ans. and the
                // right option, such as B. followed by option B's text.
                new SharedPreference().addFavorite(ExamPage.this, q[0] + "\nAns. " + optionText(q, q[5]));
                Toast.makeText(getApplicationContext(), "Added to favorites", Toast.LENGTH_SHORT).show();
            }
        });

        // Timing starts only after setup; timeSpent adds it to the earlier sittings.
        startTime = System.currentTimeMillis();
        showQuestion();
    }

    private void showQuestion() {
        String[] q = questions.get(current);
        tQNo.setText("Question " + (current + 1) + "/" + questions.size());
        tQuestion.setText(q[0]);
        // The group is cleared first so it does not keep the previous question's choice;
        // setChecked then marks only the saved letter.
        rgOptions.clearCheck();
        for (int i = 0; i < rOptions.length; i++) {
            rOptions[i].setText(LETTERS.charAt(i) + ". " + q[i + 1]);
            rOptions[i].setChecked(answers[current].equals(LETTERS.substring(i, i + 1)));
            // Review answers are fixed, so the options are disabled in that mode.
            rOptions[i].setEnabled(!mode.equals(MODE_REVIEW));
        }
        if (mode.equals(MODE_REVIEW)) {
            // Review shows both the reader's choice and the right one for every question.
            tAnswer.setText("Your answer: " + (answers[current].isEmpty() ? "none" : optionText(q, answers[current]))
                    + "\nRight answer: " + optionText(q, q[5]));
        } else if (mode.equals(MODE_PRACTICE_EXAM) && !answers[current].isEmpty()) {
            // Practice shows feedback only once the question is answered. In exam mode, and for an
            // unanswered practice question, the text is blank.
            tAnswer.setText((answers[current].equals(q[5]) ? "Correct ! " : "Wrong. ") + "Right answer: " + optionText(q, q[5]));
        } else {
            tAnswer.setText("");
        }
    }

    private static String optionText(String[] q, String letter) {
        // For letter C, indexOf gives 2, so the text comes from q[3] and reads C. followed by that
        // option.
        return letter + ". " + q[1 + LETTERS.indexOf(letter)];
    }

    private long timeSpent() {
        // Counted in whole seconds: 125000 ms since start with 60 stored gives 60 + 125 = 185.
        return timeSpentBefore + (System.currentTimeMillis() - startTime) / 1000;
    }

    private void submit() {
        int score = 0;
        for (int i = 0; i < questions.size(); i++) {
            // Unanswered entries are empty and never equal the right letter, so they score
            // nothing.
            if (answers[i].equals(questions.get(i)[5])) score++;
        }
        long seconds = timeSpent();
        // 185 seconds shows as 3 min 5 s.
        String time = (seconds / 60) + " min " + (seconds % 60) + " s";
        String date = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US).format(new Date());
        // The answers are saved before the dialog, so a review started from it reads them.
        writeFile(answersFile, answersText(), Context.MODE_PRIVATE);
        // MODE_APPEND keeps earlier results; each line holds title, score, time and date,
        // separated by tabs.
        writeFile(REPORTS_FILE, title + "\t" + score + "/" + questions.size() + "\t" + time + "\t" + date + "\n", Context.MODE_APPEND);
        // Ended before the dialog shows, so the onPause that follows writes no resume file.
        endSession();

        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage("Score: " + score + "/" + questions.size() + "\nTime spent: " + time)
                .setCancelable(false)
                .setPositiveButton("Review answers", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Passing Review without AnswerID makes the new screen open in review mode
                        // on this answers file.
                        Intent i = new Intent(ExamPage.this, ExamPage.class);
                        i.putExtra("Title", title);
                        i.putExtra("ResourceID", resourceId);
                        i.putExtra("Review", answersFile);
                        startActivity(i);
                        finish();
                    }
                })
                .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * The session is over: nothing is left to resume.
     */
    private void endSession() {
        ended = true;
        // The resume file has a single name, so deleting it clears the one unfinished session,
        // whichever paper it names.
        new File(getFilesDir(), RESUME_FILE).delete();
    }

    @Override
    public void onPause() {
        // Leaving before the end keeps the answers and RESUMEEXAM, lines as Options reads them.
        if (!ended && questions != null && !questions.isEmpty()) {
            writeFile(answersFile, answersText(), Context.MODE_PRIVATE);
            // Line order: title, resource, answers file, question count, shown question counted
            // from 1, date, mode and seconds spent so far.
            writeFile(RESUME_FILE, title + "\n" + resourceId + "\n" + answersFile + "\n" + questions.size() + "\n"
                    + (current + 1) + "\n" + new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()) + "\n"
                    + mode + "\n" + timeSpent() + "\n", Context.MODE_PRIVATE);
        }
        super.onPause();
    }

    private String answersText() {
        StringBuilder text = new StringBuilder();
        for (String answer : answers) {
            // One line per question, with a dash for no answer: A, -, C for three questions.
            // onCreate turns dashes back into empty entries.
            text.append(answer.isEmpty() ? "-" : answer).append("\n");
        }
        return text.toString();
    }

    private void writeFile(String name, String text, int fileMode) {
        try (FileOutputStream out = openFileOutput(name, fileMode)) {
            out.write(text.getBytes("UTF-8"));
        } catch (IOException e) {
            Log.e(LOG_TAG, "writeFile: " + name + ": " + e);
        }
    }

    /**
     * Lines of a file in the files dir; none when it is missing.
     */
    static List<String> readLines(Context context, String name) {
        List<String> lines = new ArrayList<>();
        // A missing file gives an empty list, so the caller starts with blank answers.
        if (!context.getFileStreamPath(name).exists()) return lines;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.openFileInput(name), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            // On a read error the lines read so far are still returned.
            Log.e(LOG_TAG, "readLines: " + name + ": " + e);
        }
        return lines;
    }

    /**
     * Reads plain blocks (Qn. text, A. to D., Ans.X) into questions; text in the JSON-style line
     * format goes through TeluguParse first. A line that starts no part continues the last one.
     */
    static List<String[]> parseQuestions(String text) {
        List<String[]> list = new ArrayList<>();
        if (text == null) return list;
        // The quoted key marks the other format; TeluguParse has to return the plain block format,
        // because the loop below reads only that.
        if (text.contains("\"CorrectAnswer\"")) {
            text = TeluguParse.teluguParse(text);
        }
        String[] q = null;
        int part = 0;
        // Trimming also drops a trailing carriage return, so files with CRLF line ends parse the
        // same way.
        for (String line : text.split("\n")) {
            line = line.trim();
            if (line.isEmpty()) continue;
            // A header such as Q12. followed by text starts a new question and keeps the text
            // after the first dot. Lines before the first header are skipped.
            if (line.matches("Q\\d+\\..*")) {
                q = new String[]{line.substring(line.indexOf('.') + 1).trim(), "", "", "", "", ""};
                part = 0;
            } else if (q == null) {
                continue;
            } else if (line.startsWith("Ans.")) {
                q[5] = line.substring(4).trim();
                // A question is kept only when its answer is a single letter A to D; otherwise the
                // whole block is dropped. In both cases q is cleared, so stray lines before the
                // next header are skipped.
                if (q[5].length() == 1 && LETTERS.contains(q[5])) list.add(q);
                q = null;
            } else if (line.length() > 1 && line.charAt(1) == '.' && LETTERS.indexOf(line.charAt(0)) >= 0) {
                part = 1 + LETTERS.indexOf(line.charAt(0));
                q[part] = line.substring(2).trim();
            } else {
                // With part 0 a continued line extends the question text; after an option line it
                // extends that option.
                q[part] += "\n" + line;
            }
        }
        return list;
    }

    /**
     * Turns HTML such as the <br> of study pages into styled text.
     */
    @SuppressWarnings("deprecation")
    public static Spanned getNormalString(String text) {
        return Html.fromHtml(text);
    }
}
