/*
 * Screen showing the device manufacturer, model, Android release and release name, plus a banner
 * ad and a check button. onCreate builds the info text once from Build fields; the button click
 * only sets a fixed congratulation text without reading any device state. Back goes to
 * MirrorActivity.
 */
package cast.mirror.com.castmirror;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.lang.reflect.Field;

public class OtgActivity extends AppCompatActivity{
    Button checkdevice;
    TextView infodevice,congrats;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otg);
        MobileAds.initialize(this,"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdView= this.findViewById(R.id.adviewhdmi);
        AdRequest adRequest= new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
      infodevice=findViewById(R.id.textinfodevice);
        congrats=findViewById(R.id.textcheck);
      checkdevice=findViewById(R.id.btncheck);
            // The Android name is the last VERSION_CODES field whose value equals SDK_INT.
            String androidName = "";
            for (Field field : Build.VERSION_CODES.class.getFields()) {
                try {
                    // getInt(null) reads a static field; a field that can't be read as int throws
                    // and is skipped by the empty catch. If SDK_INT matches no field, androidName
                    // stays empty and the ANDROID NAME line ends with nothing after the colon.
                    if (field.getInt(null) == Build.VERSION.SDK_INT) androidName = field.getName();
                } catch (Exception E) {}
            }
            String reqString =  "MANUFACTURER : " +Build.MANUFACTURER
            + "\nMODEL : "+Build.MODEL
            + "\nRELEASE VERSION : "+Build.VERSION.RELEASE
            + "\nANDROID NAME : " +androidName;
            infodevice.setText(reqString);
           checkdevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                congrats.setText("Congratulations, Your Device is support OTG succesfully !");
            }
        });
        }





    @Override
    public void onBackPressed() {
        // Back opens MirrorActivity and finishes this screen, rather than returning to whatever
        // launched it.
        startActivity(new Intent(OtgActivity.this,MirrorActivity.class));
        OtgActivity.this.finish();
    }
}
