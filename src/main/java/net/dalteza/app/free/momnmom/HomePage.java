/*
 * Shows a web page inside the activity with JavaScript on, choosing the page by the country of the
 * device locale. The chrome client drives a horizontal progress bar and hides it when loading
 * ends. The view client keeps link clicks inside the same WebView and shows the bar again for each
 * new load. Two buttons step through the WebView's history.
 */
package net.dalteza.app.free.momnmom;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.Locale;

public class HomePage extends Activity {
	private static String HOMEPAGE_URL = "http://cafe.example/home";
	private static String HOMEPAGE_TWITTER_URL = "http://social.example/home";
	
	private ProgressBar progressHorizontal;
	
	private WebView webView;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homepage);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		progressHorizontal = (ProgressBar)findViewById(R.id.homepage_progress);
		// Starts at 1 so the bar shows activity before the first progress callback arrives.
		progressHorizontal.setProgress(1);
        
        try {
            webView = (WebView) findViewById(R.id.homepage_webview);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new MomWebViewClient());
            webView.setWebChromeClient(new MomChromeClient());
            
            Locale mCountry=getResources().getConfiguration().locale;
            // Country code "KR" gets HOMEPAGE_URL; any other country gets HOMEPAGE_TWITTER_URL.
            if(mCountry.getCountry().equals("KR"))
            {
            	webView.loadUrl(HOMEPAGE_URL);
            }
            else
            {
            	webView.loadUrl(HOMEPAGE_TWITTER_URL);
            }
            
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Browser: " + e.getMessage());
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        
        findViewById(R.id.homepage_previous_btn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				webView.goForward();
			}
		});
        
        findViewById(R.id.homepage_back_btn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				webView.goBack();
			}
		});
    }
    
	public class MomChromeClient extends WebChromeClient {  
		@Override  
		public void onProgressChanged(WebView view, int newProgress) {  
			progressHorizontal.setProgress(newProgress);  

			// At 100 the bar is hidden; shouldOverrideUrlLoading makes it visible again for the
			// next page.
			if (newProgress == 100) {
				progressHorizontal.setVisibility(View.GONE);
			}
		}
	}
    
	public class MomWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			progressHorizontal.setVisibility(View.VISIBLE);
			progressHorizontal.setProgress(1);

			view.loadUrl(url);
			// Returning true after loading the url here keeps navigation in this WebView instead
			// of handing it to another app.
			return true;
		}

	}
}
