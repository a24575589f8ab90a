/*
 * Shows a paged study text read from a raw resource. onCreate has parsePages split the text into
 * the 1-based heading, para and mediapath arrays, then wires the buttons, seek bar, speech and
 * ads. Every page change goes through updatePage, which shows the page's text and image, resets
 * scrolling and restarts speech; setSeekBar then moves the bar to match. Without premium, each
 * page change first needs a network connection and calls LocalAds.showAd. Leaving goes through a
 * confirmation dialog that awards coins based on the time since onCreate finished.
 */
package com.soltevel.mpsc_marathi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

/**
  * To display Study page for each resource.
 */
public class StudyPage  extends Activity {
    public String LOG_TAG = "StudyPage";
    /**
     * Sets the size of the three page arrays below; they get one extra slot because pages are
     * numbered from 1 and slot 0 collects any text before the first heading.
     */
    public int MAX_ALLOWED_Q = 1000;

    private Button bPrevious;
    private Button bNext;
    private ImageButton bFontSize;
    private ImageButton bSpeech;

    private TextView tTitle;
    private TextView tCategory;
    private TextView tPara;
    private TextView tPageCount;
    private SeekBar  seekBar;
    private ScrollView sView;

    private LinearLayout lAdv;

    private boolean userChanging = false;
    /**
     * A step counter from 0 to 4 for the font button, not a pixel size; it starts at step 1, which
     * matches the layout's own text size.
     */
    private int fontSize =1;
    /**
     * The image size mode: 0, 1 or 2 picks which set of display-relative bounds setImage uses.
     * Tapping the image cycles it.
     */
    private int imageSize =0;
    /**
     * 1-based index of the page on screen, bounded by pageTotal, the number of headings parsePages
     * found.
     */
    private int pageCurrent;
    private int pageTotal;

    private boolean bSpeechEnabled = false;

    private String ReceivedName;

    private String Title;
    private String para[] = new String[MAX_ALLOWED_Q+1];
    private String heading[] = new String[MAX_ALLOWED_Q+1];
    private String mediapath[] = new String[MAX_ALLOWED_Q+1];

    public int displayWidth=0;
    public int displayHeight=0;

    TextToSpeech ttobj;

    ImageView imageQ;

    RelativeLayout imgHolder;

    AdView adView=null;
    AdRequest adRequest;

    long adTime=0;
    long adInterstitialShownTime=0;

    public boolean internetConnected= false;

    /**
     * Set as the last step of onCreate; the exit dialog measures study time from it to work out
     * coins.
     */
    Long startTime=0L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();

        if (extras == null) {
            return;
        }

        ReceivedName= extras.getString("ResourceID");
        if (ReceivedName!=null) {
            Title = extras.getString("Title");
            // pageTotal is the count of "** HEAD=" lines, so text without any heading yields zero
            // pages.
            String rawText = Utils.readTxtFromResource(this,ReceivedName);
            pageTotal = parsePages(rawText);
        }

        // Needs both at least one page and a title passed in the intent; otherwise the activity
        // finishes before any layout is set.
        if (pageTotal==0 || Title==null) {
            Toast.makeText(getApplicationContext(), "Pages not found", Toast.LENGTH_SHORT).show();
            Log.w(LOG_TAG, "onCreate: Parsing failed, no materials found - Exit "+ pageTotal);
            finish();
            return;
        }


        if (Title.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Content seems to be invalid !", Toast.LENGTH_SHORT).show();
            Log.w(LOG_TAG, "onCreate: Parsing failed, no title found - Exit");
            finish();
            return;
        }

        setContentView(R.layout.study_page);

        bPrevious = (Button) findViewById(R.id.previous);
        bNext = (Button) findViewById(R.id.next);
        bFontSize = (ImageButton) findViewById(R.id.fontsize);
        seekBar = (SeekBar) findViewById(R.id.sSeekBar);

        tTitle = (TextView) findViewById(R.id.examTitle);
        tCategory = (TextView) findViewById(R.id.heading);
        tPara = (TextView) findViewById(R.id.para);
        tPageCount = (TextView) findViewById(R.id.pageCount);
        sView= (ScrollView) findViewById(R.id.sPage);
        imgHolder = (RelativeLayout) findViewById(R.id.image_view_holder);
        imageQ = new ImageView(this);
        bSpeech= (ImageButton) findViewById(R.id.bSpeech);
        // Kept hidden until the TextToSpeech engine reports a successful init.
        bSpeech.setVisibility(View.INVISIBLE);


        ttobj=new TextToSpeech(getApplicationContext(),new TextToSpeech.OnInitListener(){
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR){
                    try {
                        // A setLanguage call that throws IllegalArgumentException removes the
                        // speech button entirely instead of showing it.
                        ttobj.setLanguage(Locale.UK);
                        bSpeech.setVisibility(View.VISIBLE);
                    } catch (IllegalArgumentException ie) {
                        bSpeech.setVisibility(View.GONE);
                    }
                }
            }
        });

        lAdv = (LinearLayout) findViewById(R.id.ll_advertising);
        if (!Options.mIsPremium) {
            adView =(AdView) this.findViewById(R.id.adView);
            adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
            adTime= System.currentTimeMillis()/1000;
            LocalAds.initAd(this);
            LocalAds.loadAd(this);

        }
        else {
            lAdv.setVisibility(View.GONE);

            //Layout params need to be redone
            LinearLayout llButtons = (LinearLayout)findViewById(R.id.ll_lastbuttons);
            // With the ad strip gone, the button row is pinned to the parent's bottom edge.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llButtons.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            llButtons.setLayoutParams(params);
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        displayWidth = displayMetrics.widthPixels;
        displayHeight = displayMetrics.heightPixels;
        // pageCurrent is set here as well because updatePage can return before assigning it, for
        // example when offline without premium.
        pageCurrent =1;

        updateExamPage();
        updatePage(pageCurrent);
        setSeekBar(pageCurrent);

        imgHolder.setOnClickListener (new View.OnClickListener() {
                                          public void onClick(View v) {
                                              // Cycles 0 → 1 → 2 → 0 and redraws the current
                                              // page's image with the new bounds.
                                              if (imageSize == 0)
                                                  imageSize = 1;
                                              else if (imageSize == 1)
                                                  imageSize = 2;
                                              else if (imageSize == 2)
                                                  imageSize = 0;

                                              if (mediapath[pageCurrent] != null)
                                                  setImage(null, mediapath[pageCurrent]);
                                          }
                                      }
        );

        bFontSize.setOnClickListener (new View.OnClickListener() {
            public void onClick(View v) {
                // Steps 0 to 3 add 2 px each, and step 4 takes off 8 px and wraps to 0. Starting
                // at step 1 with size S, taps give S+2, S+4, S+6, then S-2, then back to S: five
                // sizes in a loop.
                float fontSize = tPara.getTextSize();

                switch (StudyPage.this.fontSize) {

                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        fontSize = fontSize+2;
                        StudyPage.this.fontSize++;
                        break;
                    case 4:
                        fontSize = fontSize-8;
                        StudyPage.this.fontSize=0;
                        break;
                }
                tPara.setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSize);
            }
        });


        bPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing on the first page; the Next handler likewise stops at pageTotal.
                if (pageCurrent<=1)
                    return;
                updatePage(pageCurrent-1);
                // The progress set here does not move pages again, because userChanging is false
                // outside a drag.
                setSeekBar(pageCurrent);

            }
        });

        bNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pageCurrent>=pageTotal)
                    return;
                updatePage(pageCurrent+1);
                setSeekBar(pageCurrent);

            }
        });

        bSpeech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles speech. Turning it on reads the current page at once, and updatePage
                // keeps reading each new page while it stays on.
                if (bSpeechEnabled) {
                    bSpeechEnabled = false;
                    bSpeech.setBackgroundResource(R.drawable.logo_speech_disabled);
                    // QUEUE_FLUSH: speaking an empty string cuts off any speech in progress.
                    speakThis("",TextToSpeech.QUEUE_FLUSH);
                }
                else {
                    bSpeechEnabled = true;
                    bSpeech.setBackgroundResource(R.drawable.logo_speech);
                    speakPage();
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int newPage;
                // Only drags by the user change the page, so setSeekBar's own setProgress calls
                // are ignored.
                if (!userChanging)
                    return;

                // Maps progress 0–100 onto pages. With pageTotal 40, progress 37 gives 40*37/100 =
                // 14, progress 100 gives 40, and progress 1 gives 0, which is raised to page 1.
                if (progress>0)
                    newPage = (pageTotal * progress/100);
                else
                    newPage =1;
                if (newPage<1)
                    newPage = 1;

                updatePage(newPage);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                userChanging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                userChanging = false;


            }
        });

        startTime= System.currentTimeMillis();


    }

    @Override
    public void onBackPressed() {
        // Back does not leave at once; it opens the confirmation dialog.
        showAbortMessage();
    }

    public void showAbortMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Abort");
        builder.setMessage("Exit this study-page ?")
                .setCancelable(false)
                .setPositiveButton("Yes, Exit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        final boolean isBack = true;

                        LocalAds.showAd(StudyPage.this,isBack);

                        // Awards one coin per full 50 seconds since onCreate, capped at 20. For
                        // example, 190 seconds gives 190000/50000 = 3 coins, and under 50 seconds
                        // gives none and no toast.
                        Long minCoins = 50L*1000;

                        int nCoins = (int) ((System.currentTimeMillis() - startTime) / minCoins);
                        if (nCoins>0) {
                            if (nCoins>20)
                                nCoins=20;

                            Coins.addCoins(getApplicationContext(), nCoins);

                            Toast.makeText(getApplicationContext(), Integer.toString(nCoins) + " coins added", Toast.LENGTH_SHORT).show();
                        }
                        // Calls the superclass directly; calling this.onBackPressed would just
                        // open the dialog again.
                        StudyPage.super.onBackPressed();

                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        builder.show();
    }

    @Override
    public void onPause() {
        // Stops any speech in progress so it does not keep talking while the activity is in the
        // background.
        if (ttobj !=null)
            ttobj.stop();

        if (adView != null)
            adView.pause();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null)
            adView.resume();

    }

    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView !=null)
            adView.destroy();

        // Releases the speech engine; ttobj is only null if onCreate returned before creating it.
        if (ttobj !=null)
            ttobj.shutdown();

        super.onDestroy();

    }




    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Log.v(LOG_TAG,"onKeyDown; Home button pressed during exam");
        }
        return super.onKeyDown(keyCode, event);
    }

    public void updateExamPage() {

        tTitle.setText(Title);

    }

    public void updatePage(int page) {
        // One past the last page only shows a toast, and any other page outside 1..pageTotal is
        // ignored, so pageCurrent and the views stay as they were.
        if (page == pageTotal+1) {
            Toast.makeText(this, "Last page reached !", Toast.LENGTH_SHORT).show();
            return;
        }
        else {
            if (pageTotal<=0 || page>pageTotal)
                return;
        }

        // Without premium a network connection is required. When offline this returns before any
        // view changes, and pageCurrent stays on the page shown.
        if (!Options.mIsPremium) {
            if (!Utils.isNetwork(getApplicationContext())) {
                Utils.showMsgInternet(this, 1);
                return;
            } else {
                final boolean isBack= false;
                LocalAds.showAd(this,isBack);
            }
        }


        pageCurrent = page;
        // Each new page starts scrolled to the top.
        sView.smoothScrollTo(0, 0);
        tPageCount.setText("Page." + page + "/" + pageTotal);
        // An empty heading leaves the previous page's heading on screen, while an empty paragraph
        // clears the text.
        if (heading[page] != null && !heading[page].isEmpty())
            tCategory.setText(heading[page]);
        if (para[page] != null && !para[page].isEmpty())
            tPara.setText(ExamPage.getNormalString(para[page]));
        else
            tPara.setText("");
        // A page without an image still calls setImage, so the holder is reset to a 1x1 empty view
        // and the previous image does not linger.
        if (mediapath[page] != null)
            setImage(null,mediapath[page]);
        else
            setImage(null, null);

        // speakPage reads pageCurrent, which was set to page above.
        speakPage();

    }

    private void speakPage() {
        if (bSpeechEnabled && ttobj!=null) {
            // Speaks the same normalised text that updatePage displays, flushing the queue so a
            // new page replaces any speech still running.
            if (para[pageCurrent] != null)
                speakThis(ExamPage.getNormalString(para[pageCurrent]).toString(), TextToSpeech.QUEUE_FLUSH);
            else
                speakThis("", TextToSpeech.QUEUE_FLUSH);
        }

    }

    private void setSeekBar(int page) {

        // The inverse of the seek-bar handler's mapping, with the ends pinned. With pageTotal 40,
        // page 14 gives 1400/40 = 35, and the handler maps 35 back to 14.
        if (page<=1)
            seekBar.setProgress(0);

        else if (page >=pageTotal)
            seekBar.setProgress(100);
        else
            seekBar.setProgress((100 * page)/pageTotal);

    }

    /**
     * Takes either a file path or a raw resource name, and the path wins if both are given. All
     * callers here pass a resource name.
     */
    private void setImage(String path, String resourceId) {
        int imgWidth=0,imgHeight=0;
        int imgWidthMin=0,imgWidthMax=0,imgHeightMax=0;

        // imageQ is reused for every page, so it is detached from the holder before being added
        // again.
        if (imgHolder.getChildCount() > 0)
            imgHolder.removeAllViewsInLayout();



        // The bounds are percentages of the display. For a 1080x1920 display in mode 0 the width
        // must fall between 561 and 777 px and the height must stay under 1152 px.
        imgWidthMin = displayWidth*52/100;
        imgWidthMax = displayWidth*72/100;
        imgHeightMax = displayHeight*60/100;

        if (imageSize ==1) {
            imgWidthMin = displayWidth*67/100;
            imgWidthMax = displayWidth*82/100;
            imgHeightMax = displayHeight*75/100;
        }
        else if (imageSize ==2) {
            imgWidthMin = displayWidth*80/100;
            imgWidthMax = displayWidth*98/100;
            imgHeightMax = displayHeight*85/100;
        }
        Bitmap bitmap = null;

        // With no source, the holder gets an empty 1x1 view, which clears any image shown before.
        if ((path == null) && (resourceId== null)) {
            imageQ.setLayoutParams(new RelativeLayout.LayoutParams(1,1));
            imageQ.setImageBitmap(null);
            imgHolder.addView(imageQ);
            return;
        }

        if (path!=null) {
            File imgFile = new File(path);
            if(imgFile.exists())
                bitmap = BitmapFactory.decodeFile(path);


        }
        else {

            // getIdentifier returns 0 when no raw resource has that name.
            int resIdentity = getResources().getIdentifier(resourceId ,"raw", getPackageName());
            if (resIdentity==0) {
                showBrokenImage();
                return;
            }
            else
                try (InputStream in = getResources().openRawResource(resIdentity)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
        if (bitmap==null) {
            Log.w(LOG_TAG,"setImage: Image null, not found !");
            showBrokenImage();
            return;
        }

        // Scales in three ordered steps: widen to the minimum, narrow to the maximum, then cap the
        // height, which may push the width back below the minimum. For example, a 400x300 bitmap
        // on 1080x1920 in mode 0 grows to 561 wide and 300*561/400 = 420 high, which passes both
        // later checks.
        imgWidth = bitmap.getWidth ();
        imgHeight = bitmap.getHeight ();

        if (imgWidth<imgWidthMin) {
            imgHeight = imgHeight*imgWidthMin/imgWidth;
            imgWidth = imgWidthMin;
        }
        if (imgWidth>imgWidthMax) {
            imgHeight = imgHeight*imgWidthMax/imgWidth;
            imgWidth = imgWidthMax;
        }
        if (imgHeight>imgHeightMax) {
            imgWidth = imgWidth*imgHeightMax/imgHeight;
            imgHeight = imgHeightMax;
        }

        imageQ.setLayoutParams(new RelativeLayout.LayoutParams(imgWidth, imgHeight));

        imageQ.setImageBitmap(bitmap);
        imgHolder.addView(imageQ);
    }

    private void showBrokenImage() {
    }


    /**
     * Reads line-based markup: "** HEAD=" starts a new page, "** IMG=" names its image, "** PARA="
     * sets its paragraph, and any other line is appended to the paragraph. Returns the number of
     * headings.
     */
    public int parsePages(String runText) {
        String line[];
        int i=0;

        if (runText==null) {
            Log.w(LOG_TAG,"parsePages: Empty runText passed");
            return 0;
        }
        String strHead="** HEAD=";
        String strImg="** IMG=";
        String strPara="** PARA=";

        line= runText.split("\n");
        for (int j=0;j<line.length;j++) {
            if  (line[j].regionMatches(0,strHead,0,strHead.length())) {
                // The index is incremented before storing, so pages start at 1, and IMG, PARA and
                // plain lines always attach to the most recent heading.
                i++;
                heading[i] = line[j].substring(strHead.length()).trim();
            }
            else if (line[j].regionMatches(0,strImg,0,strImg.length())) {

                // Drop the file extension from the media name
                mediapath[i] = line[j].substring(strImg.length()).trim();
                // Cuts from the last dot, so "map1.png" becomes "map1". Names without one are kept whole.
                if (mediapath[i].lastIndexOf('.')>0)
                    mediapath[i]=mediapath[i].substring(0,mediapath[i].lastIndexOf('.'));

            }
            else if (line[j].regionMatches(0,strPara,0,strPara.length())) {
                // A PARA value of three characters or fewer is ignored. A longer one replaces
                // whatever has built up for the page, including earlier plain lines.
                if (line[j].substring(strPara.length()).trim().length()>3)
                    para[i]= line[j].substring(strPara.length()).trim();
            }
            else {
                // Plain lines are joined with "<br>": para "A" plus line "B" gives "A<br>B", and
                // when the page's paragraph is still null it gives "<br>B".
                para[i] = (para[i] == null ? "" : para[i]) + "<br>" + line[j];

            }

        }
        return i;

    }

    /**
     * Returns the app-private file's lines, each ending in "\n", or "" when the file is absent or
     * reading throws.
     */
    private String readLocalFile(String file) {
        String data="";
        if (!getBaseContext().getFileStreamPath(file).exists()) {
            return data;
        }
        try {
            FileInputStream inputStream = openFileInput(file);

            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String receiveString = "";
            StringBuffer stringBuffer = new StringBuffer();

            while ((receiveString = bufferedReader.readLine()) != null)
            {
                stringBuffer.append(receiveString+"\n");
            }

            bufferedReader.close();
            inputStreamReader.close();
            inputStream.close();

            data =stringBuffer.toString();
        }
        catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return data;
    }

    public void speakThis(String speak, int flush) {
        // From Lollipop the four-argument speak overload is used, which takes a Bundle and an
        // utterance id; older versions use the three-argument overload.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            ttobj.speak(speak, flush, null,null);
        }
        else{
            ttobj.speak(speak, flush, null);
        }
    }



}
