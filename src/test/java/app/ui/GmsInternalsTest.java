package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.talvaro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GmsInternalsTest {
    private static <T> T roundTrip(android.os.Parcelable value, android.os.Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void safeParcelsReadBackWhatTheyWrite() {
        ConnectionInfo info = roundTrip(new ConnectionInfo(1, null, new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED), true, false), ConnectionInfo.CREATOR);
        assertEquals(ConnectionResult.SIGN_IN_REQUIRED, info.getResolution().getErrorCode());
        assertEquals(new ServiceStatus(7, "late"), roundTrip(new ServiceStatus(7, "late"), ServiceStatus.CREATOR));
        assertEquals(42L, roundTrip(new UserAttributeParcel("level", 5L, 42L, "app"), UserAttributeParcel.CREATOR).getValue());
    }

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
