package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talvaro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GmsInternalsTest {
    @Test
    public void catLoaderTypesItsTextWhileShownAndRestoresItWhenHidden() {
        CatLoaderView loader = new CatLoaderView(RuntimeEnvironment.getApplication());
        TypewriterEditText text = loader.findViewById(R.id.graduallyTextView);
        loader.setVisibility(View.VISIBLE);
        assertEquals("", text.getText().toString());
        assertTrue(text.animator.isStarted());
        loader.setVisibility(View.GONE);
        assertEquals("Loading…", text.getText().toString());
    }
}
