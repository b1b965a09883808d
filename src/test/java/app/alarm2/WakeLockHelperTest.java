package app.alarm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.PowerManager;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class WakeLockHelperTest {
    @Test
    public void acquireHoldsAPartialWakeLock() {
        WakeLockHelper.INSTANCE.acquireWakeLock(RuntimeEnvironment.getApplication());
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        assertEquals("myapp:AlarmAlertWakeLock", ShadowPowerManager.getLatestWakeLock().getTag());
    }
}
