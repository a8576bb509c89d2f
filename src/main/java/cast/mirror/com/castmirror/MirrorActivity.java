/*
 * Screen whose one button swaps it for OtgActivity, while Back swaps it for AcceuilActivity; each
 * path finishes this activity.
 */
package cast.mirror.com.castmirror;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class MirrorActivity extends AppCompatActivity {
Button otg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mirror);
        otg=findViewById(R.id.btnotg);
        otg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MirrorActivity.this,OtgActivity.class));
                MirrorActivity.this.finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back must start the home screen explicitly: AcceuilActivity finished itself when it
        // opened this screen, so nothing is left below to return to.
        startActivity(new Intent(MirrorActivity.this,AcceuilActivity.class));
        MirrorActivity.this.finish();
    }
}
