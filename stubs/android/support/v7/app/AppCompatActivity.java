// Stand-in for the support library's AppCompatActivity, which can't be had whole here: a plain Activity.
package android.support.v7.app;

/**
 * No AppCompat theme is needed here, unlike the library class, which throws without one.
 */
public class AppCompatActivity extends android.app.Activity {
}
