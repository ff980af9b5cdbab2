package app.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the small card screens that set their own content view without data binding.
 */
public abstract class BaseActivity2 extends AppCompatActivity {
}
