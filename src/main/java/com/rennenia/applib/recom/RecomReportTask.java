/*
 * Sends a one-shot summary of a recommendation run to a report endpoint on a background thread.
 * The constructor stores the run statistics and the ranked RecomAppRecord list, and startSending
 * executes the task, whose doInBackground hands off to sendReport. sendReport nests the statistics
 * under "report" in a JSON object, adds one entry per app when the list is non-empty, and posts
 * the serialized text as the "report" form argument through HttpPoster. JSON and I/O errors are
 * printed and swallowed, so callers never learn whether the report arrived.
 */
package com.rennenia.applib.recom;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.locale.HttpPoster;

public class RecomReportTask extends AsyncTask {
    /**
     * The endpoint can be overridden through the recom.report.url system property; otherwise the
     * built-in default is used.
     */
    private final String reportUrl = System.getProperty("recom.report.url", "https://recom.example/mobile/recom_report.php");
    private static String userAgent = "APPLIB/APPS 4 YOU";

    private LinkedList apps = new LinkedList();
    private long durationMillis;
    private int matchingCount;
    private int notInstalledCount;
    private int method;
    private float minRelevance;
    private float avgRelevance;
    private float maxRelevance;

    protected Void sendReport(final Void... unused) {
        try {
            final JSONObject root = new JSONObject();
            final JSONObject report = new JSONObject();
            JSONArray jsonapps = new JSONArray();
            report.put("Method", this.method);
            report.put("Matching", this.matchingCount);
            report.put("NotInstalled", this.notInstalledCount);
            report.put("MinRelev", this.minRelevance);
            report.put("AvgRelev", this.avgRelevance);
            report.put("MaxRelev", this.maxRelevance);
            report.put("Duration", this.durationMillis);
            // With a null or empty list the AppsRanks key is left out entirely rather than sent as
            // an empty array.
            if (this.apps != null && this.apps.size() > 0) {
                for (final RecomAppRecord r : (LinkedList<RecomAppRecord>) this.apps) {
                    final JSONObject app = new JSONObject();
                    app.put("AppId", r.appId);
                    app.put("Rank", r.rank);
                    // MatchCnt is the size of the record's concepts map, that is, the number of
                    // phrases attached to that app.
                    app.put("MatchCnt", r.concepts.size());
                    jsonapps.put(app);
                }

                report.put("AppsRanks", jsonapps);
            }

            root.put("report", report);
            final HashMap args = new HashMap();
            args.put("report", root.toString());
            // A null stream is treated as no reply and reading is skipped.
            final InputStream response = HttpPoster.post(this.reportUrl, RecomReportTask.userAgent, args);
            if (response != null) {
                // The server reply is read but not used
                final BufferedReader is = new BufferedReader(new InputStreamReader(response, "iso-8859-1"), 8);
                String line = null;
                final StringBuilder sb = new StringBuilder();
                try {
                    while ((line = is.readLine()) != null) {
                        sb.append(line).append("\n");
                    }
                } finally {
                    // Closing the stream in finally releases it even if readLine throws, and that
                    // IOException then reaches the outer handler.
                    response.close();
                }
            }
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
            return null;
        } catch (IOException e3) {
            e3.printStackTrace();
            return null;
        }
    }

    public void startSending() {
        // AsyncTask allows execute only once per instance, so each report needs a new
        // RecomReportTask.
        this.execute(new Void[0]);
    }

    @Override
    protected Object doInBackground(final Object[] array) {
        return this.sendReport((Void[]) array);
    }

    /**
     * The relevance arguments arrive in max, avg, min order, while the JSON lists them as min,
     * avg, max.
     */
    public RecomReportTask(final int method, final int matchingCount, final int notInstalledCount, final long durationMillis, final float maxRelevance, final float avgRelevance, final float minRelevance, final LinkedList apps) {
        this.method = method;
        this.matchingCount = matchingCount;
        this.notInstalledCount = notInstalledCount;
        this.durationMillis = durationMillis;
        this.maxRelevance = maxRelevance;
        this.avgRelevance = avgRelevance;
        this.minRelevance = minRelevance;
        this.apps = apps;
    }
}
