/*
 * Robolectric tests for RecomDatabase's static helpers on the app's database file. row() builds
 * ContentValues from key-value pairs. One test fills the ExaAppPackages, ExaAppConcepts and
 * UserConcepts tables through insertRows and reads them back with every query method; the other
 * checks what each query returns when nothing was ever written.
 */
package com.rennenia.applib.recom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;

import com.dranotia.planimeter.AppTestHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecomDatabaseTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        AppTestHelper.resetSingletons();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Pairs alternate key then value, and every value is stored as its String.valueOf text, so 0.5
     * becomes "0.5"; an odd-length array throws on the missing last value.
     */
    private static ContentValues row(Object... pairs) {
        ContentValues v = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            v.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        return v;
    }

    @Test
    public void insertedRowsAreReadBackByEachCall() {
        RecomDatabase.insertRows(context, "ExaAppPackages", new ContentValues[]{
                row("AppId", 3, "AppPackage", "com.a"), row("AppId", 7, "AppPackage", "com.b")});
        RecomDatabase.insertRows(context, "ExaAppConcepts", new ContentValues[]{
                row("AppId", 3, "Phrase", "map", "Relevance", 0.5), row("AppId", 3, "Phrase", "gps", "Relevance", 0.25)});
        RecomDatabase.insertRows(context, "UserConcepts", new ContentValues[]{
                row("AppPackage", "u.one", "Phrase", "map", "Relevance", 0.5),
                row("AppPackage", "u.one", "Phrase", "area", "Relevance", 1),
                row("AppPackage", "u.two", "Phrase", "map", "Relevance", 0.25),
                row("AppPackage", "u.three", "Phrase", "map", "Relevance", 4)});

        // Apps are listed 3 then 7, each with its phrase-to-relevance map from ExaAppConcepts.
        List<RecomAppRecord> apps = RecomDatabase.loadAppConcepts(context);
        assertEquals(2, apps.size());
        assertEquals(3, apps.get(0).appId);
        HashMap<String, Float> concepts = new HashMap<>();
        concepts.put("map", 0.5f);
        concepts.put("gps", 0.25f);
        assertEquals(concepts, apps.get(0).concepts);
        // An app without concept rows is still listed, with no concepts.
        assertEquals(7, apps.get(1).appId);
        assertTrue(apps.get(1).concepts.isEmpty());

        // The highest inserted appId is 7, and it maps back to its package.
        assertEquals(7, RecomDatabase.getMaxAppId(context));
        assertEquals("com.b", RecomDatabase.getAppPackage(context, 7));

        // Summed per phrase over the given packages only (u.three is left out).
        HashMap<String, Float> weights = new HashMap<>();
        // map is 0.5 from u.one plus 0.25 from u.two, giving 0.75; the 4 from u.three is not added
        // because that package was not requested.
        weights.put("map", 0.75f);
        weights.put("area", 1f);
        assertEquals(weights, RecomDatabase.getUserConceptWeights(context, Arrays.asList("u.one", "u.two")));
        // An empty package list yields an empty map, not the weights of all packages.
        assertTrue(RecomDatabase.getUserConceptWeights(context, Collections.emptyList()).isEmpty());

        // Each package once, whatever its number of rows.
        assertEquals(Arrays.asList("u.one", "u.three", "u.two"), RecomDatabase.getUserAppPackages(context));
    }

    @Test
    public void emptyDatabaseAndNullRows() {
        // A null row array writes nothing and does not create the apps_database file.
        RecomDatabase.insertRows(context, "ExaAppPackages", null);
        assertFalse(context.getDatabasePath("apps_database").exists());

        // With no database, the highest appId is 0 and the list queries come back empty instead of
        // failing.
        assertEquals(0, RecomDatabase.getMaxAppId(context));
        assertTrue(RecomDatabase.loadAppConcepts(context).isEmpty());
        assertTrue(RecomDatabase.getUserAppPackages(context).isEmpty());
    }
}
