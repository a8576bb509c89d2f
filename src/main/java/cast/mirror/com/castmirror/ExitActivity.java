/*
 * Exit screen with a banner ad, a grid of apps read from the Firebase Realtime Database root, and
 * yes/no buttons. onCreate sets up the ads, then registers a value listener that passes each
 * snapshot to showData, which refills modalAppsList and sets a new GridAdapter over it. Tapping a
 * cell opens that entry's url with an ACTION_VIEW intent; yes finishes, no returns to
 * AcceuilActivity. An interstitial is shown, when loaded, on resume and before each of those
 * actions, and is reloaded after it closes. onDestroy removes the listener that onCreate added.
 */
package cast.mirror.com.castmirror;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;

import java.util.ArrayList;
import java.util.List;

public class ExitActivity extends AppCompatActivity implements View.OnClickListener{
GridView gridexit;
Button yes,no;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    /**
     * Shared by showData, which rebuilds it, and the item click handler, which indexes into it by
     * grid position; the adapter holds this same list object.
     */
    List<ModalApps> modalAppsList;
    // Firebase
    private StorageReference mStorageRef;
    /**
     * Kept as fields so onDestroy can remove exactly the listener added on this reference.
     */
    private DatabaseReference myRef;
    private ValueEventListener appsListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        MobileAds.initialize(this,"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdView= this.findViewById(R.id.adviewexit);
        AdRequest adRequest= new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd= new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Reloading on close lets a new interstitial be ready for the next isLoaded check; without
        // it, each load could be shown at most once.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                //chargement d'une nouvelle publicité
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        yes=findViewById(R.id.exityes);
        no=findViewById(R.id.exitno);
        gridexit=findViewById(R.id.gridexit);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);

        //******************** show folder apps ********************//
        FirebaseDatabase database=FirebaseDatabase.getInstance();
        // getReference() with no path is the database root, so each direct child of the root is
        // read as one app entry.
        myRef=database.getReference();

        modalAppsList =new ArrayList<>();


        // This listener fires once with the current data and again on every later change until
        // onDestroy removes it, so showData rebuilds the whole grid each time.
        appsListener=myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Log.i("Before","true");
                showData(dataSnapshot);
                Log.i("After","true");
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

                Toast.makeText(getBaseContext(),"Failed to read data because of" + databaseError.toException(),Toast.LENGTH_LONG).show();
            }

        });
        gridexit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i comes from the grid, whose adapter wraps modalAppsList, so the index
                // matches the list as last rebuilt by showData.
                String url =modalAppsList.get(i).getUrl();


                // The try covers parsing and startActivity; if no installed app can handle the
                // url, startActivity throws and the toast is shown instead.
                try {
                    //******************** Annonce Full Screen ********************//
                    if (mInterstitialAd.isLoaded()){
                        mInterstitialAd.show();
                    }
                    Intent intent= new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }catch (Exception E){
                    Toast.makeText(getBaseContext(),"Can't open this link",Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    private void showData(DataSnapshot dataSnapshot) {
        try {
            Log.i("BeforeBoucle","true");
            // each snapshot holds the full list, so drop the previous entries
            modalAppsList.clear();
            for (DataSnapshot ds : dataSnapshot.getChildren()){
                // getValue maps the child's fields onto ModalApps; an exception anywhere in this
                // loop skips the setAdapter call below and is only printed.
                ModalApps modalApps=ds.getValue(ModalApps.class);
                modalAppsList.add(modalApps);
                Log.i("appdata",String.valueOf(modalApps.getName()));
            }
            Log.i("AfterBoucle","true");
            // A new adapter is set on every snapshot rather than notifying the old one; both wrap
            // the same list object.
            GridAdapter gridAdapter =new GridAdapter(ExitActivity.this,modalAppsList);
            gridexit.setAdapter(gridAdapter);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }




    @Override
    public void onClick(View view) {
        // Both branches show a loaded interstitial first and then finish this activity; only
        // exitno also opens AcceuilActivity.
        switch (view.getId()){
            case R.id.exityes:
                if (mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }
                finish();
                break;

            case R.id.exitno:
                if (mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }
                startActivity(new Intent(getBaseContext(),AcceuilActivity.class));
                finish();
                break;

        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // isLoaded guards against showing before a load started in onCreate or after a close has
        // finished; when the screen resumes with an ad ready, it is shown.
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
    }
    @Override
    protected void onDestroy() {
        // Without this, the listener would keep calling showData on a destroyed activity.
        myRef.removeEventListener(appsListener);
        super.onDestroy();
    }
}
