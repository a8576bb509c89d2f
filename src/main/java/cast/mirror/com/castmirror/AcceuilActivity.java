/*
 * Home screen with two buttons and a custom Back key. The mirror button opens MirrorActivity, the
 * other button opens AchatActivity, and Back opens ExitActivity. Each path starts the next screen
 * and then finishes this one, so the home screen is not left on the back stack.
 */
package cast.mirror.com.castmirror;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class AcceuilActivity extends AppCompatActivity implements View.OnClickListener{
Button mirror,achat;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acceuil);
        mirror=findViewById(R.id.btnmirror);
        achat=findViewById(R.id.btnachat);
        mirror.setOnClickListener(this);
        achat.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnmirror:
                startActivity(new Intent(AcceuilActivity.this,MirrorActivity.class));
                break;
            case R.id.btnachat:
                startActivity(new Intent(AcceuilActivity.this,AchatActivity.class));
                break;
        }
        // finish() runs after any click, even from a view matching neither case, because the
        // switch has no default branch.
        finish();
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(AcceuilActivity.this,ExitActivity.class));
        AcceuilActivity.this.finish();
    }
}
