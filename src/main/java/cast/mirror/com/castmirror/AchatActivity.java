/*
 * Shows a web page in a WebView with JavaScript turned on, and sends the back button to
 * AcceuilActivity instead of the previous screen.
 */
package cast.mirror.com.castmirror;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AchatActivity extends AppCompatActivity {
WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achat);
        webView=findViewById(R.id.webachat);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSettings=webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl("https://play.google.com/store/apps/developer?id=Sample-Studio");
    }

    @Override
    public void onBackPressed() {
        // Back starts AcceuilActivity and finishes this one, so it leaves the screen rather than
        // stepping back through pages visited in the WebView.
        startActivity(new Intent(AchatActivity.this,AcceuilActivity.class));
        AchatActivity.this.finish();
    }
}
