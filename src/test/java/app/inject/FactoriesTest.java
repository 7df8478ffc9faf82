/*
 * Tests that KeyFactory, built on top of a SettingsFactory, asks its providers again on every get
 * and builds a new Key each time. Each provider is wrapped by counting, and all of them increment
 * the one shared resolved field, so its final total shows how many provider calls the two gets
 * made.
 */
package app.inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.content.Context;

import app.services.Service;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FactoriesTest {
    private int resolved;

    /**
     * Returns the same value on every call, with no caching, and adds one to resolved each time.
     */
    private <T> Provider<T> counting(T value) {
        return () -> {
            resolved++;
            return value;
        };
    }

    @Test
    public void eachGetResolvesTheSourcesAgainAndBuildsANewInstance() {
        Context context = RuntimeEnvironment.getApplication();
        Service analytics = new Service() { };
        Service logger = new Service() { };
        SettingsFactory settingsFactory = SettingsFactory.create(counting(context), counting(analytics), counting(logger));
        KeyFactory keyFactory = KeyFactory.create(counting(context), settingsFactory);

        Key first = keyFactory.get();
        Key second = keyFactory.get();
        assertNotNull(first);
        assertNotSame(first, second);
        // Two gets giving eight means four calls per get, which is once for each of the four
        // counting providers.
        assertEquals(8, resolved);
    }
}
