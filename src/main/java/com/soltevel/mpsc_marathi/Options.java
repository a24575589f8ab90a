/*
 * Runs the app's main menu screen. onCreate binds the layout rows and gives each a click handler
 * that opens another screen or a dialog, forwards extras that carry a "code" string to
 * Notifications, schedules the reminder notification and enables the boot receiver. Every onResume
 * decides again between premium and ad-supported layout, refreshes the coin counter, offers to
 * resume a quiz session stored in the RESUMEEXAM file, and picks the daily quiz icon. Each subject
 * row builds a SetList intent in three calls that share the setIntent field: getNewIntent, then
 * packIntent once per slot, then startIntent.
 */
package com.soltevel.mpsc_marathi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class Options extends Activity {

	public static String LOG_TAG="Options";

	/**
	 * Stays null until configureBasic loads an ad, so onPause, onDestroy and onResume check it
	 * before use; on the premium path no ad view is ever touched.
	 */
	AdView adView=null;
	private TextView tCoins;

	private LinearLayout lFAQ, lShare, lDaily, lFav, lSyllabus,
			lQuiz1, lQuiz2, lQuiz3, lQuiz4, lQuiz5, lQuiz6, lRateUs, lQuizCA, lMoreApps, lBuy,
			lReports, lAdv, lMPSC;
	private TextView tQuiz1, tQuiz2, tQuiz3, tQuiz4, tQuiz5, tQuiz6;
	private ImageView iQuiz1, iQuiz2, iQuiz3, iQuiz4, iQuiz5, iQuiz6;
	/**
	 * Static, so it is shared by every instance and readable from other classes. Once
	 * configurePremium sets it, checkForPremiumUI keeps choosing premium for the rest of the
	 * process, because only configureBasic clears it and that path needs the flag to be false.
	 */
	public static boolean mIsPremium=false;

	private ImageView bLogo;

	/**
	 * Set to true in onCreate when the test_mode string resource equals "DEBUG"; nothing in this
	 * class sets it back to false.
	 */
	public static boolean test_mode=false;

	AdRequest adRequest;

	/**
	 * These quiz values are fields, not locals, because checkOngoingExam fills them from the
	 * resume file and the Resume button listener reads them later, after the dialog is shown.
	 */
	private String quizTitle="";
	private String quizAnsFile="";
	private String quizQuesFile="";
	private String quizMode="";
	private String quizTimeSpent="";
	private PendingIntent pendingIntent;
	
	/**
	 * Counts taps on the logo; the hidden XpressTest screen opens only on the sixth tap.
	 */
	private int logoClickCount=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.options);

		// Purchase details are requested before any view is looked up or any premium decision is
		// made in onResume.
		Billing.getPurchaseDetails(this);

		tCoins=(TextView)findViewById(R.id.tCoins);

		lFAQ=(LinearLayout)findViewById(R.id.lFAQ);
		lDaily=(LinearLayout)findViewById(R.id.lDaily);
		lQuiz1=(LinearLayout)findViewById(R.id.lQuiz1);
		lQuiz2=(LinearLayout)findViewById(R.id.lQuiz2);
        lQuiz3=(LinearLayout)findViewById(R.id.lQuiz3);
        lQuiz4=(LinearLayout)findViewById(R.id.lQuiz4);
        lQuiz5=(LinearLayout)findViewById(R.id.lQuiz5);
        lQuiz6=(LinearLayout)findViewById(R.id.lQuiz6);
        lQuizCA=(LinearLayout)findViewById(R.id.lQuizCA);
        tQuiz1=(TextView)findViewById(R.id.tQuiz1);
        tQuiz2=(TextView)findViewById(R.id.tQuiz2);
        tQuiz3=(TextView)findViewById(R.id.tQuiz3);
        tQuiz4=(TextView)findViewById(R.id.tQuiz4);
        tQuiz5=(TextView)findViewById(R.id.tQuiz5);
        tQuiz6=(TextView)findViewById(R.id.tQuiz6);
        iQuiz1=(ImageView)findViewById(R.id.bQuiz1);
        iQuiz2=(ImageView)findViewById(R.id.bQuiz2);
        iQuiz3=(ImageView)findViewById(R.id.bQuiz3);
        iQuiz4=(ImageView)findViewById(R.id.bQuiz4);
        iQuiz5=(ImageView)findViewById(R.id.bQuiz5);
        iQuiz6=(ImageView)findViewById(R.id.bQuiz6);
		lMPSC=(LinearLayout)findViewById(R.id.lQuizMPSC);

		// Must run after the quiz rows, labels, icons and lMPSC are looked up above, because it
		// sets text, backgrounds and listeners on those fields; called earlier they would still be
		// null.
		initUI_Widgets();

        lFav=(LinearLayout)findViewById(R.id.lFavs);
		lSyllabus=(LinearLayout)findViewById(R.id.lSyllabus);
		lReports=(LinearLayout)findViewById(R.id.lReports);
		lShare=(LinearLayout)findViewById(R.id.lShare);
		lRateUs=(LinearLayout)findViewById(R.id.lRate);
		lMoreApps=(LinearLayout)findViewById(R.id.lMoreApps);
		lBuy=(LinearLayout)findViewById(R.id.lBuy);
		lAdv=(LinearLayout)findViewById(R.id.ll_advertising);

		bLogo=(ImageView)findViewById(R.id.bLogo);

		if(Utils.stringCompare(getResources().getString(R.string.test_mode),"DEBUG")){
			test_mode=true;
		}

		bLogo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				logoClickCount++;
				// Trace: taps one to five raise the count to 5 and fail the check; the sixth makes
				// it 6, resets it to 0 and opens the screen.
				if(logoClickCount>5) {
					logoClickCount=0;
					Intent i=new Intent(Options.this, XpressTest.class);
					startActivity(i);
				}
			}
		});
		
		lDaily.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				RandomQuiz.showDailyQuiz(Options.this, false);
			}

		});

        tCoins.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //Go to Coins page
                Intent i=new Intent(Options.this, Coins.class);
                startActivity(i);
            }

        });			

        lMoreApps.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i=new Intent(Options.this, ListApps.class);
				startActivity(i);
			}
		});
		
		lFAQ.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i=new Intent(Options.this, StudyPage.class);
				//Open respective eBook
				i.putExtra("ResourceID","ebook_faq");
				i.putExtra("Title","App: "+"Frequently asked questions");
				startActivity(i);
			}

		});

		lRateUs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				feedbackReview();
			}
		});

		lShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareApp();
			}
		});

		lReports.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i=new Intent(Options.this, ReportList.class);
				startActivity(i);
			}
		});

		lBuy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i=new Intent(Options.this, Billing.class);
				startActivity(i);
			}
		});

		lFav.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i=new Intent(Options.this, FavoriteList.class);
				startActivity(i);
			}
		});
		lSyllabus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i=new Intent(Options.this, EbookList.class);
				//Indicate to show only syllabus
				EbookList.showSubject="SYL";
				startActivity(i);
			}
		});

		// When the launching intent carries a non-null "code" string, all of its extras are copied
		// to a Notifications intent, which opens on top of this menu.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
		    // Bundle has extras
			if(extras.getString("code")!=null) {
				Intent i = new Intent(this, Notifications.class);
				i.putExtras(extras);
				startActivity(i);
			}
		}

		//Set recurring notification to remind the user
		try {
			Notifications.scheduleNotification(getApplicationContext());
		}catch (RuntimeException exception) {
			Log.e(LOG_TAG, "scheduleNotification: Not possible, throwing exception");
		}

		//Enable the boot receiver
		ComponentName componentName = new ComponentName(this, BootReceiver.class);
		// DONT_KILL_APP keeps the app process alive while the boot receiver's enabled state
		// changes.
		getPackageManager().setComponentEnabledSetting(componentName,
				PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
				PackageManager.DONT_KILL_APP);

		TextView tPromo=(TextView)findViewById(R.id.tMarqueeText);
		tPromo.setText(getResources().getString(R.string.marquee_promo));
		// A marquee scrolls only while the TextView is single line and selected; it repeats 5
		// times and then stops.
		tPromo.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		tPromo.setSingleLine(true);
		tPromo.setMarqueeRepeatLimit(5);
		tPromo.setSelected(true);

	}

	/**
	 * Hides the coin counter, the ad area and the buy row; no ad is loaded, so adView stays null.
	 */
	private void configurePremium(){
		tCoins.setVisibility(View.GONE);
		mIsPremium=true;
		lAdv.setVisibility(View.GONE);
		lBuy.setVisibility(View.GONE);
	}

	/**
	 * Runs on every onResume while not premium, so the ads SDK is initialised and a fresh ad
	 * request is loaded each time the menu comes back into view.
	 */
	private void configureBasic(){
		mIsPremium=false;

		MobileAds.initialize(getApplicationContext());

		// Ad requests from the devices in this list (one fixed ID plus one from resources) are
		// handled as test devices.
		List<String> testDevices = new ArrayList<>();
		testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
		testDevices.add(getResources().getString(R.string.test_device));
		RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
					.setTestDeviceIds(testDevices)
					.build();
		MobileAds.setRequestConfiguration(requestConfiguration);

		adView=(AdView)this.findViewById(R.id.adView);
		adRequest = new AdRequest.Builder()
		.build();
		adView.loadAd(adRequest);
	}

	@Override
	public void onDestroy() {
	  if (adView != null) {
	    adView.destroy();
	  }
	  super.onDestroy();
	}

	@Override
	public void onPause() {
	  if (adView != null) {
	    adView.pause();
	  }
	  super.onPause();
	}

	private void checkCoinUpgrade(){
		//Check if this app really needs coins to be displayed now
		String coins=Coins.readCoins(getApplicationContext());

		// When the stored value equals the COIN_UPGRADE marker the counter is hidden; any other
		// value is shown as the counter text.
		if(coins.equals(Coins.COIN_UPGRADE)){
			//Hide all relevant objects
			tCoins.setVisibility(View.GONE);
		}else{
			tCoins.setText(coins);
		}

	}


	private void checkForPremiumUI(){
        //Premium if already flagged or if the premium file exists
        if(!mIsPremium && !ActivateKey.checkPremiumFile(this)){
            configureBasic();
        }else{
            configurePremium();
        }
    }

	@Override
	public void onResume() {
        // Premium is decided first because checkOngoingExam reads mIsPremium to decide whether a
        // network connection is required.
        checkForPremiumUI();
        checkCoinUpgrade();
		checkOngoingExam();
		super.onResume();
		// Resumed after super.onResume and after configureBasic may have just created the ad view;
		// stays skipped on the premium path.
		if (adView !=null) adView.resume();

		ImageView bDaily=(ImageView)findViewById(R.id.bDaily);
		// Shows the "new" variant of the daily quiz icon when RandomQuiz reports that a new quiz
		// is due.
		if(RandomQuiz.newQuizNeeded(this)){
			bDaily.setBackgroundResource(R.drawable.logo_parnew);
		}else{
			bDaily.setBackgroundResource(R.drawable.logo_par);
		}
	}

	/**
	 * Expects the RESUMEEXAM file to hold at least eight lines: title, question file, answer file,
	 * three lines not used here, mode and time spent. A file with seven lines or fewer is ignored
	 * and left in place.
	 */
	public void checkOngoingExam(){
	//Checks if a stored quiz session exists
	//This can be Quiz/Exam or Review

		String content=readLocalFile("RESUMEEXAM");
		// Null means the file does not exist; a read error returns "", which splits into a single
		// element and then fails the length check.
		if(content==null) return;

		String []parts=content.split("\n");
		if(parts.length<8) return;

		//Read content title, questions and answer files
		quizTitle=parts[0].trim();
		quizQuesFile=parts[1].trim();
		quizAnsFile=parts[2].trim();
		quizMode=parts[6].trim();
		quizTimeSpent=parts[7].trim();

		//Basic version needs network
		if(!mIsPremium && !Utils.isNetwork(getApplicationContext())){
			Utils.showMsgInternet(this, 2);
			return;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Either exam mode gets the Quiz/Exam title; every other mode is treated as an answer
		// review.
		if (Utils.stringCompare(quizMode,"MODE_EXAM") || Utils.stringCompare(quizMode,"MODE_PRACTICE_EXAM")) {
			builder.setTitle("Resume your previous Quiz/Exam ?");
		} else {
			builder.setTitle("Resume your previous answer review ?");
		}
		
		
		builder.setMessage(quizTitle).setCancelable(false)
				.setPositiveButton("Resume", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Intent i=new Intent(Options.this, ExamPage.class);
						i.putExtra("Title",quizTitle);
						i.putExtra("ResourceID",quizQuesFile);
						i.putExtra("TimeSpent",quizTimeSpent);
						// Extras by mode: MODE_EXAM adds AnswerID and, since it is not the
						// practice mode, also reaches the else branch and adds Review;
						// MODE_PRACTICE_EXAM adds AnswerID and Mode "Practice"; any other mode
						// adds only Review.
						if(Utils.stringCompare(quizMode,"MODE_EXAM")) {
							i.putExtra("AnswerID",quizAnsFile);
						}
						if(Utils.stringCompare(quizMode,"MODE_PRACTICE_EXAM")){
							i.putExtra("AnswerID",quizAnsFile);
							i.putExtra("Mode","Practice");
						}else {
							i.putExtra("Review",quizAnsFile);
						}

						startActivity(i);
						dialog.cancel();
               
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						//Cancel current exam
                                             
						dialog.cancel();
						//Remove the reset file
						File resetFile = new File(getFilesDir(), "RESUMEEXAM");
                        Log.v(LOG_TAG, "readExamInfo: Old file deleted");
                        resetFile.delete();

					}
				});
		
		AlertDialog alert1=builder.create();
		if(alert1!=null) alert1.show();

	}
	
	/**
	 * Returns null when the file is missing and "" when reading fails; otherwise every line, each
	 * followed by "\n", so the result always ends with a newline.
	 */
	private String readLocalFile(String examMasterFile ){
		
		StringBuffer datax = new StringBuffer("");
		String output="";
		
		// getFileStreamPath resolves inside the app's private files directory, the same place
		// openFileInput reads from.
		if(getBaseContext().getFileStreamPath(examMasterFile).exists()){
	        try (BufferedReader reader = new BufferedReader(
		                new InputStreamReader(openFileInput(examMasterFile)))) {
	            String line = null;
	            while ((line = reader.readLine()) != null) {
	                datax.append(line + "\n");
	            }
	        } catch (IOException e) {
	            e.printStackTrace();
	            return "";
	        }
	        
	        output=datax.toString();
	        
		}
		else{
			output=null;
		}
		
		return output;
	}

	private void feedbackReview(){
    	//Encourage user to rate us
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Encourage our developer team !");
		builder.setMessage("Encourage us by rating five stars in Google Play")
        .setPositiveButton("Yes, rate 5 stars", new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int id) {
				String app_id=getResources().getString(R.string.applink);
				// Tries the store app's market: link first; ActivityNotFoundException means no app
				// can handle it, so the web page of the same listing is opened instead.
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app_id)));
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app_id)));
				}
        	}
        })
        .setNegativeButton("Not now, later", new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int id) {
        	}
        });
    	
		AlertDialog alert = builder.create();
		alert.show();    		
    	
    }
	
	private void shareApp(){
    	//Encourage user to share the app
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Spread the goodness !");
		builder.setMessage("Inform your friends about this app ..")
		.setCancelable(false)
        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int id) {
    		// Plain-text share offered through a chooser; the message holds the app name and a
    		// store link built from the applink resource.
    		Intent i=new Intent(android.content.Intent.ACTION_SEND);
    		i.setType("text/plain");
    		i.putExtra(Intent.EXTRA_SUBJECT,getResources().getString(R.string.app_name)+"  from Example Studio"); 
    		i.putExtra(Intent.EXTRA_TEXT, "I have come across this " + getResources().getString(R.string.app_name) + " app and it is good. Try it out https://play.google.com/store/apps/details?id=" + getResources().getString(R.string.applink));
    		startActivity(Intent.createChooser(i, "Share via"));			        		
        	}
        })
        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int id) {
        	}
        });
    	
		AlertDialog alert = builder.create();
		alert.show();    		
    	
    }

	//------------------------------------------------------------
	Intent setIntent;

	private void getNewIntent(){
		setIntent=new Intent(Options.this, SetList.class);
	}

	/**
	 * Writes slot extras under the keys set, logo and add followed by the index; for example index
	 * 3 gives set3, logo3 and add3. The image ID is stored as a decimal string. Indices outside 1
	 * to 10, a null name or brief, or a zero image ID make the call do nothing.
	 */
	private void packIntent(int index, String packageName, int packageImageID, String packageBrief){
		if(index<1 || index>10) return;
		if(packageName==null || packageImageID==0 || packageBrief==null) return;
		String setName="set"+String.valueOf(index);
		String bgName="logo"+String.valueOf(index);
		String addName="add"+String.valueOf(index);
		setIntent.putExtra(setName,packageName);
        setIntent.putExtra(bgName,String.valueOf(packageImageID));
		setIntent.putExtra(addName,packageBrief);
	}

	private void startIntent(){
		startActivity(setIntent);
	}

	private void initUI_Widgets(){
		tQuiz1.setText("G.K");
		// Labels and icons are fixed here in code; the labels are a mix of English and Marathi
		// text.
		tQuiz2.setText("इतिहास");
		tQuiz3.setText("राजकारण");
		tQuiz4.setText("भूगोल");
		tQuiz5.setText("गणित");
		tQuiz6.setText("English");
		// The current-affairs row is hidden, but its click listener below is still attached.
		lQuizCA.setVisibility(View.GONE); //Hide this package
		iQuiz1.setBackgroundResource(R.drawable.logo_mgk);
		iQuiz2.setBackgroundResource(R.drawable.logo_history);
		iQuiz3.setBackgroundResource(R.drawable.logo_polity);
		iQuiz4.setBackgroundResource(R.drawable.logo_geography);
		iQuiz5.setBackgroundResource(R.drawable.logo_maths);
		iQuiz6.setBackgroundResource(R.drawable.logo_english);

		lMPSC.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getNewIntent();
				// Every row fills slots from 1 in consecutive order, and each brief starts with a
				// newline so the question count appears on its own line under the title.
				packIntent(1,QPConfig.QP_TITLE_2020,R.drawable.logo,"\n180 QA");
				packIntent(2,QPConfig.QP_TITLE_2020ENGG,R.drawable.logo,"\n100 QA");
				packIntent(3,QPConfig.QP_TITLE_2019,R.drawable.logo,"\n180 QA");
				packIntent(4,QPConfig.QP_TITLE_2018,R.drawable.logo,"\n180 QA");
				startIntent();
			}

		});

		lQuiz1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getNewIntent();
				packIntent(1,QPConfig.QP_TITLE_GK1,R.drawable.logo_mgk,"\n250 QA");
				packIntent(2,QPConfig.QP_TITLE_GK2,R.drawable.logo_mgk,"\n250 QA");
				packIntent(3,QPConfig.QP_TITLE_GK3,R.drawable.logo_mgk,"\n250 QA");
				packIntent(4,QPConfig.QP_TITLE_GK4,R.drawable.logo_mgk,"\n235 QA");
				packIntent(5,QPConfig.QP_TITLE_GK5,R.drawable.logo_mgk,"\n200 QA");
				startIntent();
			}

		});

		lQuiz2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getNewIntent();
				packIntent(1,QPConfig.QP_TITLE_HIS1,R.drawable.logo_history,"\n250 QA");
				packIntent(2,QPConfig.QP_TITLE_HIS2,R.drawable.logo_history,"\n250 QA");
				packIntent(3,QPConfig.QP_TITLE_HIS3,R.drawable.logo_history,"\n250 QA");
				packIntent(4,QPConfig.QP_TITLE_HIS4,R.drawable.logo_history,"\n250 QA");
				startIntent();
			}

		});

		lQuiz3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getNewIntent();
				packIntent(1,QPConfig.QP_TITLE_POL1,R.drawable.logo_polity,"\n250 QA");
				packIntent(2,QPConfig.QP_TITLE_POL2,R.drawable.logo_polity,"\n250 QA");
				packIntent(3,QPConfig.QP_TITLE_POL3,R.drawable.logo_polity,"\n60 QA");
				// The fourth slot of the polity row holds the economics set with its own icon.
				packIntent(4,QPConfig.QP_TITLE_ECO,R.drawable.logo_economics,"\n175 QA");
				startIntent();
			}

		});

		lQuiz4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getNewIntent();
				packIntent(1,QPConfig.QP_TITLE_GEO1,R.drawable.logo_geography,"\n250 QA");
				packIntent(2,QPConfig.QP_TITLE_GEO2,R.drawable.logo_geography,"\n50 QA");
				startIntent();
			}

		});

		lQuiz5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getNewIntent();
				packIntent(1,QPConfig.QP_TITLE_REAS,R.drawable.logo_maths,"\n250 QA");
				// The second slot of the maths row holds the computer set with its own icon.
				packIntent(2,QPConfig.QP_TITLE_COMP,R.drawable.logo_comp,"\n68 QA");
				startIntent();
			}

		});

		lQuiz6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getNewIntent();
                packIntent(1,QPConfig.QP_TITLE_ENG,R.drawable.logo_english,"\n200 QA");
				startIntent();
			}
		});

		lQuizCA.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// When the current-affairs app is not installed its store page opens, with the
				// same market-then-web fallback as the rating dialog; otherwise Utils.openApp
				// launches it, and a false result shows a reinstall toast.
				if (!Utils.isAppInstalled(getPackageManager(), "com.soltevel.current_affairs")) {
					//If not already downloaded, open the Google Play to do so
					try {
						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=com.soltevel.current_affairs")));
					} catch (ActivityNotFoundException anfe) {
						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/details?id=com.soltevel.current_affairs")));
					}
				} else {
					//Just open the installed app
					boolean opened = Utils.openApp(Options.this, "com.soltevel.current_affairs");
					if (!opened) {
						Toast.makeText(getApplicationContext(), "Try reinstalling Current-affairs app", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}

	/**
	 * Reads the stored rank and shows it, trimmed, under a "Rank" line in the TextView with the
	 * given ID; when nothing is stored the view is left unchanged.
	 */
	void updateStoredRank(int rankViewID) {
		String rank = Rank.readStoredRank(getApplicationContext());
		if (rank != null) {
			rank = rank.trim();
			TextView textViewRank = (TextView) findViewById(rankViewID);
			textViewRank.setText("Rank\n" + rank);
		}
	}

}
