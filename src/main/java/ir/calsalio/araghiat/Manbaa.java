/*
 * Shows the bundled sources page in a zoomable WebView, chosen by the int extra "text". Only 121
 * loads a page, and any other value leaves the view blank.
 */
package ir.calsalio.araghiat;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class Manbaa extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manbaa);
		
		WebView w=(WebView)findViewById(R.id.webview11);
		w.getSettings().setBuiltInZoomControls(true);

        
        
        int begir = getIntent().getExtras().getInt("text");

        switch(begir){
        case 121:w.loadUrl("file:///android_asset/Raw/manabe.htm"); break;

        }
	}
	

}
