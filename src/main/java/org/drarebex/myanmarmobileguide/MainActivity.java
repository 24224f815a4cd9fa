/*
 * Builds a home screen of six image tiles over a background, with a banner ad at the bottom and an
 * interstitial ad, and opens a dialog showing a web page for whichever tile is tapped. Every
 * tile's click handler follows the same order: it sets adcontrol, requests and shows the
 * interstitial, sets the shared title and url fields, then calls dialogue, which reads those two
 * fields. Only the interstitial has this activity as its listener, so onReceiveAd reacts to
 * interstitial loads alone.
 */
package org.drarebex.myanmarmobileguide;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

public class MainActivity extends Activity implements AdListener{

	/**
	 * Root layout. Every tile and the banner are placed inside it by margins or layout rules, not
	 * by nesting.
	 */
	RelativeLayout rl;
	/**
	 * Screen size in pixels, read once in onCreate. All tile sizes and margins are fractions of
	 * these two values.
	 */
	int width,height;
	ImageView imgviber,imgfb,imgandroid,imgios,imgmmapps,imggames;
	/**
	 * Set to 1 by any tile tap and never reset in this class, so from the first tap on, every
	 * later interstitial load is shown from onReceiveAd.
	 */
	int adcontrol;
    /**
     * Written by a click handler just before dialogue runs. dialogue reads both to set the dialog
     * title and the first page to load.
     */
    String title,url;
    /**
     * Replaced on each dialogue call. The chrome client reads this field, not a local, so it
     * always updates the bar of the newest dialog.
     */
    ProgressBar progressBar;
	WebView mWebView;

	Dialog dialog;
	
	AdRequest adr;
	AdView adView;
	private InterstitialAd interstitialAds=null;
    
	/**
	 * The suppression covers Display.getWidth and getHeight used below.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {


		super.onCreate(savedInstanceState);

		Display display = getWindowManager().getDefaultDisplay();

		width = display.getWidth();
		height = display.getHeight();
		
		//--layout
		rl = new RelativeLayout(this);
		setContentView(rl);
		rl.setBackgroundResource(R.drawable.bg);

		// Created before the tiles, with this activity as listener, so interstitial load events
		// arrive in the AdListener methods at the end of this class.
		interstitialAds = new InterstitialAd(this,"ca-app-pub-0000000000000000/0000000000");
		interstitialAds.setAdListener(this); 	    

	    adr= new AdRequest();
		
	//===	ads
	    interstitialAds.loadAd(adr);
		
			//===Viber
			imgviber = new ImageView(getApplicationContext());
			imgviber.setImageResource(R.drawable.viber);
			// Worked example for a 720x1280 screen: each tile is 240x213 px, the left column
			// starts 72 px in (width/10), and the rows start 256 px down, with each later row one
			// fifth of the height lower.
			LayoutParams rlpmimgviber = new LayoutParams(width/3, height/6);
			rlpmimgviber.leftMargin = width/10;
			rlpmimgviber.topMargin = height/5;
			rl.addView(imgviber, rlpmimgviber);
			//===facebook
			imgfb = new ImageView(getApplicationContext());
			imgfb.setImageResource(R.drawable.fb);
			LayoutParams rlpmimgfb = new LayoutParams(width/3, height/6);
			// Right column: for a 720 px width this is 360+55 = 415 px, so the two 240 px tiles
			// leave a gap between them.
			rlpmimgfb.leftMargin = width/2+width/13;
			rlpmimgfb.topMargin = height/5;
			rl.addView(imgfb, rlpmimgfb);
			//==android
			imgandroid = new ImageView(getApplicationContext());
			imgandroid.setImageResource(R.drawable.android);
			LayoutParams rlpmimgandroid = new LayoutParams(width/3, height/6);
			rlpmimgandroid.leftMargin = width/10;
			rlpmimgandroid.topMargin = height/5+height/5;
			rl.addView(imgandroid, rlpmimgandroid);
			//===Ios
			imgios = new ImageView(getApplicationContext());
			imgios.setImageResource(R.drawable.ios);
			LayoutParams rlpmimgios = new LayoutParams(width/3, height/6);
			rlpmimgios.leftMargin = width/2+width/13;
			rlpmimgios.topMargin = height/5+height/5;
			rl.addView(imgios, rlpmimgios);
			//===   android apps mm
			imgmmapps = new ImageView(getApplicationContext());
			imgmmapps.setImageResource(R.drawable.mmapps);
			LayoutParams rlpmimgmmapps = new LayoutParams(width/3, height/6);
			rlpmimgmmapps.leftMargin = width/10;
			// Third row: three fifths of the height, 768 px on a 1280 px screen.
			rlpmimgmmapps.topMargin = height/5+height/5+height/5;
			rl.addView(imgmmapps, rlpmimgmmapps);

			///===android games
			imggames = new ImageView(getApplicationContext());
			imggames.setImageResource(R.drawable.games);
			LayoutParams rlpmimggames = new LayoutParams(width/3, height/6);
			rlpmimggames.leftMargin = width/2+width/13;
			rlpmimggames.topMargin = height/5+height/5+height/5;
			rl.addView(imggames, rlpmimggames);
			
			//ad
			String ida = "ca-app-pub-0000000000000000/1111111111";
           	        
	        adView = new AdView(this,AdSize.SMART_BANNER,ida);
	        adr= new AdRequest();
	        adView.loadAd(adr);
			//scale height-width
	        LayoutParams rlpmadview =new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			//rl position
			rlpmadview.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			rlpmadview.addRule(RelativeLayout.CENTER_HORIZONTAL);
			rl.addView(adView, rlpmadview);
			//end ad
			imgviber.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					adcontrol=1;
	    			interstitialAds.loadAd(adr);
	    			interstitialAds.show();
					title="Viber Guide";
					url="http://blog.example/search/label/viber";
					dialogue();
				}
				
			});
			imgfb.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					adcontrol=1;
					interstitialAds.loadAd(adr);
					interstitialAds.show();
					title="Facebook Guide";
					url="http://blog.example/search/label/facebook";
					dialogue();
				}
				
			});
			imgandroid.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					adcontrol=1;
					interstitialAds.loadAd(adr);
					interstitialAds.show();
					title="Android Guide";
					url="http://blog.example/search/label/android";
					dialogue();
				}
				
			});
			imgios.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					adcontrol=1;
					interstitialAds.loadAd(adr);
					interstitialAds.show();
					title="iOs Guide";
					url="http://blog.example/search/label/iOS";
					dialogue();
				}
				
			});
			imgmmapps.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					adcontrol=1;
					interstitialAds.loadAd(adr);
					interstitialAds.show();
					title="Myanmar Apps Guide";
					url="http://blog.example/search/label/apps";
					dialogue();
				}
				
			});
			imggames.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					adcontrol=1;
					interstitialAds.loadAd(adr);
					interstitialAds.show();
					title="Games Guide";
					url="http://blog.example/search/label/games";
					dialogue();
				}
				
			});
	}

	@Override
	protected void onDestroy() {
		// The banner is released before the activity's own teardown runs.
		adView.destroy();
		super.onDestroy();
	}
	//dialogue
		public void dialogue(){
			AlertDialog.Builder alert;
			alert = new AlertDialog.Builder(MainActivity.this);
			alert.setTitle(title);
			LinearLayout layout = new LinearLayout (MainActivity.this);
			layout.setOrientation (LinearLayout.VERTICAL);
			progressBar = new ProgressBar(MainActivity.this);
			
			// A new web view is built on every call, so each dialog starts fresh rather than
			// keeping the previous page.
			mWebView = new WebView(MainActivity.this);
			mWebView.loadUrl(url);
			mWebView.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					view.loadUrl(url);
					return true;
				}
			});
			mWebView.setWebChromeClient(new WebChromeClient () {
				@Override
				public void onProgressChanged (WebView view, int progress) {
					// The bar is made visible on every progress callback and hidden only at 100,
					// so it shows while a page is loading and disappears when it is done.
					progressBar.setVisibility(View.VISIBLE);
					if (progress < 100) {
						for (int j = 1; j <= 1000; j++) {
							progressBar.setProgress(mWebView.getProgress());
						}
						progressBar.setProgress(mWebView.getProgress());
					}
					if (progress == 100) {
						progressBar.setVisibility(View.GONE);
					}
				}
			});
			layout.addView(mWebView);
			// Added after the web view, so the progress bar sits below the page in the vertical
			// layout.
			layout.addView(progressBar);
			alert.setView(layout);
			 
			
			alert.setNegativeButton("Close", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int id) {
					// Closing only dismisses the dialog. Nothing is kept, because the next call
					// builds a new web view and progress bar.
					dialog.dismiss();
				}
			});
			alert.show();
			
		}

	//ad control//ads
		@Override
		public void onDismissScreen(Ad ad) {
			
		}

		@Override
		public void onFailedToReceiveAd(Ad ad, ErrorCode error) {
			
		}

		@Override
		public void onLeaveApplication(Ad ad) {
			
		}

		@Override
		public void onPresentScreen(Ad ad) {
			
		}

		@Override
		public void onReceiveAd(Ad ad) {
			// Before any tile has been tapped, adcontrol is still 0, so an interstitial that
			// finishes loading at startup is loaded but not shown.
			if(adcontrol==1){
				interstitialAds.show();
			}
			
		}

}
