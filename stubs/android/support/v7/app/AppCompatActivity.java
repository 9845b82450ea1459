// Stand-in for appcompat-v7's AppCompatActivity, which the package registries here do not serve.
// It is a plain android.app.Activity: every member MainActivity calls is Activity's own.
package android.support.v7.app;

import android.app.Activity;

/**
 * Empty here; appcompat's class adds getSupportActionBar and needs an AppCompat theme.
 */
public class AppCompatActivity extends Activity {
}
